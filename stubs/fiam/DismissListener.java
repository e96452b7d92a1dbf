/*
 * Compile-only stand-in for Firebase In-App Messaging display (not served): the auto-dismiss listener.
 * Only library-internal code that nothing in the app starts uses it.
 */
package fiam;

public interface DismissListener {
    void onDismiss();
}
