/*
 * Compile-only stand-in for a Cronet (JavaUrlRequest) merged task.
 * Only library-internal code that nothing in the app starts uses it.
 */
package http;

public class RequestTask {
    public RequestTask(UrlRequest request, int kind) {
    }
}
