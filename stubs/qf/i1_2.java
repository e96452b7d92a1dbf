/*
 * Compile-only stand-in for Cronet's UrlRequest.StatusListener (Cronet is not served).
 * Only library-internal code that nothing in the app starts uses it.
 */
package qf;

public abstract class i1_2 {
    public abstract void onStatus(int status);
}
