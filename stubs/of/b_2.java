/*
 * Compile-only stand-in for a library file-channel source (owner unsure).
 * Only library-internal code that nothing in the app starts uses it.
 */
package of;

import java.io.FileNotFoundException;
import java.nio.channels.FileChannel;

public interface b_2 {
    FileChannel v() throws FileNotFoundException;
}
