/*
 * Compile-only stand-in for a Firebase In-App Messaging instance.
 * Only library-internal code that nothing in the app starts uses it.
 */
package display;

import java.util.Set;

public interface MessagingInstance {
    void addListeners(Set listeners);
}
