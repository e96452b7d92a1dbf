/*
 * Compile-only stand-in for a Glide internal: a MediaMetadataRetriever initializer.
 * Only library-internal code that nothing in the app starts uses it.
 */
package retriever;

import android.media.MediaMetadataRetriever;

public interface RetrieverInitializer {
    void initialize(MediaMetadataRetriever retriever, Object source);
}
