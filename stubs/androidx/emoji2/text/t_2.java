/*
 * Compile-only stand-in for emoji2's package-private FontRequestMetadataLoader.
 * Only library-internal code that nothing in the app starts uses it.
 */
package androidx.emoji2.text;

import android.content.Context;
import androidx.core.provider.FontsContractCompat;

public class t_2 {
    public Context a;
    public final Object d = new Object();
    public EmojiCompat.MetadataRepoLoaderCallback h;

    public FontsContractCompat.FontInfo c() {
        throw new IllegalStateException("no font request");
    }

    public void b() {
        synchronized (d) {
            h = null;
        }
    }
}
