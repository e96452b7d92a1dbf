/*
 * Compile-only stand-in for a Glide internal: the URI loader's fetcher factory.
 * Only library-internal code that nothing in the app starts uses it.
 */
package o3;

import android.net.Uri;
import i3.e_2;

public interface q_2 {
    e_2 c(Uri uri);
}
