/*
 * Compile-only stand-in for a Cronet (JavaUrlRequest) internal checked runnable.
 * Only library-internal code that nothing in the app starts uses it.
 */
package http;

import java.io.IOException;

public interface CheckedRunnable {
    void run() throws IOException;
}
