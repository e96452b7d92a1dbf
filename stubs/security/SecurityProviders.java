/*
 * Compile-only stand-in for Play services' ProviderInstaller.
 * Only library-internal code that nothing in the app starts uses it.
 */
package security;

import android.content.Context;

import services.NotAvailableException;
import services.RepairableException;

public final class SecurityProviders {
    public static void install(Context context) throws RepairableException, NotAvailableException {
    }
}
