/*
 * Compile-only stand-in for Cronet's JavaUrlRequest callback dispatcher.
 * Only library-internal code that nothing in the app starts uses it.
 */
package http;

public class RedirectDispatcher {
    public void dispatch(Object task, String name) {
    }

    public void dispatchFinal(Object task, String name) {
    }
}
