/*
 * One random dry-brush shape for SignatureView: its bristles, the core dot's size (share of the
 * radius) and the base alphas of the core and of the bristles.
 */
package app.ui;

public final class BrushProfile {
    public final StrokeDot[] dots;
    public final float coreScale;
    public final int coreAlpha;
    public final int bristleAlpha;

    public BrushProfile(StrokeDot[] dots, float coreScale, int coreAlpha, int bristleAlpha) {
        this.dots = dots;
        this.coreScale = coreScale;
        this.coreAlpha = coreAlpha;
        this.bristleAlpha = bristleAlpha;
    }
}
