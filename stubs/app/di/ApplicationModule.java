/*
 * Compile-only stand-in for Firebase In-App Messaging display's application module.
 * Only library-internal code that nothing in the app starts uses it.
 */
package app.di;

import android.app.Application;

public class ApplicationModule {
    public Application application;
}
