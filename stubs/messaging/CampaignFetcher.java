/*
 * Compile-only stand-in for Firebase In-App Messaging's ApiClient.
 * Only library-internal code that nothing in the app starts uses it.
 */
package messaging;

import android.content.Context;

import app.AppInstance;
import inject.Provider;

public class CampaignFetcher {
    public SecurityInstaller securityInstaller;
    public Provider clientProvider;
    public AppInstance app;
    public Context context;
}
