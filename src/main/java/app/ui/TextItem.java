/*
 * A list entry of view type 1 holding a label, its content and a count, computed once at
 * construction, of the content's characters that are neither whitespace nor punctuation.
 */
package app.ui;

public final class TextItem extends ListEntry {

    public final String label;
    public final String content;
    public final int charCount;

    public TextItem(String label, String content) {
        this.label = label;
        this.content = content;
        // Null content gives a count of 0. Example: "a, b!" counts 2, because the space, comma and
        // exclamation mark are skipped.
        int count = 0;
        if (content != null) {
            for (int i = 0; i < content.length(); i++) {
                char c = content.charAt(i);
                if (!Character.isWhitespace(c)) {
                    int type = Character.getType(c);
                    // Only the seven punctuation categories are excluded, so symbols such as + or
                    // $ still count. Each half of a surrogate pair is a separate char and counts
                    // separately.
                    if (type != Character.CONNECTOR_PUNCTUATION
                            && type != Character.DASH_PUNCTUATION
                            && type != Character.START_PUNCTUATION
                            && type != Character.END_PUNCTUATION
                            && type != Character.INITIAL_QUOTE_PUNCTUATION
                            && type != Character.FINAL_QUOTE_PUNCTUATION
                            && type != Character.OTHER_PUNCTUATION) {
                        count++;
                    }
                }
            }
        }
        this.charCount = count;
    }

    @Override
    public final int getViewType() {
        return 1;
    }

    @Override
    public final boolean isSelectable() {
        return true;
    }
}
