/*
 * Robolectric tests that log a seeded account in against the stub server, go to each
 * car-information screen through the bottom bar or the drawer, and check what those screens show
 * and which outside activities they start. open and fromDrawer do the login and navigation. click
 * performs a click and then advances the main looper 500 ms so that posted work runs. started
 * polls for and consumes the next started intent. sendHistory and dialogShows drive the latest
 * dialog. The expected texts, dates, phone numbers and tokens are the stub server's seeded data.
 */
package com.evlavo.toyotaapp2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.evlavo.toyotaapp2.activities.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

/**
 * Car information: recall, service history and its e-mail, manuals, warning lights,
 * tips and the service line.
 */
public class CarInfoTest extends AppTestBase {
    /** A car with an open recall and no service history. */
    private static final String AVI = "0522223344", AVI_PLATE = "1234567";

    @Test
    public void recallIsListedAndLeadsToBookingOrTheDealer() {
        // AVI's car is the seeded one with an open recall. PHONE's car has none, which noRecall
        // relies on.
        MainActivity a = open(AVI, AVI_PLATE, R.id.txtRecall, R.id.recallFragment);
        waitUntil("the recall", () -> findText(a, "החלפת מנפח כרית אוויר נוסע") != null);
        click(a.findViewById(R.id.txtCallAgency));
        // The dial intent is taken off the started-activity queue before booking is pressed, so
        // later reads see only what booking starts.
        assertEquals("tel:03-6000001", started(a).getDataString());
        click(a.findViewById(R.id.order_treatment_btn));
        // this car has appointments already, so the calendar shows them first
        waitUntil("the appointments", () -> currentDestination(a) == R.id.orderListTreatmentFragment);
        // The calendar is not current here: it sits in the back stack under the appointments list,
        // so CAUSE is read from that entry's arguments.
        assertEquals("החלפת מנפח כרית אוויר נוסע", a.getNavController().getBackStackEntry(R.id.orderCalenderFragment).getArguments().getString("CAUSE"));
    }

    @Test
    public void noRecall() {
        MainActivity a = open(PHONE, PLATE, R.id.txtRecall, R.id.recallFragment);
        waitUntil("no recall", () -> a.findViewById(R.id.holderNoRecall).getVisibility() == View.VISIBLE);
        // The plate 1122334 is expected in the message grouped as 11-223-34, in 2-3-2 digits.
        assertEquals(a.getString(R.string.no_recall_message, "11-223-34"), text(a, R.id.txt_no_recall_message));
        // With no recall there is nothing to book, so the booking button is GONE.
        assertEquals(View.GONE, a.findViewById(R.id.order_treatment_btn).getVisibility());
    }

    @Test
    public void historyCardsOpenCloseAndAreSentByMail() {
        MainActivity a = open(PHONE, PLATE, R.id.txtHistory, R.id.vehicleHistoryFragment);
        // The first card's date shows that the history has loaded before the cards are inspected.
        waitUntil("the cards", () -> findText(a, "12.03.2024") != null);
        assertNotNull(findText(a, "טיפול 15,000, החלפת מסנן אוויר, בדיקת מערכת הבלמים:\nרפידות קדמיות הוחלפו\nדיסקים תקינים"));
        assertNotNull(findText(a, "05.04.2023"));
        // The expand button is awaited separately from the cards.
        waitUntil("the full-details button", () -> findText(a, a.getString(R.string.history_show_more)) != null);
        TextView more = findText(a, a.getString(R.string.history_show_more));
        click(more);
        // The description is looked up through the button's parent, so it belongs to the same card
        // as the button.
        TextView desc = ((View) more.getParent()).findViewById(R.id.card_desc_txt);
        // One click expands the description to 25 lines; the second click collapses it back to 2.
        assertEquals(25, desc.getMaxLines());
        click(more);
        assertEquals(2, desc.getMaxLines());

        sendHistory(a, "dana.new@mail.example");
        waitUntil("sent", () -> dialogShows(R.string.history_sent_to_given_email_success));
        // The newest stored mail is the last one in the list. Here index 0 holds the address and
        // index 2 the body, whose fields are joined by <BR/>.
        String[] mail = server.mails().get(server.mails().size() - 1);
        assertEquals("dana.new@mail.example", mail[0]);
        assertTrue(mail[2].startsWith("12.03.2024<BR/>מרכז שירות חיפה<BR/>"));

        // The count is taken before the invalid send, so the assertion below proves that nothing
        // was mailed.
        int sent = server.mails().size();
        // An address without an @ gets the failure dialog, and the server's mail list stays the
        // same length.
        sendHistory(a, "dana.mail.example");
        waitUntil("refused", () -> dialogShows(R.string.history_sent_to_given_email_fail));
        assertEquals(sent, server.mails().size());
    }

    @Test
    public void emptyHistoryShowsTheServersWord() {
        MainActivity a = open(AVI, AVI_PLATE, R.id.txtHistory, R.id.vehicleHistoryFragment);
        // The empty-history text is the server's response shown as it is.
        waitUntil("the word", () -> findText(a, "לא נמצאה היסטוריית טיפולים") != null);
    }

    @Test
    public void manualOfTheCarsModelOpensAsPdf() {
        MainActivity a = open(PHONE, PLATE, R.id.txtCarBook, R.id.carBookListFragment);
        waitUntil("the manual", () -> findText(a, "ספר רכב") != null);
        // The label's parent row is what handles the click.
        click((View) findText(a, "ספר רכב").getParent());
        Intent pdf = started(a);
        assertEquals("application/pdf", pdf.getType());
        // The PDF is opened by URL: the server_url resource, the manual-download action and the
        // model's token.
        assertEquals(a.getString(R.string.server_url) + "/cms/api.php?action=getPdfManualListToDownload&token=man42&toDownload=show",
                pdf.getDataString());
    }

