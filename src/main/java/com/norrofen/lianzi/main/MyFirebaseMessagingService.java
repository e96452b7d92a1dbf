/*
 * Turns an incoming push message into a system notification that opens MainActivity when tapped,
 * and only logs token refreshes. A message yields a notification only when it already has a
 * notification part or one can be built from its data bundle. The part's title and body are
 * read. Sound, audio attributes and the tap action are
 * attached before the notification is posted under one fixed id.
 */
package com.norrofen.lianzi.main;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.norrofen.lianzi.R;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onNewToken(String token) {
        // Nothing else happens on a token refresh: the token is neither stored nor sent anywhere
        // from here.
        Log.i("MyFirebaseMsgSvc", "FCM token refreshed.");
    }

    /**
     * Shows a notification for a received message that carries a title and body.
     */
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // Messages with no attached part, and no data bundle that holds a notification, end here without
        // any notification.
        if (notification == null) {
            return;
        }

        String title = notification.getTitle();
        String body = notification.getBody();

        Intent intent = new Intent(this, MainActivity.class);
        // If MainActivity is already in the task, the activities above it are cleared instead of a
        // new copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with the same intent means every notification shares one PendingIntent.
        // FLAG_ONE_SHOT lets it fire only once, and FLAG_IMMUTABLE keeps the receiver from
        // changing the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // On Android 8 and later a channel with this id must already exist, or the system drops
        // the notification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "lianzi_general");
        builder.setSmallIcon(R.drawable.ic_brush_24dp_1f1f1f);
        builder.setContentTitle(title);
        builder.setContentText(body);
        builder.setAutoCancel(true);
        // setSound also sets the default stream type and notification audio attributes, so the
        // object builder.build() returns at notify time carries them.
        builder.setSound(soundUri);
        builder.setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // With the fixed id 1001, each new message replaces the previous notification instead
            // of adding another one.
            notificationManager.notify(1001, builder.build());
        }
    }
}
