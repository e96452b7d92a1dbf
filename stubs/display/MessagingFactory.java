/*
 * Compile-only stand-in for a Firebase In-App Messaging instance factory.
 * Only library-internal code that nothing in the app starts uses it.
 */
package display;

public interface MessagingFactory {
    MessagingInstance create(Object host);
}
