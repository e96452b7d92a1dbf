/*
 * Compile-only stand-in for androidx.core's package-private ContentInfoCompat.BuilderCompat.
 * Only library-internal code that nothing in the app starts uses it.
 */
package r0;

import android.net.Uri;
import android.os.Bundle;
import androidx.core.view.ContentInfoCompat;

public interface c_2 {
    ContentInfoCompat build();

    void h(Uri uri);

    void j(int flags);

    void setExtras(Bundle extras);
}
