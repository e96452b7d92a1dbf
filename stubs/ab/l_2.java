/*
 * Compile-only stand-in for OkHttp 4's TaskLogger (OkHttp 4 would clash with the app's OkHttp 3).
 * Only library-internal code that nothing in the app starts uses it.
 */
package ab;

import ye.a_2;
import ye.b_2;

public final class l_2 {
    public static void a(a_2 task, b_2 queue, String message) {
    }

    public static String r(long nanos) {
        return nanos + " ns";
    }
}
