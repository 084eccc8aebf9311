/*
 * Every push triggers a reload, including pushes with no notification part. Only pushes that carry
 * a notification part are then shown, and each gets its own id so they stack rather than replace
 * one another.
 */
package com.evlavo.toyotaapp2.services;

import android.app.PendingIntent;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.activities.MainActivity;
import com.evlavo.toyotaapp2.respositories.MessagesRepo;
import com.evlavo.toyotaapp2.utils.NotificationHelper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Receives the pushes sent for new messages: reloads the messages from the server and posts the
 * push's title and body as a notification that opens the messages list.
 */
public class PushMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        // The reload runs before the null check so data-only pushes still refresh the messages.
        MessagesRepo.instance().startMessageLoadProcess();
        RemoteMessage.Notification push = remoteMessage.getNotification();
        if (push == null) {
            return;
        }
        Intent intent = new Intent(this, MainActivity.class)
                .putExtra(getString(R.string.bottom_bar_dest), R.id.messagesListFragment);
        NotificationHelper notificationHelper = new NotificationHelper(this);
        // The id is the current time cast to int, so pushes a millisecond apart differ; request
        // code 0 with FLAG_UPDATE_CURRENT makes them share one PendingIntent whose extras the
        // latest push replaces.
        notificationHelper.notify((int) System.currentTimeMillis(), notificationHelper.getPushNotification(push.getTitle(), push.getBody())
                .setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)));
    }
}
