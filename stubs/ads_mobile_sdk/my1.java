/*
 * Compile-only stand-in for an internal of the next-gen Google Mobile Ads SDK (not served; README names the ads stand-in). Only the app's copies of SDK internals use it, and nothing in the app reaches them.
 */
package ads_mobile_sdk;

/** A background task over b. */
public abstract class my1 {
    public final Object b;

    public my1(Object b) {
        this.b = b;
    }

    public abstract Object doInBackground(Object... params);
}
