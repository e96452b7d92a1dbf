/*
 * Compile-only stand-in for Firebase In-App Messaging's application module.
 * Only library-internal code that nothing in the app starts uses it.
 */
package app.di;

public class AppModule {
}
