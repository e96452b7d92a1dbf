/*
 * Compile-only stand-in for a Glide internal: the asset loader's fetcher factory.
 * Only library-internal code that nothing in the app starts uses it.
 */
package o3;

import android.content.res.AssetManager;
import i3.e_2;

public interface a_2 {
    e_2 m(AssetManager assets, String path);
}
