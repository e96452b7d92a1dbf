/*
 * Compile-only stand-in for a Glide internal: the local-URI fetcher.
 * Only library-internal code that nothing in the app starts uses it.
 */
package i3;

import android.content.ContentResolver;
import android.net.Uri;

public class a_2 implements e_2 {
    public a_2(ContentResolver resolver, Uri uri, int kind) {
    }
}
