/*
 * Compile-only stand-in for a Cronet (JavaUrlRequest) merged callback task.
 * Only library-internal code that nothing in the app starts uses it.
 */
package store;

public class RedirectTask {
    public RedirectTask(Object dispatcher, Object info, Object value, int kind) {
    }
}
