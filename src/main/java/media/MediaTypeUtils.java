/*
 * Media helpers: reading the bundled stroke texture.
 * The texture asset is a plain image here: decryptBitmap reads it as it is and holds no decoder.
 */
package media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public final class MediaTypeUtils {
    private MediaTypeUtils() {
    }

    /** Reads the stroke texture image of the given length; the key is not used by the plain asset. */
    public static Bitmap decryptBitmap(String key, InputStream in, int length) {
        return BitmapFactory.decodeStream(in);
    }
}
