/*
 * Keeps server and engine messages in the local database and exposes them as live data. The single
 * instance, when created, queues a purge of expired messages and their media files, opens live
 * queries for valid messages and the unread count, and starts a load. Each load fetches server
 * messages, parses non-text bodies, stores them and then fetches engine messages since the last
 * saved date, whether the first fetch returned messages, returned none or failed. Media download
 * starts only while the app is visible; otherwise a flag defers it until getMessages or
 * getUnreadMessagesCount is next called while visible.
 */
package com.evlavo.toyotaapp2.respositories;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.evlavo.toyotaapp2.ToyotaApp;
import com.evlavo.toyotaapp2.database.AppDatabase;
import com.evlavo.toyotaapp2.models.EngineMessagesResponse;
import com.evlavo.toyotaapp2.models.Message;
import com.evlavo.toyotaapp2.models.MessagesResponseModel;
import com.evlavo.toyotaapp2.models.response_model.CmsResponseModel;
import com.evlavo.toyotaapp2.network.Api;
import com.evlavo.toyotaapp2.network.Callback;
import com.evlavo.toyotaapp2.network.CmsCallback;
import com.evlavo.toyotaapp2.network.FailureCode;
import com.evlavo.toyotaapp2.network.EvlavoCallback;
import com.evlavo.toyotaapp2.utils.Converter;
import com.evlavo.toyotaapp2.utils.Debug;
import com.evlavo.toyotaapp2.utils.IntentHelper;
import com.evlavo.toyotaapp2.utils.ParserHelper;
import com.evlavo.toyotaapp2.utils.PrefsUtils;

