/*
 * Compile-only stand-in for a library hook with one no-argument call (owner unsure).
 * Only library-internal code that nothing in the app starts uses it.
 */
package hooks;

public interface Hook {
    void execute();
}
