/*
 * Gives a messages list screen the shared messages LiveData, taken once at construction. It also
 * passes on the repo's unread count and its count of messages still to download.
 */
package com.evlavo.toyotaapp2.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evlavo.toyotaapp2.models.Message;
import com.evlavo.toyotaapp2.respositories.MessagesRepo;

import java.util.List;

public class MessagesListViewModel extends AndroidViewModel {
    private LiveData<List<Message>> messagesData = MessagesRepo.instance().getMessages();

    public MessagesListViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<Message>> getMessagesData() {
        return messagesData;
    }

    public LiveData<Integer> getUnreadMessagesCount() {
        return MessagesRepo.instance().getUnreadMessagesCount();
    }

    /**
     * The download count comes wrapped in a second LiveData, so the caller must observe the outer
     * value and then the inner one.
     */
    public LiveData<LiveData<Integer>> getMessagesCountToDownload() {
        return MessagesRepo.instance().getMessagesCountToDownload();
    }
}
