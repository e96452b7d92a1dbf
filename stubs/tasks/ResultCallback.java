/*
 * Compile-only stand-in for an ads SDK task result callback.
 * Only library-internal code that nothing in the app starts uses it.
 */
package tasks;

public interface ResultCallback {
}
