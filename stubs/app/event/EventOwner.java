/*
 * Compile-only stand-in for the measurement SDK's internal component that owns the app state.
 * Only library-internal code that nothing in the app starts uses it.
 */
package app.event;

public class EventOwner {
    public Object appState;
}
