/*
 * Compile-only stand-in for Firebase In-App Messaging display's app component.
 * Only library-internal code that nothing in the app starts uses it.
 */
package component;

public class AppComponent {
}
