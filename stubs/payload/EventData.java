/*
 * Compile-only stand-in for datatransport's EventInternal as the store copy uses it.
 * Only library-internal code that nothing in the app starts uses it.
 */
package payload;

import core.Registry;

public class EventData {
    public Registry toBuilder() {
        return new Registry();
    }
}
