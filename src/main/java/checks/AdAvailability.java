/*
 * Small checks: provided values must not be null, and which fonts get the traditional-form hint.
 */
package checks;

import app.font.FontItem;

public final class AdAvailability {
    private AdAvailability() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    /** True for a simplified-only font: its text is shown simplified, so the source form is noted. */
    public static boolean shouldAnnotate(FontItem font) {
        return font != null && "简体".equals(font.charSet);
    }

    public static boolean needsTraditionalInfo(FontItem font) {
        return shouldAnnotate(font);
    }
}
