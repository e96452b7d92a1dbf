/*
 * Compile-only stand-in for a Firebase Analytics (measurement) internal (not served in this form): the event-name replacement table.
 * Only library-internal code that nothing in the app starts uses it.
 */
package app.event;

public final class EventNames {
    public static final String[] sourceNames = new String[0];
    public static final String[] targetNames = new String[0];

    public static String replaceName(String name, String[] from, String[] to) {
        return null;
    }
}
