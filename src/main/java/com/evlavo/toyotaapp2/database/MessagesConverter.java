/*
 * Converts lists of Message.Survey to a JSON string for a TEXT column and back again; Room applies
 * it through the @TypeConverters list on AppDatabase.
 */
package com.evlavo.toyotaapp2.database;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.evlavo.toyotaapp2.models.Message;
import com.evlavo.toyotaapp2.utils.ParserHelper;

import java.lang.reflect.Type;
import java.util.List;

public class MessagesConverter {
    @TypeConverter
    public static String jsonToSurvey(List<Message.Survey> messages) {
        if (messages == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.toJson(messages);
    }

    @TypeConverter
    public static List<Message.Survey> jsonToSurvey(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        Type type = new TypeToken<List<Message.Survey>>() {}.getType();
        List<Message.Survey> response = null;

        // A JsonSyntaxException is printed and swallowed, leaving response null, which is the same
        // result as a null or empty column.
        try {
            response = (List<Message.Survey>) ParserHelper.parse(ParserHelper.ParserType.JSON, json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return response;
    }
}
