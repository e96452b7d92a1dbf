/*
 * Compile-only stand-in for a library result callback (owner unsure).
 * Only library-internal code that nothing in the app starts uses it.
 */
package results;

public interface SuccessListener {
    void onSuccess(Object result);
}
