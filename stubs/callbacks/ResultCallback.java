/*
 * Compile-only stand-in for a library result callback (owner unsure).
 * Only library-internal code that nothing in the app starts uses it.
 */
package callbacks;

public interface ResultCallback {
    void onResult(Object result);

    void onError(Exception error);
}
