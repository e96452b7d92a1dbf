/*
 * Compile-only stand-in for a Firebase In-App Messaging settings store.
 * Only library-internal code that nothing in the app starts uses it.
 */
package settings;

public class SettingsStore {
}
