/*
 * Compile-only stand-in for a Glide internal: an encoder.
 * Only library-internal code that nothing in the app starts uses it.
 */
package h3;

import java.io.File;

public interface b_2 {
    boolean g(Object data, File file, g_2 options);
}
