/*
 * Compile-only stand-in for Guava's package-private CompactHashMap.
 * Only library-internal code that nothing in the app starts uses it.
 */
package k8;

import java.util.HashMap;

public class h_2 extends HashMap {
    public static h_2 a() {
        return new h_2();
    }
}
