/*
 * Compile-only stand-in for a Glide internal: the HTTP URL loader.
 * Only library-internal code that nothing in the app starts uses it.
 */
package p3;

import o3.d0_2;
import o3.p_2;

public class a_2 implements p_2 {
    public a_2(d0_2 cache) {
    }
}
