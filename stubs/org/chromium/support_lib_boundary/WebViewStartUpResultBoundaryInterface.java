/*
 * Compile-only stand-in for an androidx.webkit internal (webkit is not served): the start-up result.
 * Only library-internal code that nothing in the app starts uses it.
 */
package org.chromium.support_lib_boundary;

import java.util.List;

public interface WebViewStartUpResultBoundaryInterface {
    List<Throwable> getBlockingStartUpLocations();

    List<Throwable> getAsyncStartUpLocations();
}
