/*
 * Compile-only stand-in for a datatransport transport factory implementation as Firebase In-App Messaging uses it.
 * Only library-internal code that nothing in the app starts uses it.
 */
package transportimpl;

import sending.Sender;
import transport.PayloadEncoding;
import transport.TransportSource;

public class DefaultTransportSource implements TransportSource {
    public Sender getTransport(String name, PayloadEncoding encoding, Object transformer) {
        return new Sender();
    }
}
