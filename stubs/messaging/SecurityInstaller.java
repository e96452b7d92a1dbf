/*
 * Compile-only stand-in for Firebase In-App Messaging's ProviderInstaller.
 * Only library-internal code that nothing in the app starts uses it.
 */
package messaging;

import android.content.Context;

public class SecurityInstaller {
    public Context context;
}
