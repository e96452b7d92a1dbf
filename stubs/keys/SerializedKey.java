/*
 * Compile-only stand-in for a Tink-style serialized key.
 * Only library-internal code that nothing in the app starts uses it.
 */
package keys;

public class SerializedKey {
    public Object getValue() {
        return null;
    }
}
