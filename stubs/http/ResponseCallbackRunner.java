/*
 * Compile-only stand-in for a Cronet (HttpEngine wrapper) internal callback runner.
 * Only library-internal code that nothing in the app starts uses it.
 */
package http;

public class ResponseCallbackRunner {
    public Listener listener;
    public Object request;

    public interface Listener {
        void onResponseStarted(Object request, ResponseInfo info);
    }
}
