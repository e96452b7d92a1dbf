/*
 * Compile-only stand-in for a library callback interface that ProxyCallbackHolder implements (no member is called).
 * Only library-internal code that nothing in the app starts uses it.
 */
package app.callback;

public interface Callback {
}
