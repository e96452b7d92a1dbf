/*
 * Compile-only stand-in for datatransport's TransportContext.Builder (fields as the store copy writes them).
 * Only library-internal code that nothing in the app starts uses it.
 */
package options;

import com.google.android.datatransport.Priority;

import payload.RequestPayload;

public class PayloadBuilder {
    public String backend;
    public byte[] extras;
    public Priority priority;

    public void setBackend(String backend) {
        this.backend = backend;
    }

    public RequestPayload build() {
        RequestPayload payload = new RequestPayload();
        payload.backend = backend;
        payload.extras = extras;
        payload.priority = priority;
        return payload;
    }
}
