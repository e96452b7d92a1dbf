/*
 * Compile-only stand-in for datatransport's TransportContext (fields as the store copy reads them).
 * Only library-internal code that nothing in the app starts uses it.
 */
package payload;

import com.google.android.datatransport.Priority;

import options.PayloadBuilder;

public class RequestPayload {
    public String backend;
    public byte[] extras;
    public Priority priority;

    public static PayloadBuilder builder() {
        return new PayloadBuilder();
    }
}
