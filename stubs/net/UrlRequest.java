/*
 * Compile-only stand-in for an internal of a Cronet-style URL-loading library (not served): a URL request.
 * Only library-internal code that nothing in the app starts uses it.
 */
package net;

public class UrlRequest {
    public RedirectDispatcher redirectDispatcher;
    public String redirectUrl;

    public void postCallback(Runnable callback, String name) {
    }
}
