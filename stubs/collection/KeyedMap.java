/*
 * Compile-only stand-in for the map Firebase Messaging's RequestDeduplicator keeps.
 * Only library-internal code that nothing in the app starts uses it.
 */
package collection;

import java.util.HashMap;

public class KeyedMap extends HashMap<Object, Object> {
}
