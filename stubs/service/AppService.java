/*
 * Compile-only stand-in for Firebase In-App Messaging display's headless service handle.
 * Only library-internal code that nothing in the app starts uses it.
 */
package service;

public class AppService {
}
