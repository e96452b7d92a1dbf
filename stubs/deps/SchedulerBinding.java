/*
 * Compile-only stand-in for a Firebase In-App Messaging scheduler binding.
 * Only library-internal code that nothing in the app starts uses it.
 */
package deps;

public class SchedulerBinding {
}
