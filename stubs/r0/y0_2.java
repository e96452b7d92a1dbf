/*
 * Compile-only stand-in for androidx.core's ViewCompat internals (private static map).
 * Only library-internal code that nothing in the app starts uses it.
 */
package r0;

import java.util.WeakHashMap;

public class y0_2 {
    public static WeakHashMap a;
}
