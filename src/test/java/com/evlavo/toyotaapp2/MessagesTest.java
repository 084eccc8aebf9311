/*
 * Covers the messages screens against the stub server. A class-level setup queues extra messages
 * that are listed, hidden or kept from the list. Each test logs in, opens the list from the main
 * screen icon and drives the media download service by hand. The tests then check reading, the
 * unread marks, the image message, the garage link, deleting, a restart and a push notification.
 * The helpers at the end find a list row from one of its views, open a message, and look for read
 * marks the app sent to the server.
 */
package com.evlavo.toyotaapp2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.evlavo.toyotaapp2.activities.MainActivity;
import com.evlavo.toyotaapp2.respositories.MessagesRepo;
import com.evlavo.toyotaapp2.services.MediaDownloaderService;
import com.evlavo.toyotaapp2.services.PushMessagingService;
import com.evlavo.toyotaapp2.utils.FilesUtils;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

/**
 * Messages: the list with the engine alert, the unread count, reading a message, its
 * image downloaded and checked, full screen, the garage link, deleting, expiry and a failed MD5;
 * read marks kept after a restart, and a push.
 * The screen is tall enough to show every row of the list.
 */
@Config(qualifiers = "h1000dp")
public class MessagesTest extends AppTestBase {

    /** Messages added before the app first asks for them; only the seed's m1 and m2 are unread. */
    @BeforeClass
    public static void addMessages() {
        // Expiry is in epoch seconds, so m5 expired an hour (3600 s) ago and must stay out of the
        // list, while the rows with 0 are listed in
        // listShowsValidServerAndEngineMessagesButNotExpiredOnes.
        long now = System.currentTimeMillis() / 1000;
        // The bracketed text becomes a clickable span whose first span
        // garageLinkOpensTheTreatmentScreen clicks to reach the treatment screen.
        server.add("messages", message(3, "תור למוסך", 0, "לקביעת תור [לחצו כאן | open_garage_screen]", 0));
        // Type 2 marks a message with a downloaded file, which
        // failedMd5KeepsTheMessageHiddenAndWithoutFile expects to stay hidden and never saved as
        // m4_promo.png.
        JsonObject badFile = message(4, "קובץ פגום", 2, "{}", 0);
        badFile.addProperty("File", "promo.png");
        badFile.addProperty("MD5", "00000000000000000000000000000000");
        server.add("messages", badFile);
        server.add("messages", message(5, "הודעה שפגה", 0, "ישנה", now - 3600));
        server.add("messages", message(6, "למחיקה", 0, "הודעה למחיקה", 0));
        // Unlike m4 this image message has no MD5, and its JSON body supplies the text shown above
        // and below the image.
        JsonObject image = message(7, "תמונה", 2, "{\"TopText\":\"למעלה\",\"BottomText\":\"למטה\"}", 0);
        image.addProperty("File", "promo.png");
        server.add("messages", image);
    }

    /**
     * Builds one server message; the id is "m" plus the number, so number 7 gives "m7", the id
     * that read() and file names such as m4_promo.png use.
     */
    private static JsonObject message(int number, String title, int type, String body, long expires) {
        JsonObject m = new JsonObject();
        m.addProperty("Id", "m" + number);
        m.addProperty("Number", number);
        m.addProperty("Title", title);
        m.addProperty("Type", type);
        m.addProperty("Body", body);
        m.addProperty("Expires", expires);
        m.addProperty("ReplyType", 0);
        return m;
    }

    @Test
    public void listShowsValidServerAndEngineMessagesButNotExpiredOnes() {
        MainActivity activity = openMessages();
        for (String title : new String[]{"ברוכים הבאים", "מבצע שירות חורף", "נורת מנוע", "תור למוסך", "תמונה"})
            waitUntil(title, () -> findText(activity, title) != null);
        assertNull(findText(activity, "הודעה שפגה"));
    }

    @Test
    public void failedMd5KeepsTheMessageHiddenAndWithoutFile() {
        MainActivity activity = openMessages();
        assertNull(findText(activity, "קובץ פגום"));
        assertFalse(new File(FilesUtils.ROOT_DIR, "m4_promo.png").exists());
        // still counted as to download, so the list shows the download indicator
        assertEquals(View.VISIBLE, activity.findViewById(R.id.app_action_bar).findViewById(R.id.prgBusy).getVisibility());
    }

    @Test
    public void readingTheUnreadMessagesClearsTheUnreadMark() {
        MainActivity activity = openMessages();
        // The seed's unread m1 and m2 make the main screen show the unread icon rather than the
        // plain one.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.message_unread_img).getVisibility());
        open(activity, "ברוכים הבאים");
        assertNotNull(findText(activity, "תודה שהצטרפתם ליישומון."));
        activity.onBackPressed();
        open(activity, "מבצע שירות חורף");
        activity.onBackPressed();
        // The plain icon comes back only after both unread messages were opened; the null check
        // covers the main screen not being inflated yet.
        waitUntil("no unread mark", () -> activity.findViewById(R.id.message_img) != null
                && activity.findViewById(R.id.message_img).getVisibility() == View.VISIBLE);
        // Both reads must have reached the server's messageReads list, where read() looks for
        // them.
        assertTrue(read("m1") && read("m2"));
        // a restart: the app loads every message from the server again, over the saved rows
        server.add("messages", message(8, "אחרי ההפעלה", 0, "נטענה מחדש", 0));
        // The load is restarted before the new activity, so the app fetches every message again,
        // including m8, which proves the reload happened.
        MessagesRepo.instance().startMessageLoadProcess();
        MainActivity again = startApp();
        waitUntil("the main screen", () -> currentDestination(again) == R.id.mainFragment2);
        View icon = again.findViewById(R.id.message_img);
        (icon.getVisibility() == View.VISIBLE ? icon : again.findViewById(R.id.message_unread_img)).performClick();
        waitUntil("the list as loaded again", () -> findText(again, "אחרי ההפעלה") != null);
        // The reload starts the downloader again, and the list shows the image message only after
        // it runs.
        waitForTheImage(again);
        // The server rows replaced the saved ones, yet m1 keeps no unread dot, so read marks
        // survive the reload.
        assertEquals(View.GONE, row(findText(again, "ברוכים הבאים")).findViewById(R.id.unread_dot_icon).getVisibility());
        waitUntil("no unread mark", () -> again.findViewById(R.id.message_img).getVisibility() == View.VISIBLE);
    }

