/*
 * Compile-only stand-in for an androidx.webkit internal (webkit is not served): the start-up callback.
 * Only library-internal code that nothing in the app starts uses it.
 */
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebViewStartUpCallbackBoundaryInterface {
    void onSuccess(InvocationHandler result);
}
