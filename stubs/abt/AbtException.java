/*
 * Compile-only stand-in for Firebase A/B Testing as Firebase In-App Messaging uses it (neither is served): its checked exception.
 * Only library-internal code that nothing in the app starts uses it.
 */
package abt;

public class AbtException extends Exception {
    public AbtException(String message) {
        super(message);
    }
}
