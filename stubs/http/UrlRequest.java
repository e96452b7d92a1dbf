/*
 * Compile-only stand-in for Cronet's JavaUrlRequest internals.
 * Only library-internal code that nothing in the app starts uses it.
 */
package http;

import java.nio.channels.ReadableByteChannel;
import java.util.concurrent.atomic.AtomicInteger;

public class UrlRequest {
    public ReadableByteChannel readChannel;
    public int readCount;
    public RedirectDispatcher dispatcher;
    public RedirectInfo redirectInfo;
    public final AtomicInteger state = new AtomicInteger();

    public void executeSafely(Object task, String name) {
    }
}
