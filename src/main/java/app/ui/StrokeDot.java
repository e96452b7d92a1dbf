/*
 * One bristle of a BrushProfile: its side offset, thickness, length and alpha as shares of the
 * stroke, and its dash pattern (every dashPeriod stamps, dashOnLength are skipped from dashPhase).
 */
package app.ui;

public final class StrokeDot {
    public final float offset;
    public final float thickness;
    public final float length;
    public final float alpha;
    public final int dashPeriod;
    public final int dashOnLength;
    public final int dashPhase;

    public StrokeDot(float offset, float thickness, float length, float alpha, int dashPeriod,
            int dashOnLength, int dashPhase) {
        this.offset = offset;
        this.thickness = thickness;
        this.length = length;
        this.alpha = alpha;
        this.dashPeriod = dashPeriod;
        this.dashOnLength = dashOnLength;
        this.dashPhase = dashPhase;
    }
}
