/*
 * Turns an incoming push message into a system notification that opens MainActivity when tapped,
 * and only logs token refreshes. A message yields a notification only when it already has a
 * notification part in field g or one can be built from its data bundle f. The first two fields of
 * that part are read as the title and body. Sound, audio attributes and the tap action are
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

import f0.t_2;
import f0.u_2;

import sc.c4_2;

import va.i_2;
import va.p_2;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void d() {
        // Nothing else happens on a token refresh: the token is neither stored nor sent anywhere
        // from here.
        Log.i("MyFirebaseMsgSvc", "FCM token refreshed.");
    }

    /**
     * Shows a notification for a received message that carries a title and body.
     */
    @Override
    public final void c(p_2 remoteMessage) {
        Bundle customData = remoteMessage.f;
        // builds the notification part from the data bundle when none is attached yet
        if (remoteMessage.g == null && c4_2.r(customData)) {
            remoteMessage.g = new i_2(
                    new c4_2(customData));
        }

        i_2 notification = remoteMessage.g;
        // Messages with no attached part, and no data bundle accepted by c4_2.r, end here without
        // any notification.
        if (notification == null) {
            return;
        }

        String title = (String) notification.a;
        String body = (String) notification.b;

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
        u_2 builder = new u_2(this, "lianzi_general");
        builder.s.icon = R.drawable.ic_brush_24dp_1f1f1f;
        builder.e = u_2.b(title);
        builder.f = u_2.b(body);
        builder.c(true);
        // Sound and audio attributes are written straight onto the Notification that the builder
        // holds, so the object builder.a() returns at notify time carries them.
        Notification builtNotification = builder.s;
        builtNotification.sound = soundUri;
        builtNotification.audioStreamType = AudioManager.USE_DEFAULT_STREAM_TYPE;
        builtNotification.audioAttributes = t_2.a(t_2.e(
                t_2.c(t_2.b(), AudioAttributes.CONTENT_TYPE_SONIFICATION),
                AudioAttributes.USAGE_NOTIFICATION));
        builder.g = pendingIntent;

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // With the fixed id 1001, each new message replaces the previous notification instead
            // of adding another one.
            notificationManager.notify(1001, builder.a());
        }
    }
}
