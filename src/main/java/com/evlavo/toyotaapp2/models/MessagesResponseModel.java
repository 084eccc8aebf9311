/*
 * Carries the messages response read by Gson, and reports its Result text as the error message.
 */
package com.evlavo.toyotaapp2.models;

import com.google.gson.annotations.SerializedName;
import com.evlavo.toyotaapp2.models.response_model.EvlavoResponseModel;
import com.evlavo.toyotaapp2.network.FailureCode;

import java.util.List;

public class MessagesResponseModel extends EvlavoResponseModel {
    @SerializedName("LastMessageNumber")
    private int lastMessageNumber;

    @SerializedName("Result")
    private String result;

    @SerializedName("Messages")
    private List<Message> messages;

    public MessagesResponseModel(FailureCode errorCode){
        super(errorCode);
    }

    @Override
    public String getErrorMsg(){
        return result;
    }

    /**
     * Null when the payload had no Messages array.
     */
    public List<Message> getMessages(){
       return messages;
    }
}
