/*
 * A list entry for a character-set row that carries its CharSetInfo and simple name and reports
 * view type 3.
 */
package app.ui;

import app.textstore.CharSetInfo;

public final class CategoryEntry extends ListEntry {

    public CategoryEntry(CharSetInfo charSet, String simpleName) {
        this.charSetInfo = charSet;
        this.simpleName = simpleName;
    }

    public final CharSetInfo charSetInfo;
    public final String simpleName;

    @Override
    public final int getViewType() {
        return 3;
    }
}
