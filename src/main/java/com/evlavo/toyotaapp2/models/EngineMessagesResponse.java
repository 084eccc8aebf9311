/*
 * Gson model of the engine "Messages" list. getRegularMessages turns each entry into a Message
 * flagged as an engine message, type 0 and already valid.
 */
package com.evlavo.toyotaapp2.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EngineMessagesResponse {


    @SerializedName("Messages")
    private List<EngineMessage> engineMessages;

    /**
     * Returns a new list on each call, empty when the JSON had no list. Each id is "engine_" plus
     * the RuleId, so rule 42 gives "engine_42". initExpires runs last, after the send time and the
     * other fields are set.
     */
    public List<Message>getRegularMessages()
    {
        List<Message> messages = new ArrayList<>();
        if (engineMessages == null) {
            return messages;
        };
        for (EngineMessage engineMessage : engineMessages) {
            Message message = new Message();
            message.setId("engine_" + engineMessage.id);
            message.setType(0);
            message.setEngineMessage(true);
            // Text only, nothing to download: valid at once, like type 0 server messages.
            message.setValid(true);
            message.setTitle(engineMessage.title);
            message.setBody(engineMessage.body);
            message.setSendTime(engineMessage.sendTime);
            message.initExpires();
            messages.add(message);
        }
        return messages;
    }

    /**
     * Gson binding for one entry; its fields map to the JSON keys Title, Body, RuleId and
     * send_time.
     */
    class EngineMessage {
        @SerializedName("Title")
        String title;
        @SerializedName("Body")
        String body;
        @SerializedName("RuleId")
        long id;
        @SerializedName("send_time")
        long sendTime;
    }
}