    @Test
    public void warningLightsRedFirstThenDetailBookingAndDealer() {
        MainActivity a = open(PHONE, PLATE, R.id.txtIndicatorLight, R.id.indicatorLightsFragment);
        waitUntil("the lights", () -> findText(a, "תאורה ראשית") != null);
        // The label's grandparent is the grid. Its first three children must be red, orange and
        // green, checked by index.
        ViewGroup grid = (ViewGroup) findText(a, "לחץ שמן").getParent().getParent();
        String[] redOrangeGreen = {"לחץ שמן", "לחץ אוויר בצמיגים", "תאורה ראשית"};
        for (int i = 0; i < 3; i++)
            assertNotNull(findText(grid.getChildAt(i), redOrangeGreen[i]));
        // The row holding the label is clicked, which opens the light's detail screen.
        click((View) findText(a, "לחץ אוויר בצמיגים").getParent());
        waitUntil("the light", () -> currentDestination(a) == R.id.indicatorLightContentFragment);
        assertNotNull(findText(a, "לחץ האוויר באחד הצמיגים נמוך.\nיש לבדוק ולנפח."));
        click(a.findViewById(R.id.txtCallAgency));
        // This dealer number differs from the recall screen's, since it comes from this car's
        // data.
        assertEquals("tel:04-8000001", started(a).getDataString());
        click(a.findViewById(R.id.order_treatment_btn));
        waitUntil("the calendar", () -> currentDestination(a) == R.id.orderCalenderFragment);
        // Unlike the recall case, this car goes straight to the calendar, so CAUSE is read from
        // the current entry.
        assertEquals("לחץ אוויר בצמיגים", a.getNavController().getCurrentBackStackEntry().getArguments().getString("CAUSE"));
    }

    /** The device's WebView, which here only notes the page posted to it. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * Body of the last postUrl call as text; null until the page posts.
         */
        String posted;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            // Routed through loadUrl so that getLastLoadedUrl reports the posted address as well.
            loadUrl(url);
            posted = new String(postData);
        }
    }

    @Test
    @Config(shadows = PostingWebView.class)
    public void tipsPageAndWhatsAppLink() {
        MainActivity a = fromDrawer(R.id.item_info, R.id.tipsFragment);
        WebView web = a.findViewById(R.id.tips_webview);
        assertEquals(a.getString(R.string.server_url) + "/cms/tipsAndInfo.php", shadowOf(web).getLastLoadedUrl());
        // The tips page is loaded by POST with the brand id as its body.
        assertEquals("brandID=7", ((PostingWebView) Shadow.extract(web)).posted);
        // The link is handed straight to the page's WebViewClient, as a tap in the page would. The
        // app rewrites it to the app's own URI scheme and starts that.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://api.whatsapp.com/send?phone=972500000000");
        assertEquals("whatsapp://send?phone=972500000000", started(a).getDataString());
    }

    @Test
    public void serviceLineDials() {
        MainActivity a = fromDrawer(R.id.item_contact, R.id.toyotaServiceFragment);
        click(a.findViewById(R.id.dial_btn));
        Intent dial = started(a);
        // ACTION_DIAL opens the dialer with the number filled in and places no call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + a.getString(R.string.contact_phone_number), dial.getDataString());
    }

    /** Logs in, opens My Toyota from the bottom bar and there the entry of that id. */
    private static MainActivity open(String phone, String plate, int entry, int dest) {
        MainActivity a = login(phone, plate);
        // btn4 is the bottom-bar tab for My Toyota. Its screen must be current before the entry id
        // can be found and clicked.
        click(a.findViewById(R.id.btn4));
        waitUntil("my toyota", () -> currentDestination(a) == R.id.myToyotaFragment);
        click(a.findViewById(entry));
        waitUntil("the screen", () -> currentDestination(a) == dest);
        return a;
    }

    private static MainActivity fromDrawer(int entry, int dest) {
        MainActivity a = login(PHONE, PLATE);
        // btn5 opens the drawer, whose entry is clicked next.
        click(a.findViewById(R.id.btn5));
        click(a.findViewById(entry));
        waitUntil("the screen", () -> currentDestination(a) == dest);
        return a;
    }

    private static void sendHistory(MainActivity a, String address) {
        click(a.findViewById(R.id.imgSendEmail));
        // The dialog opened by the click just above is the latest one, since click has already
        // idled the looper.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.email_input)).setText(address);
        // button0 is the dialog's confirm button.
        click(dialog.findViewById(R.id.button0));
    }

    /** The next activity the app starts (dialer, viewer, ...). */
    private static Intent started(MainActivity a) {
        Intent[] intent = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so the lambda stores it as it
        // polls. Polling is needed because some starts happen only after a server answer.
        waitUntil("an activity started", () -> (intent[0] = shadowOf(a).getNextStartedActivity()) != null);
        return intent[0];
    }

    private static boolean dialogShows(int text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that has been dismissed counts as not showing, even if its text still matches.
        return dialog.isShowing() && findText(dialog.getWindow().getDecorView(), dialog.getContext().getString(text)) != null;
    }

    private static void click(View view) {
        view.performClick();
        // 500 ms of looper time, not real time, lets the click's navigation and posted work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
