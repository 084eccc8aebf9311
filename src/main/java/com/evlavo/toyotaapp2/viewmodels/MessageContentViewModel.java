/*
 * Shows one message, chosen by its index in the shared messages list. setMessageByIndex selects it
 * and passes it to the repo; after that, the text, date and media getters read from it, and
 * deleteMessage removes it. Every getter assumes a message has already been selected.
 */
package com.evlavo.toyotaapp2.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evlavo.toyotaapp2.models.Message;
import com.evlavo.toyotaapp2.respositories.MessagesRepo;
import com.evlavo.toyotaapp2.utils.DateHelper;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MessageContentViewModel extends AndroidViewModel {
    private LiveData<List<Message>> messagesData = MessagesRepo.instance().getMessages();

    private Message message;

    public MessageContentViewModel(@NonNull Application application) {
        super(application);
    }

    public Message getMessage() {
        return message;
    }

    /**
     * Reads the list's current value, so it returns false while the list has not loaded. With
     * three messages, indexes 0 to 2 select one, while 3 or -1 return false and keep any earlier
     * selection. Each successful call also calls sendMessageReply for the chosen message.
     */
    public boolean setMessageByIndex(int index) {
        List<Message> messages = messagesData.getValue();
        if (messages != null && !messages.isEmpty() && index >= 0 && index < messages.size()) {
            message = messages.get(index);

            MessagesRepo.instance().sendMessageReply(message);

            return true;
        } else {
            return false;
        }
    }

    public boolean hasMediaContent() {
        return message.getType() != Message.TYPE_TEXT && message.getFilePath() != null && !message.getFilePath().isEmpty();
    }

    public String getDateText() {
        if (message.getSendTime() == 0) return "";

        // send time is in seconds
        Calendar calendar = Calendar.getInstance();
        // The 1000L factor turns seconds into milliseconds as a long: 1,700 seconds becomes
        // 1,700,000 ms.
        calendar.setTimeInMillis(message.getSendTime() * 1000L);

        // Messages from today show only HH:mm. Older ones show the day text, a space, then the
        // date as dd/MM/yyyy.
        if (DateHelper.isCurrentDay(calendar)) {
            return DateHelper.getDateAsText(calendar, "HH:mm");
        }

        String dayText = DateHelper.getDayText(getApplication(), calendar) ;
        String dateText = DateHelper.getDateAsText(calendar, "dd/MM/yyyy");
        return String.format(Locale.getDefault(), "%s %s", dayText, dateText);
    }

    public String getTopText() {
        // A non-text message uses its top text when it has one. Text messages, and non-text ones
        // without top text, fall back to the body.
        if (message.getType() != Message.TYPE_TEXT && message.getTopText() != null) {
            return message.getTopText();
        }

        return message.getBody();
    }

    public String getBottomText() {
        if (message.getType() != Message.TYPE_TEXT && message.getBottomText() != null) {
            return message.getBottomText();
        }

        return "";
    }

    public void deleteMessage() {
        MessagesRepo.instance().deleteMessage(message);
    }
}
