/*
 * Builds the app's one notification channel ("lianzi_general"), which the messaging service posts to.
 */
package ads.response.parse;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import androidx.annotation.RequiresApi;

public final class NotificationChannelFactory {
    public static final String CHANNEL_ID = "lianzi_general";

    private NotificationChannelFactory() {
    }

    /** Called before create; the channel needs no setup beyond what create does. */
    public static void prepare() {
    }

    @RequiresApi(26)
    public static NotificationChannel create(String name) {
        return new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
