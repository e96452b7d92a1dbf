/*
 * Compile-only stand-in for an androidx.webkit internal (webkit is not served): the app-facing start-up callback.
 * Only library-internal code that nothing in the app starts uses it.
 */
package a5;

import p2.p_2;

public interface g_2 {
    void onSuccess(p_2 result);
}
