/*
 * Starting with the download action hands the work to the shared IO executor. After that pass
 * ends, only this start is stopped. downloadMessagesMedia reads the pending messages from the
 * database and saves each download. It checks the file against the stored hash and writes back
 * only the verified messages in one batch update.
 */
package com.evlavo.toyotaapp2.services;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.evlavo.toyotaapp2.ToyotaApp;
import com.evlavo.toyotaapp2.database.AppDatabase;
import com.evlavo.toyotaapp2.models.Message;
import com.evlavo.toyotaapp2.utils.Debug;
import com.evlavo.toyotaapp2.utils.FilesUtils;
import com.evlavo.toyotaapp2.utils.Md5Helper;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Started with the action "download_message_media" (IntentHelper.startMessagesMediaDownloader).
 * Downloads the media file of every message that is not valid yet into the app's files. A file
 * whose MD5 matches the message's is kept: the message gets its path and becomes valid. Any other
 * file is deleted and the message stays invalid, so the next start tries again.
 */
public class MediaDownloaderService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Any other action starts no work, and this method never stops the service for it.
        if ("download_message_media".equals(intent.getAction())) {
            // Network and database work run off the main thread; stopSelf(startId) comes after the
            // pass, so a start that arrived meanwhile keeps the service running.
            ToyotaApp.ioExecutor().execute(() -> {
                downloadMessagesMedia();
                stopSelf(startId);
            });
        }
        // If the system kills the service it is not restarted, and unfinished messages stay
        // invalid until the next explicit start.
        return START_NOT_STICKY;
    }

    @WorkerThread
    private void downloadMessagesMedia() {
        List<Message> downloaded = new ArrayList<>();
        for (Message message : AppDatabase.get().messagesDao().getNotDownloadedMessages()) {
            File file;
            try {
                // The file name is the message id plus the last URL path segment, e.g. id 7 and
                // ".../media/clip.mp4" give "7_clip.mp4", so messages sharing a file name get
                // separate files.
                file = FilesUtils.createFile(message.getId() + "_" + Uri.parse(message.getContentUrl()).getLastPathSegment(),
                        FilesUtils.ROOT_DIR, new URL(message.getContentUrl()).openStream());
            } catch (IOException e) {
                Debug.log(Log.ERROR, "Media download failed: " + e);
                // A failed download leaves the message unchanged and moves on to the next one.
                continue;
            }
            // A null file is treated like a failed download: nothing is recorded for this message.
            if (file == null) {
                continue;
            }
            String md5 = Md5Helper.calculateMD5(file);
            // The comparison ignores case, so upper- or lower-case hex both match; a null hash
            // always leads to deletion.
            if (md5 != null && md5.equalsIgnoreCase(message.getMd5())) {
                message.setFilePath(file.getAbsolutePath());
                message.setValid(true);
                downloaded.add(message);
            } else {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }
        }
        // Only verified messages are written, and no database call is made when none succeeded.
        if (!downloaded.isEmpty()) {
            AppDatabase.get().messagesDao().updateMessages(downloaded);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
