/*
 * Compile-only stand-in for Firebase In-App Messaging's installations API.
 * Only library-internal code that nothing in the app starts uses it.
 */
package identity;

public class IdentityService {
}
