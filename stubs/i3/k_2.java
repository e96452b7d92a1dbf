/*
 * Compile-only stand-in for a Glide internal: the asset-path fetcher.
 * Only library-internal code that nothing in the app starts uses it.
 */
package i3;

import android.content.res.AssetManager;

public class k_2 implements e_2 {
    public k_2(AssetManager assets, String path, int kind) {
    }
}
