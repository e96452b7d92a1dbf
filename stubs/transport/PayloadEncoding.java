/*
 * Compile-only stand-in for a datatransport encoding as Firebase In-App Messaging names it.
 * Only library-internal code that nothing in the app starts uses it.
 */
package transport;

public class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }
}
