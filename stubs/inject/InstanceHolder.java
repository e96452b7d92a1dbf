/*
 * Compile-only stand-in for a Firebase In-App Messaging (Dagger) instance factory holding its value.
 * Only library-internal code that nothing in the app starts uses it.
 */
package inject;

public class InstanceHolder {
    public Object instance;
}
