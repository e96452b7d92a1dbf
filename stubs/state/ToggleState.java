/*
 * Compile-only stand-in for a library on/off flag pair (owner unsure).
 * Only library-internal code that nothing in the app starts uses it.
 */
package state;

public class ToggleState {
    public boolean enabled;
    public boolean pending;
}
