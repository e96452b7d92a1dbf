/*
 * Compile-only stand-in for datatransport's EventInternal.Builder as the store copy uses it.
 * Only library-internal code that nothing in the app starts uses it.
 */
package core;

import java.util.HashMap;
import java.util.Map;

import payload.EventData;

public class Registry {
    public final Map<String, String> metadata = new HashMap<>();

    public void put(String name, String value) {
        metadata.put(name, value);
    }

    public EventData build() {
        return new EventData();
    }
}
