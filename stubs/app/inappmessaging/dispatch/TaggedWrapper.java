/*
 * Compile-only stand-in for a Firebase In-App Messaging merged wrapper.
 * Only library-internal code that nothing in the app starts uses it.
 */
package app.inappmessaging.dispatch;

public class TaggedWrapper {
    public TaggedWrapper(int kind, Object value) {
    }
}
