/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * LoadAdError of rewarded and native loads.
 */
package adloading;

public final class LoadError {
    public final int code;
    public final String message;

    public LoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
