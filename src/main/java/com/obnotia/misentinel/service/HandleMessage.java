/*
 * Turns each incoming push message into a system notification. The message's data map is converted
 * to JSON and parsed by Gson into a TestResponse. Its title and message fill the notification, and
 * its tipo becomes both the notification id and the extra HandleIntent reads on tap. Afterwards
 * the tipo is saved through DataManager and the launcher badge is set to the count DataManager
 * reports.
 */
package com.obnotia.misentinel.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.DataManager;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONObject;

public class HandleMessage extends FirebaseMessagingService {
    private static final String NEW_CHANNEL = "new_channel";
    private static final String CHANNEL_ID = "channel_01";
    private static final String TIPO = "tipo";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        DataManager dataManager = new DataManager(this);
        TestResponse testResponse = null;

        // When this test fails, testResponse stays null and neither the stored tipo nor the badge
        // is updated.
        if (remoteMessage.getData().size() > 0 || remoteMessage.getNotification() != null) {
            JSONObject json = new JSONObject(remoteMessage.getData());
            Gson gson = new Gson();
            testResponse = gson.fromJson(json.toString(), TestResponse.class);
            sendNotification(testResponse, dataManager);
        }
        if (testResponse != null) {
            storePreferences(testResponse.getTipo(), dataManager);
            // The badge count comes from DataManager rather than from this message, so it shows
            // whatever count is stored there.
            ShortcutBadger.applyCount(this, dataManager.obtenerCantidadNotificaciones());
        }
    }

    // Only one service receives MESSAGING_EVENT: new tokens arriving here are uploaded as FirebaseServicesToken does.
    @Override
    public void onNewToken(String s) {
        new FirebaseServicesToken().onNewToken(s);
    }

    private void storePreferences(String tipo, DataManager dataManager) {

        dataManager.guardarTipo(tipo);
    }


    /**
     * A null tipo uses request code 0 and skips notify; a non-numeric tipo makes Integer.valueOf
     * throw NumberFormatException. Example: tipo "3" gives request code 3 and notification id 3,
     * so a later type-3 message replaces the one on screen.
     */
    private void sendNotification(TestResponse response, DataManager dataManager) {
        Intent intent = new Intent(this, HandleIntent.class);
        Log.e("tipo", String.valueOf(response.getTipo()));
        // The extra carries tipo as a String, which HandleIntent reads back with getStringExtra.
        intent.putExtra(TIPO, response.getTipo());
        // One PendingIntent per type (the notification id), so each notification keeps its own type.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, response.getTipo() == null ? 0 : Integer.valueOf(response.getTipo()), intent,
                PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setContentTitle(response.getTitulo())
                        .setDefaults(NotificationCompat.DEFAULT_SOUND)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setChannelId(CHANNEL_ID)
                        .setAutoCancel(true)
                        .setContentText(response.getMensaje())
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(response.getMensaje()))
                        .setPriority(1)
                        .setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does not add a second one, so repeating this
        // for each message keeps a single "channel_01".
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, NEW_CHANNEL, NotificationManager.IMPORTANCE_HIGH);
        notificationManager.createNotificationChannel(notificationChannel);
        if (response.getTipo() != null)
            notificationManager.notify(Integer.valueOf(response.getTipo()), notificationBuilder.build());
    }
}
