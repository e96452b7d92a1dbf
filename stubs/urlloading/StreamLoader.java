/*
 * Compile-only stand-in for a Glide internal: the URL stream loader over another loader.
 * Only library-internal code that nothing in the app starts uses it.
 */
package urlloading;

import loading.Loader;

public class StreamLoader implements Loader {
    public final Loader inner;

    public StreamLoader(Loader inner) {
        this.inner = inner;
    }
}
