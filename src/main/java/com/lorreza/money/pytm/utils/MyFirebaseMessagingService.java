/*
 * Receives Firebase Cloud Messaging messages, logs their sender and data, and turns any
 * notification payload into a local notification that opens MainActivity when tapped.
 */
package com.lorreza.money.pytm.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lorreza.money.pytm.MainActivity;
import com.lorreza.money.pytm.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final String TAG = "MyFirebaseMessagingService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d("From", remoteMessage.getFrom());

        // The data payload is only logged; nothing else here reads it.
        if(remoteMessage.getData().size() > 0){
            Log.d("Message Data", remoteMessage.getData().toString());
        }

        if (remoteMessage.getNotification() != null){
            Log.d("Message Body", "" + remoteMessage.getNotification().getBody());

            sendnotification(remoteMessage.getNotification().getBody());
        }
    }

    private void sendnotification(String body) {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP closes any activities above an existing MainActivity in the task before
        // bringing it forward.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_ONE_SHOT means this PendingIntent can be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,0,intent,PendingIntent.FLAG_ONE_SHOT);
        Uri notificationuri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("You have new notification")
                        .setContentText(body)
                        .setVibrate(new long[]{500, 1000, 500, 1000 })
                        .setLights(Color.RED, 3000, 3000 )
                        .setAutoCancel(true)
                        .setSound(notificationuri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id 0 means each new message replaces the notification still showing instead of
        // adding another.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
