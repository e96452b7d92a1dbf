/*
 * Compile-only stand-in for a Cronet (HttpEngine wrapper) internal checked supplier.
 * Only library-internal code that nothing in the app starts uses it.
 */
package http;

import java.io.IOException;

public interface CheckedSupplier {
    Object call() throws IOException;
}
