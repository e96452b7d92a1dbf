/*
 * Compile-only stand-in for the Firebase analytics connector's internals as Firebase In-App Messaging uses them: the in-app messaging listener's event-name set.
 * Only library-internal code that nothing in the app starts uses it.
 */
package m9;

import java.util.HashSet;

public class a_2 {
    public final HashSet a = new HashSet();
}
