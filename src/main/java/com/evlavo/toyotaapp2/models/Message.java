/*
 * Represents one inbox message, stored as a row in the Room table Messages and also filled by Gson
 * from JSON. Send and expiry times arrive as seconds. initSendTime fills a missing send time with
 * the current second, and initExpires converts expiry to milliseconds or defaults it to 14 days
 * ahead. Content width, height and orientation are not persisted; getContentRatio computes them on
 * demand from the media file at filePath. compareTo sorts newest messages first.
 */
package com.evlavo.toyotaapp2.models;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;
import com.evlavo.toyotaapp2.ToyotaApp;
import com.evlavo.toyotaapp2.utils.DateHelper;
import com.evlavo.toyotaapp2.utils.Debug;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Entity(tableName = "Messages")
public class Message implements Comparable<Message> {
    @Ignore
    public static final int TYPE_TEXT = 0;
    @Ignore
    public static final int TYPE_VIDEO = 1;
    @Ignore
    public static final int TYPE_IMAGE = 2;
    /**
     * Stored in replyType. wasRead and setWasRead use these values.
     */
    @Ignore
    public static final int REPLY_TYPE_READ = 0;
    @Ignore
    public static final int REPLY_TYPE_UNREAD = 1;

    /**
     * Defaults to the empty string so the non-null primary key holds before Gson or setId fills
     * it.
     */
    @SerializedName("Id")
    @PrimaryKey
    @NonNull
    private String id = "";

    @SerializedName("Title")
    @ColumnInfo(name = "title")
    private String title;

    @SerializedName("User")
    @ColumnInfo(name = "user")
    private long user;

    @SerializedName("survey")
    @ColumnInfo(name = "Survey")
    private List<Survey> survey;

    /**
     * Seconds since the epoch: getSendTimeAsText multiplies it by 1000, and initSendTime divides
     * the current millis by 1000.
     */
    @SerializedName("send_time")
    @ColumnInfo(name = "sendTime")
    private long sendTime;

    @SerializedName("Body")
    @ColumnInfo(name = "body")
    private String body;

    @SerializedName("ContentUrl")
    @ColumnInfo(name = "contentUrl")
    private String contentUrl;

    @SerializedName("AutoPlay")
    @ColumnInfo(name = "autoPlay")
    private boolean autoPlay;

    @SerializedName("Type")
    @ColumnInfo(name = "type")
    private int type;

    @SerializedName("Number")
    @ColumnInfo(name = "number")
    private int number;

    /**
     * Seconds as received; milliseconds once initExpires has run.
     */
    @SerializedName("Expires")
    @ColumnInfo(name = "expires")
    private long expires;

    @SerializedName("MD5")
    @ColumnInfo(name = "md5")
    private String md5;

    @SerializedName("FullScreen")
    @ColumnInfo(name = "fullScreen")
    private boolean fullScreen;

    @SerializedName("ReplyType")
    @ColumnInfo(name = "replyType")
    private int replyType;

    @SerializedName("ContentType")
    @ColumnInfo(name = "contentType")
    private int contentType;

    @ColumnInfo(name = "topText")
    private String topText;

    @ColumnInfo(name = "bottomText")
    private String bottomText;

    @ColumnInfo(name = "isEngineMessage")
    private boolean isEngineMessage;

    // indicates if the engine message is still valid
    @ColumnInfo(name = "isValid")
    private boolean isValid;

    @ColumnInfo(name = "filePath")
    private String filePath;

    /**
     * Ignored by Room, so these fields are zero or false on every message loaded from the table.
     * getContentRatio re-reads them when width or height is zero.
     */
    @Ignore
    boolean isContentPortrait;

    @Ignore
    int witdth, height;//content dimensions

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public int getWitdth() {
        return witdth;
    }

    public boolean isContentPortrait() {
        return isContentPortrait;
    }

    /**
     * Text messages and missing files leave the dimensions untouched. A null filePath on a
     * non-text message makes the File constructor throw NullPointerException.
     */
    public void initContentValues() {
        if (isTextMessage()) {
            return;
        }
        File mediFile = new File(getFilePath());
        if (!mediFile.exists()) {
            return;
        }
        try {

            // Any non-video type, image or otherwise, uses the image metadata keys.
            int widthTag = isVideoContent() ? MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH : MediaMetadataRetriever.METADATA_KEY_IMAGE_WIDTH;
            int heightTag = isVideoContent() ? MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT : MediaMetadataRetriever.METADATA_KEY_IMAGE_HEIGHT;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(getFilePath());
            // extractMetadata returns null when the key is absent, and Integer.valueOf then throws
            // NumberFormatException. That exception reaches the bitmap fallback below, as
            // setDataSource failures do.
            int w = Integer.valueOf(retriever.extractMetadata(widthTag));
            int h = Integer.valueOf(retriever.extractMetadata(heightTag));
            retriever.release();
            witdth = w;
            height = h;
            // Portrait only when strictly taller than wide; a square counts as landscape.
            isContentPortrait = h > w;
        } catch (RuntimeException | java.io.IOException e) {
            // fall back to reading the image bounds
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes only the header, so outWidth and outHeight are filled without allocating
            // pixels.
            options.inJustDecodeBounds = true;
            try {
                BitmapFactory.decodeStream(ToyotaApp.self().getContentResolver().openInputStream(Uri.fromFile(mediFile)), null, options);
                witdth = options.outWidth;
                height = options.outHeight;
                isContentPortrait = options.outWidth < options.outHeight;
            } catch (FileNotFoundException fileNotFound) {
                fileNotFound.printStackTrace();
                options.outHeight = 0;
                options.outWidth = 0;
            }
        }
    }

