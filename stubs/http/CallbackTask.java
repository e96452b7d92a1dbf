/*
 * Compile-only stand-in for a Cronet (JavaUrlRequest) merged callback task.
 * Only library-internal code that nothing in the app starts uses it.
 */
package http;

public class CallbackTask {
    public CallbackTask(RedirectDispatcher dispatcher, RedirectInfo info, int kind) {
    }
}
