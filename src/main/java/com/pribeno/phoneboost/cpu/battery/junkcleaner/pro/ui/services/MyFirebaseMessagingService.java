/*
 * Turns each incoming push message that carries a notification payload into a local system
 * notification that opens the main screen when tapped. A static counter gives each posted
 * notification and its tap intent a distinct id, so later messages add notifications instead of
 * replacing earlier ones.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.MainActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Shared across messages and never reset while the process lives. It starts at 0 again in a
     * new process, so ids can repeat after a restart.
     */
    public static int notificationId = 0;

    /**
     * A refreshed token is ignored; nothing stores or sends it.
     */
    @Override
    public void onNewToken(@NonNull String s) {

    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        // getNotification() also builds the notification from a data bundle that qualifies as one.
        // A data-only message has none, so nothing is posted for it.
        RemoteMessage.Notification messageNotification = remoteMessage.getNotification();
        if (messageNotification == null) {
            return;
        }
        
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        
        // Channels exist only from Android O on. Creating one with an existing id on each message
        // leaves the existing channel and its user settings in place.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel;
            channel = new NotificationChannel("FirebaseMessagingService", "FirebaseMessagingService", NotificationManager.IMPORTANCE_DEFAULT);
            
            notificationManager.createNotificationChannel(channel);
        }
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        
        // The notification id is the request code, so each notification keeps its own one-shot intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT);
        
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "FirebaseMessagingService");
        builder.setSmallIcon(2131492910);
        builder.setColor(Color.parseColor("#5e899d"));
        builder.setContentTitle(messageNotification.getTitle());
        builder.setContentText(messageNotification.getBody());
        // Auto-cancel removes the notification once the user taps it.
        builder.setAutoCancel(true);
        builder.setSound(uri);
        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();
        notificationManager.notify(notificationId, notification);
        // Incremented only after notify, so the pending intent and the notification share the same
        // id.
        notificationId++;
        
    }

}
