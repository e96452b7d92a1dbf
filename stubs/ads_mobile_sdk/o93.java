/*
 * Compile-only stand-in for an internal of the next-gen Google Mobile Ads SDK (not served; README names the ads stand-in). Only the app's copies of SDK internals use it, and nothing in the app reaches them.
 */
package ads_mobile_sdk;

import ads.response.parse.m7_2;
import ads.response.parse.x6_2;

public class o93 {
    public static Object a(Throwable error) {
        return null;
    }

    public static Object a(Object value) {
        return null;
    }

    public static Object a(x6_2 value) {
        return null;
    }

    public static Object a(m7_2 value) {
        return null;
    }

    public void a() {
    }

    public void a(int value) {
    }
}