import java.io.File;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class MessagesRepo {

    private static final MessagesRepo instance = new MessagesRepo();
    /**
     * Both queries get the current time once, at construction, as their cutoff, and it is not
     * passed again later.
     */
    private final LiveData<List<Message>> messagesData;
    private final LiveData<Integer> unreadMessagesCount;
    /**
     * Set on the io thread when stored messages arrive while the app is not visible, and cleared
     * by downloadMessageManually.
     */
    private boolean downloadMessage = false;

    public static MessagesRepo instance() {
        return instance;
    }

    private MessagesRepo() {
        // The purge is queued on the io executor, so it runs after the constructor has returned.
        deleteExpiredMessagesAndMediaFiles();
        messagesData = AppDatabase.get().messagesDao().getValidMessages(System.currentTimeMillis());
        unreadMessagesCount = AppDatabase.get().messagesDao()
                .getMessagesCountForReplyType(Message.REPLY_TYPE_UNREAD, System.currentTimeMillis());

        loadMessages();
        if (ToyotaApp.self().isVisible()) {
            downloadMessagesMedia();
        }
    }

    /**
     * Does nothing unless a download was deferred; the flag is cleared only when the app is
     * visible, so a call while hidden leaves it pending.
     */
    private void downloadMessageManually() {
        if (!downloadMessage) {
            return;
        }
        if (ToyotaApp.self().isVisible()) {
            downloadMessage = false;
            downloadMessagesMedia();
        }
    }

    private void deleteExpiredMessagesAndMediaFiles() {
        ToyotaApp.ioExecutor().execute(() -> {
            List<Message> expiredValidMessages = AppDatabase.get().messagesDao().getExpiredMessages(System.currentTimeMillis());
            if (expiredValidMessages != null && !expiredValidMessages.isEmpty()) {
                for (Message message : expiredValidMessages) {
                    // Only non-text messages with a stored file path have media on disk to remove;
                    // the result of delete is ignored.
                    if (message != null && message.getType() != Message.TYPE_TEXT && message.getFilePath() != null) {
                        File file = new File(message.getFilePath());
                        if (file.exists()) {
                            //noinspection ResultOfMethodCallIgnored
                            file.delete();
                        }
                    }
                }
                // Rows are removed only when the expired list was non-empty, using a fresh current
                // time.
                AppDatabase.get().messagesDao().deleteExpiredMessages(System.currentTimeMillis());
            }
        });
    }

    public LiveData<List<Message>> getMessages() {
        downloadMessageManually();
        return messagesData;
    }

    /**
     * An empty or null list returns early, after starting the engine messages load. The
     * per-message init runs on the callback thread, and the insert runs on the io thread.
     */
    private void handleMessages(MessagesResponseModel messagesResponseModel) {
        List<Message> messages = messagesResponseModel.getMessages();
        if (messages == null || messages.isEmpty()) {
            loadEngineMessages();
            return;
        }

        for (Message message: messages) {
            message.initExpires();
            message.initSendTime();

            // type 0 messages are plain text and need no body parsing
            if (message.getType() == Message.TYPE_TEXT) {
                message.setValid(true);
            } else {
                // A body that fails to parse becomes null, and the message is not marked valid
                // here.
                attachJsonBodyToMessage(message);
            }
        }
        // The insert and the visibility check share one io task, so the download starts only after
        // the new rows are stored.
        ToyotaApp.ioExecutor().execute(() -> {
            AppDatabase.get().messagesDao().insert(messages);
            if (ToyotaApp.self().isVisible()) {
                downloadMessagesMedia();
            } else {
                downloadMessage = true;
            }
        });
        // Engine messages load after server messages on success too, not only on empty or failed
        // responses.
        loadEngineMessages();
    }

    public void startMessageLoadProcess() {
        loadMessages();
    }

    private void loadMessages() {
        Api.instance().getMessages("-1", new EvlavoCallback<MessagesResponseModel>(ParserHelper.ParserType.JSON) {
            @Override
            public void onResponse(@NonNull MessagesResponseModel response) {
                Debug.log("msg_bug", "msg json = " + new Gson().toJson(response));
                handleMessages(response);
            }
            @Override
            public void onFailure(FailureCode code) {
                // A failed server fetch still goes on to the engine messages.
                Debug.log(6, "Message response - " + ToyotaApp.getAppString(code.userMsg));
                loadEngineMessages();
            }
        });
    }

    @WorkerThread
    private void attachJsonBodyToMessage(Message message) {
        // A null body is left as it is; a JsonSyntaxException leaves messageBody null, and that
        // null replaces the raw body.
        if (message.getBody() != null) {
            Message.Body messageBody = null;
            try {
                messageBody = ParserHelper.parse(ParserHelper.ParserType.JSON, message.getBody(), Message.Body.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }

            message.setBody(messageBody);
        }
    }

    private void loadEngineMessages() {
        // nowDate is taken before the request and saved only on success, so a failed call retries
        // from the same lastDate. On the first run lastDate defaults to nowDate.
        final String nowDate = Converter.convertCalenderToEvlavoServerDate(Calendar.getInstance());
        final String lastDate = PrefsUtils.instance().getString("ENGINE_ALERT_LAST_DATE", nowDate);
        // Debug builds pass "0", other builds pass "-1".
        Api.instance().getEngineMessages(ToyotaApp.self().isDebug() ? "0" : "-1", lastDate, new Callback<EngineMessagesResponse>(ParserHelper.ParserType.JSON) {
            @Override
            public void onResponse(@NonNull EngineMessagesResponse response) {
                PrefsUtils.instance().putString("ENGINE_ALERT_LAST_DATE", nowDate);
                // The date is saved before the insert is queued on the io executor.
                ToyotaApp.ioExecutor().execute(() -> AppDatabase.get().messagesDao().insert(response.getRegularMessages()));
            }
            @Override
            public void onFailure(FailureCode code) { }
        });
    }

    private void downloadMessagesMedia() {
        IntentHelper.instance().startMessagesMediaDownloader(ToyotaApp.self());
    }

    public void deleteMessage(Message message) {
        ToyotaApp.ioExecutor().execute(() -> AppDatabase.get().messagesDao().deleteMessage(message.getId()));
    }

    public void updateMessages(List<Message> messages) {
        ToyotaApp.ioExecutor().execute(() -> AppDatabase.get().messagesDao().updateMessages(messages));
    }

    /**
     * The DAO query is created on the io executor, and its LiveData is posted as the value, so
     * callers must observe the inner LiveData for the count.
     */
    public LiveData<LiveData<Integer>> getMessagesCountToDownload() {
        final MutableLiveData<LiveData<Integer>> data = new MutableLiveData<>();
        ToyotaApp.ioExecutor().execute(() -> data.postValue(AppDatabase.get().messagesDao()
                .getMessagesCountToDownload(System.currentTimeMillis())));
        return data;
    }

    /**
     * Engine messages are never sent. A reply is marked read and stored only when the server's
     * result equals "OK", ignoring case; other results and failures leave the message unchanged.
     */
    public void sendMessageReply(Message message) {
        if (message.isEngineMessage()) {
            return;
        }
        Api.instance().sendMessageReplyToServer(message, new CmsCallback<CmsResponseModel>() {
            @Override
            public void onResponse(@NonNull CmsResponseModel response) {
                if ("OK".equalsIgnoreCase(response.getResult()) ) {
                    message.setWasRead(true);
                    ToyotaApp.ioExecutor().execute(() ->
                            AppDatabase.get().messagesDao().updateMessages(Collections.singletonList(message)));
                }
            }
            @Override
            public void onFailure(FailureCode code) { }
        });
    }

    /**
     * Like getMessages, this also starts a deferred media download when the app is visible.
     */
    public LiveData<Integer> getUnreadMessagesCount() {
        downloadMessageManually();
        return unreadMessagesCount;
    }
}
