/*
 * Compile-only stand-in for an androidx.webkit internal (webkit is not served): a WebView profile.
 * Only library-internal code that nothing in the app starts uses it.
 */
package org.chromium.support_lib_boundary;

public interface ProfileBoundaryInterface {
}
