/*
 * Compile-only stand-in for datatransport's PersistedEvent (fields as the store copy reads them).
 * Only library-internal code that nothing in the app starts uses it.
 */
package store;

import payload.EventData;
import payload.RequestPayload;

public class PersistedEvent {
    public final long id;
    public final RequestPayload payload;
    public final EventData event;

    public PersistedEvent(long id, RequestPayload payload, EventData event) {
        this.id = id;
        this.payload = payload;
        this.event = event;
    }
}
