/*
 * Compile-only stand-in for the measurement SDK's internal feature flags.
 * Only library-internal code that nothing in the app starts uses it.
 */
package app.event;

public final class Flags {
    public static final Object measurementFlag = new Object();
}
