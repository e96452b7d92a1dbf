/*
 * Compile-only stand-in for an internal of the next-gen Google Mobile Ads SDK (not served; README names the ads stand-in). Only the app's copies of SDK internals use it, and nothing in the app reaches them.
 */
package ads_mobile_sdk;

/** A message builder over rp0; b() makes b_3 writable. */
public class pp0 {
    public Object b_3;

    public pp0(rp0 message) {
        this.b_3 = message;
    }

    public final void b() {
    }
}
