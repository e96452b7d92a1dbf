/*
 * Colour and text size (pixels) of one text-strip slot.
 */
package style;

public final class SlotStyle {
    public final int color;
    public final float textSize;

    public SlotStyle(int color, float textSize) {
        this.color = color;
        this.textSize = textSize;
    }
}
