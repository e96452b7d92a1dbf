/*
 * Compile-only stand-in for the Firebase analytics connector's internals as Firebase In-App Messaging uses them: the connector's per-origin listeners.
 * Only library-internal code that nothing in the app starts uses it.
 */
package l9;

import java.util.concurrent.ConcurrentHashMap;

public class d_2 {
    public final ConcurrentHashMap b = new ConcurrentHashMap();
}
