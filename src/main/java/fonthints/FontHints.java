/*
 * Which fonts get the traditional-form hint.
 */
package fonthints;

import app.font.FontItem;

public final class FontHints {
    private FontHints() {
    }

    /** True for a simplified-only font: its text is shown simplified, so the source form is noted. */
    public static boolean shouldAnnotate(FontItem font) {
        return font != null && "简体".equals(font.charSet);
    }

    public static boolean needsTraditionalInfo(FontItem font) {
        return shouldAnnotate(font);
    }
}