    @Test
    public void pushReloadsTheMessagesAndItsNotificationOpensTheList() throws Exception {
        MainActivity activity = login(PHONE, PLATE);
        settle();
        // The new message is on the server before the push, so the reload that the push triggers
        // can list it.
        server.add("messages", message(33, "מבצע אביב", 0, "בכל מרכזי השירות", 0));
        // a notification push as the push service hands it to the app's receiver
        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "הודעה חדשה");
        push.putString("gcm.n.body", "מבצע אביב מחכה לכם");
        // The service is built and called directly, as the push library would call it.
        Robolectric.buildService(PushMessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));
        List<Notification> posted = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("הודעה חדשה", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("מבצע אביב מחכה לכם", posted.get(0).extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // Starting the app with the intent saved in the notification's content intent stands for
        // tapping the notification.
        MainActivity opened = startApp(shadowOf(posted.get(0).contentIntent).getSavedIntent());
        waitUntil("the list with the new message", () -> currentDestination(opened) == R.id.messagesListFragment
                && findText(opened, "מבצע אביב") != null);
        waitForTheImage(opened);
    }

    @Test
    public void imageMessageShowsItsDownloadedFileAndOpensFullScreen() {
        MainActivity activity = openMessages();
        open(activity, "תמונה");
        assertNotNull(findText(activity, "למעלה"));
        assertNotNull(findText(activity, "למטה"));
        activity.findViewById(R.id.expand_image_btn).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenMediaActivity.class.getName(), intent.getComponent().getClassName());
        // The extra defaults to true here, so false proves the app set it for an image.
        assertFalse(intent.getBooleanExtra("MEDIA_VIDEO_TYPE", true));
        assertTrue(new File(intent.getStringExtra("MEDIA_PATH")).exists());
        FullScreenMediaActivity fullScreen = Robolectric.buildActivity(FullScreenMediaActivity.class, intent).setup().get();
        // A full screen activity still running means it accepted the media path it was given.
        assertFalse(fullScreen.isFinishing());
        assertEquals(View.VISIBLE, fullScreen.findViewById(R.id.image_view).getVisibility());
    }

    @Test
    public void garageLinkOpensTheTreatmentScreen() {
        MainActivity activity = openMessages();
        open(activity, "תור למוסך");
        TextView text = activity.findViewById(R.id.top_text);
        // The garage link is the first clickable span in the message's top text.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(text);
        waitUntil("the treatment screen", () -> currentDestination(activity) == R.id.orderTreatmentFragment);
    }

    @Test
    public void deletingAMessageRemovesIt() {
        MainActivity activity = openMessages();
        open(activity, "למחיקה");
        activity.findViewById(R.id.delete_img).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The remove button is found by its text inside the confirmation dialog's own view tree.
        findText(dialog.getWindow().getDecorView(), activity.getString(R.string.remove)).performClick();
        waitUntil("the list without it", () -> currentDestination(activity) == R.id.messagesListFragment
                && findText(activity, "למחיקה") == null);
    }

    /**
     * Logs in, opens the list from the main screen's messages icon and runs the downloader the
     * app started, as the system would.
     */
    private static MainActivity openMessages() {
        MainActivity activity = login(PHONE, PLATE);
        View icon = activity.findViewById(R.id.message_img);
        (icon.getVisibility() == View.VISIBLE ? icon : activity.findViewById(R.id.message_unread_img)).performClick();
        waitForTheImage(activity);
        return activity;
    }

    /** Runs the downloader the app started, as the system would, until the list shows the image message. */
    private static void waitForTheImage(MainActivity activity) {
        waitUntil("the image downloaded", () -> {
            // Robolectric records started services without running them, so each poll takes the
            // next recorded intent and runs MediaDownloaderService with it (flags 0, start id 1).
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null)
                Robolectric.buildService(MediaDownloaderService.class, service).create().startCommand(0, 1);
            // The image message appears only once its file is downloaded, so this ends the wait.
            return findText(activity, "תמונה") != null;
        });
    }

    private static void open(MainActivity activity, String title) {
        waitUntil("the list", () -> findText(activity, title) != null);
        // the row, not its title, takes the click
        row(findText(activity, title)).performClick();
        // Checking for the delete button as well waits until the content screen's views exist, not
        // just its destination.
        waitUntil(title, () -> currentDestination(activity) == R.id.messageContentFragment && activity.findViewById(R.id.delete_img) != null);
    }

    /**
     * Climbs from a view to the list row that holds it; the view must be inside a RecyclerView, or
     * the loop runs out of parents.
     */
    private static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView))
            view = (View) view.getParent();
        return view;
    }

    /**
     * True if any read the server received names this message id.
     */
    private static boolean read(String id) {
        for (JsonElement e : server.list("messageReads"))
            if (id.equals(e.getAsJsonObject().get("messageId").getAsString()))
                return true;
        return false;
    }
}
