/*
 * Compile-only stand-in for Firebase In-App Messaging's Clock.
 * Only library-internal code that nothing in the app starts uses it.
 */
package timekeeping;

public class Clock {
}
