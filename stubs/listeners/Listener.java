/*
 * Compile-only stand-in for a library listener taking a code and a value (owner unsure).
 * Only library-internal code that nothing in the app starts uses it.
 */
package listeners;

public interface Listener {
    void handle(int code, Object value);
}
