/*
 * Compile-only stand-in for a Glide internal: the asset URI loader.
 * Only library-internal code that nothing in the app starts uses it.
 */
package o3;

import android.content.res.AssetManager;

public class b_2 implements p_2 {
    public b_2(int kind, AssetManager assets, a_2 factory) {
    }
}
