/*
 * Compile-only stand-in for Firebase In-App Messaging display's layout config module.
 * Only library-internal code that nothing in the app starts uses it.
 */
package config;

public class LayoutConfigModule {
}