    /**
     * Returns "H," then width:height, so 1080 by 1920 gives "H,1080:1920". When initContentValues
     * returns early for a text message or a missing file, the result stays "H,0:0" and the lookup
     * repeats on every call.
     */
    public String getContentRatio() {
        if (witdth == 0 || height == 0) {
            initContentValues();
        }
        return "H," + witdth + ":" + height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public class Survey {
        @SerializedName("Option")
        private int option;

        @SerializedName("Text")
        private String text;

        public String getText() {
            return text == null ? "" : text;
        }

        public int getOption() {
            return option;
        }
    }

    public class Body {
        @SerializedName("TopText")
        @ColumnInfo(name = "TopText")
        private String topText;

        @SerializedName("BottomText")
        @ColumnInfo(name = "BottomText")
        private String bottomText;

        public String topText() {
            return topText == null ? "" : topText;
        }

        public String bottomText() {
            return bottomText == null ? "" : bottomText;
        }
    }

    @Nullable
    public String getBody() {
        return body;
    }

    /**
     * Splits the nested body object into the persisted topText and bottomText columns, with
     * missing parts becoming empty strings. A null body changes nothing, and the body string field
     * is never touched.
     */
    public void setBody(Body body) {
        if (body == null) {
            return;
        }
        topText = body.topText();
        bottomText = body.bottomText();
    }

    public long getSendTime() {
        return sendTime;
    }

    public String getTopText() {
        return topText;
    }

    public String getBottomText() {
        return bottomText;
    }

    /**
     * Arguments are swapped to sort newest first. A message sent at 200 against one sent at 100
     * gives Long.compare(100, 200) = -1, so the newer one comes first.
     */
    @Override
    public int compareTo(@NonNull Message message) {
        return Long.compare(message.getSendTime(), sendTime);
    }

    /**
     * Any replyType other than REPLY_TYPE_READ counts as unread, not just REPLY_TYPE_UNREAD.
     */
    public boolean wasRead() {
        return replyType == REPLY_TYPE_READ;
    }

    public boolean isTextMessage() {
        return getType() == TYPE_TEXT;
    }

    public void setWasRead(boolean wasRead) {
        replyType = wasRead ? REPLY_TYPE_READ : REPLY_TYPE_UNREAD;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getUser() {
        return user;
    }

    public List<Survey> getSurvey() {
        return survey;
    }

    /**
     * Times from today show as HH:mm, and any other date shows as dd/MM/yyyy. Today is judged by
     * year, month and day in the default time zone. A zero send time yields an empty string.
     */
    public String getSendTimeAsText() {
        if (sendTime == 0) {
            return "";
        }

        Calendar now = Calendar.getInstance();
        Calendar messageDate = Calendar.getInstance();
        messageDate.setTimeInMillis(sendTime * 1000);
        if (now.get(Calendar.YEAR) == messageDate.get(Calendar.YEAR) &&
                now.get(Calendar.MONTH) == messageDate.get(Calendar.MONTH) &&
                now.get(Calendar.DATE) == messageDate.get(Calendar.DATE)) {
            return DateHelper.getDateAsText(messageDate, "HH:mm");
        } else {
            return DateHelper.getDateAsText(messageDate, "dd/MM/yyyy");
        }
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    /**
     * Logs on every call, including the two calls made per initContentValues run.
     */
    public boolean isVideoContent() {
        Debug.log("msg_bug", "isVideoContent = " + (type == TYPE_VIDEO));
        return type == TYPE_VIDEO;
    }

    public int getType() {
        return type;
    }

    public int getNumber() {
        return number;
    }

    public long getExpires() {
        return expires;
    }

    // in case of empty expires, set 14 days to expire from now
    public void initExpires() {
        // A nonzero value is read as seconds and scaled to milliseconds, so 1,700,000,000 becomes
        // 1,700,000,000,000; the zero default is already in milliseconds. Call this once, because
        // a second call would scale the result again.
        expires = expires == 0 ? System.currentTimeMillis() + TimeUnit.DAYS.toMillis(14) : TimeUnit.SECONDS.toMillis(expires);
    }

    public void initSendTime() {
        // A nonzero send time is left as is, and zero becomes the current time in seconds. Unlike
        // initExpires, a repeat call changes nothing.
        sendTime = sendTime == 0 ? System.currentTimeMillis() / 1000 : sendTime;
    }

    public String getMd5() {
        return md5;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public int getReplyType() {
        return replyType;
    }

    public int getContentType() {
        return contentType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser(long user) {
        this.user = user;
    }

    public void setSurvey(List<Survey> survey) {
        this.survey = survey;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setExpires(long expires) {
        this.expires = expires;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setTopText(String topText) {
        this.topText = topText;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isEngineMessage() {
        return isEngineMessage;
    }

    public void setEngineMessage(boolean engineMessage) {
        isEngineMessage = engineMessage;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }
}
