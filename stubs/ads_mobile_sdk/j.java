/*
 * Compile-only stand-in for an internal of the next-gen Google Mobile Ads SDK (not served; README names the ads stand-in). Only the app's copies of SDK internals use it, and nothing in the app reaches them.
 */
package ads_mobile_sdk;

/** A list that can be frozen; a is whether it is still mutable. */
public abstract class j {
    public boolean a;

    protected j(boolean a) {
        this.a = a;
    }
}
