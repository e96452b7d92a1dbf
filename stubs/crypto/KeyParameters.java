/*
 * Compile-only stand-in for Tink-style key parameters.
 * Only library-internal code that nothing in the app starts uses it.
 */
package crypto;

public class KeyParameters {
    public Object get() {
        return null;
    }
}
