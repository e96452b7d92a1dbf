/*
 * Compile-only stand-in for an internal of a Cronet-style URL-loading library (not served): the executor that delivers request callbacks.
 * Only library-internal code that nothing in the app starts uses it.
 */
package net;

public interface RedirectDispatcher {
    void execute(Object task, String name);
}
