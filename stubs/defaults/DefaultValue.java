/*
 * Compile-only stand-in for a Firebase In-App Messaging default value.
 * Only library-internal code that nothing in the app starts uses it.
 */
package defaults;

public class DefaultValue {
}
