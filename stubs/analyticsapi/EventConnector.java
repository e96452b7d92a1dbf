/*
 * Compile-only stand-in for the analytics connector as Firebase In-App Messaging registers with it (not served in this form).
 * Only library-internal code that nothing in the app starts uses it.
 */
package analyticsapi;

public interface EventConnector {
    Object registerListener(Object listener);
}
