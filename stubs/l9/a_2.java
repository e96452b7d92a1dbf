/*
 * Compile-only stand-in for the Firebase analytics connector's internals as Firebase In-App Messaging uses them: the connector handle that registers event names.
 * Only library-internal code that nothing in the app starts uses it.
 */
package l9;

import java.util.Set;

public interface a_2 {
    void i(Set names);
}
