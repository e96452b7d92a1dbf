/*
 * What one character of the text strip looks like at a moment: its text index, bounds in strip
 * coordinates, text, colour, size in pixels and typeface. The strip slide animates between two.
 */
package app.ui;

import android.graphics.Rect;
import android.graphics.Typeface;

public final class CharSlotState {
    public final int index;
    public final Rect bounds;
    public final CharSequence text;
    public final int color;
    public final float textSize;
    public final Typeface typeface;

    public CharSlotState(int index, Rect bounds, CharSequence text, int color, float textSize, Typeface typeface) {
        this.index = index;
        this.bounds = bounds;
        this.text = text;
        this.color = color;
        this.textSize = textSize;
        this.typeface = typeface;
    }
}
