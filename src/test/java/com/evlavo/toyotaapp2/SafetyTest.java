/*
 * Tests the driving-safety screens. openSafety logs in to the main app, accepts the safety terms
 * when they are asked for, and takes the Intent the main activity started. It builds
 * insurance.MainActivity from that Intent with Robolectric and keeps it in the safety field that
 * every helper reads. Each test then logs in, either through the prefilled cross-app login or with
 * a user name and password, and waits for the rule list. It asserts scores, calendar trips, map
 * markers, rules and contacts, reading rule state straight from the Telematics part of the stub
 * server.
 */
package com.evlavo.toyotaapp2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import insurance.MainActivity;
import insurance.calendar.views.CalendarCell;
import insurance.utils.AESCrypt;
import insurance.utils.SharedPrefs;
import stubs.server.StubServer;
import stubs.server.Telematics;

/**
 * The driving-safety screens, opened the way IntentHelper.openSafety opens them, against the
 * telematics part of the server replacement.
 */
public class SafetyTest extends AppTestBase {

    /**
     * Set by openSafety. Every test calls it, directly or through crossAppLogin, before any helper
     * that reads this field.
     */
    private MainActivity safety;

    /** Logs the car in, opens safety from the drawer and starts the screen with the intent it built. */
    private void openSafety() {
        // Fully qualified because the simple name MainActivity refers to the imported insurance
        // activity.
        com.evlavo.toyotaapp2.activities.MainActivity main = login(PHONE, PLATE);
        main.findViewById(R.id.btn5).performClick();
        // Taps are ignored while the drawer opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        main.findViewById(R.id.item_safety).performClick();
        // The safety terms are asked for until this version is accepted.
        waitUntil("the safety terms", () -> shadowOf(main).peekNextStartedActivity() != null || terms() != null);
        // Skipped when the terms were already accepted, so the same helper works in both states.
        if (terms() != null)
            terms().findViewById(R.id.button0).performClick();
        waitUntil("the safety screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        // The started Intent was only peeked at while waiting; getNextStartedActivity takes it
        // here, and setup drives the new activity through creation to resumed.
        safety = Robolectric.buildActivity(MainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The cross-app login stops until the terms are accepted.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
    }

    /**
     * Fills both fields, ticks f_check_box and sends. The result is left to the caller, which
     * either waits with loggedIn or reads the field error.
     */
    private void logIn(String user, String password) {
        ((TextInputLayout) safety.findViewById(R.id.f_login_username)).getEditText().setText(user);
        ((TextInputLayout) safety.findViewById(R.id.f_login_password)).getEditText().setText(password);
        click(R.id.f_check_box);
        click(R.id.f_send_btn);
    }

    /** The asset a typeface was loaded from. */
    private static String font(Typeface typeface) {
        // Robolectric's typeface shadow keeps the family name the typeface was created with; for
        // these views that is the asset path, e.g. font/Blender_Bold.otf.
        return shadowOf(typeface).getFontDescription().getFamilyName();
    }

    private static Dialog terms() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Any showing dialog that has a button0 counts as the terms dialog; anything else gives
        // null.
        return d != null && d.isShowing() && d.findViewById(R.id.button0) != null ? d : null;
    }

    /** Accepts the terms and sends the prefilled platform id and device id. */
    private void crossAppLogin() {
        // Nothing is typed: the send goes out with the values the screen was started with.
        openSafety();
        click(R.id.f_check_box);
        click(R.id.f_send_btn);
        loggedIn();
    }

    private void loggedIn() {
        // Logged in means the rule list exists and already has a row, which needs the server's
        // answer.
        waitUntil("the score", () -> safety.findViewById(R.id.i_main_notification_rule_list) != null
                && ((ViewGroup) safety.findViewById(R.id.i_main_notification_rule_list)).getChildCount() > 0);
    }

    private void click(int id) {
        safety.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) safety.findViewById(id)).getText().toString();
    }

    /**
     * Depth first, testing a parent before its children and returning the first match; the
     * instanceof check means a leaf view is only tested itself.
     */
    private static View find(View v, Predicate<View> p) {
        if (p.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), p);
            if (f != null) return f;
        }
        return null;
    }

    private View rule(int i) {
        // Rows by position: in these tests row 0 is the rule with id 301 and row 1 the rule with
        // id 302.
        return ((ViewGroup) safety.findViewById(R.id.i_main_notification_rule_list)).getChildAt(i);
    }

    /** The car's rules as the server holds them. */
    private static String rules() {
        // Asks the Telematics stub directly for the seeded account's rules and returns its raw
        // text, so assertions match tag runs such as <RuleID>301</RuleID><IsActive>true.
        return Telematics.instance().answer("GetUserPlatformRuleAlerts",
                Map.of("UserName", "700100", "Password", "", "Platformid", "700100"));
    }

    @Test
    public void crossAppLoginShowsTheMonthScoreDialsAndLogsOut() {
        crossAppLogin();
        // One braking event this month: 100 - 6, green band; 18.2 + 21.6 km.
        assertEquals("94", text(R.id.i_top_background_numeric_score));
        // The status bar takes the colour of the score band.
        assertEquals(ContextCompat.getColor(safety, R.color.headerGreen), safety.getWindow().getStatusBarColor());
        assertEquals(5, ((ViewGroup) safety.findViewById(R.id.f_main_LinearList)).getChildCount());
        // Tapping the km label switches the big number to distance: 18.2 + 21.6 = 39.8, shown
        // rounded as 40.
        click(R.id.i_top_background_km_text);
        assertEquals("40", text(R.id.i_top_background_numeric_score));

        click(R.id.i_main_contact_us_call_insurance);
        // The insurer button starts a dial Intent carrying the insurer's number.
        assertEquals("tel:0000000002", shadowOf(safety).getNextStartedActivity().getDataString());

        // The logout control is found by its content description, as the test has no id to find it
        // by.
        find(safety.getWindow().getDecorView(), v -> "התנתקות".equals(v.getContentDescription())).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the logout confirmation before the login form is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(safety.findViewById(R.id.f_login_username).isShown());
        // Logging out empties the first element of the stored user.
        assertEquals("", new SharedPrefs(safety).getUser()[0]);
    }

    @Test
    public void manualLoginRemembersTheUserAndPicksMonthsAndCars() throws Exception {
        openSafety();
        logIn("demo", "demo1234");
        loggedIn();
        // The stored user name is kept encrypted; decrypting it gives back the name typed.
        assertEquals("demo", AESCrypt.decrypt("AES_KEY_PLACEHOLDER", new SharedPrefs(safety).getUser()[0]));
        // This month: speed, acceleration and a right turn.
        assertEquals("82", text(R.id.i_top_background_numeric_score));

        // Last month: three speed events, two brakings, a left turn: orange band.
        click(R.id.i_top_menu_month_select);
        ((ViewGroup) safety.findViewById(R.id.i_top_menu_month_list)).getChildAt(2).performClick();
        waitUntil("last month", () -> text(R.id.i_top_background_numeric_score).equals("54"));
        assertEquals(ContextCompat.getColor(safety, R.color.headerYellow), safety.getWindow().getStatusBarColor());
        // Child 0 of the month list picks the whole year, whose label is a fixed string resource.
        click(R.id.i_top_menu_month_select);
        ((ViewGroup) safety.findViewById(R.id.i_top_menu_month_list)).getChildAt(0).performClick();
        String year = safety.getString(R.string.flavored_main_fragment_top_picker_bottom_line);
        waitUntil("the year", () -> text(R.id.i_top_menu_month_name).equals(year));

        click(R.id.i_top_menu_vehicle_select);
        ((ViewGroup) safety.findViewById(R.id.i_top_menu_vehicle_list)).getChildAt(1).performClick();
        // Switching car reloads the plate and the score separately, so each is waited for on its
        // own.
        waitUntil("the second car", () -> text(R.id.i_top_menu_vehicle_number).equals("7654321"));
        waitUntil("its score", () -> text(R.id.i_top_background_numeric_score).equals("100"));
        assertEquals(1, ((ViewGroup) safety.findViewById(R.id.i_main_notification_rule_list)).getChildCount());
    }

    @Test
    public void anEmptyFieldOrAWrongPasswordIsRefused() {
        openSafety();
        // clickLink fires the first clickable span in the agreement text, which opens an alert
        // dialog with a WebView.
        clickLink(safety.findViewById(R.id.f_login_agreement_text));
        // The WebView loads the agreement page from the app's assets.
        WebView agreement = (WebView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertEquals("file:///android_asset/agreement.html", shadowOf(agreement).getLastLoadedUrl());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        TextInputLayout user = safety.findViewById(R.id.f_login_username), password = safety.findViewById(R.id.f_login_password);
        // Checks the button, the hint and both edit fields against the font assets they are set
        // with.
        assertEquals("font/Blender_Bold.otf", font(((TextView) safety.findViewById(R.id.f_send_btn)).getTypeface()));
        assertEquals("font/Blender_Regular.otf", font(user.getTypeface()));
        assertEquals("font/Blender_Regular.otf", font(user.getEditText().getTypeface()));
        assertEquals("font/Blender_Regular.otf", font(password.getEditText().getTypeface()));

        // An empty user name is refused with an error on the user name field.
        logIn("", "demo1234");
        assertEquals("שדה לא יכול להיות ריק",
                ((TextInputLayout) safety.findViewById(R.id.f_login_username)).getError().toString());

        ((TextInputLayout) safety.findViewById(R.id.f_login_username)).getEditText().setText("demo");
        ((TextInputLayout) safety.findViewById(R.id.f_login_password)).getEditText().setText("wrong");
        click(R.id.f_send_btn);
        // A wrong password brings an alert dialog whose message holds a phone link.
        waitUntil("the bad-login dialog", () -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Its link dials the line that answers at this hour.
        clickLink((TextView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView());
        assertTrue(shadowOf(safety).getNextStartedActivity().getDataString().startsWith("tel:"));
        // Confirming the bad-login dialog finishes the whole safety activity, not only the dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(safety.isFinishing());
    }

    private static void clickLink(TextView view) {
        Spanned text = (Spanned) view.getText();
        // Expects at least one ClickableSpan and fires the first, calling onClick as a tap on the
        // link would.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(view);
    }

    @Test
    public void aDayOfTheCalendarShowsItsTripsAndTheirEvents() {
        crossAppLogin();
        // The month of each cell's Calendar tag is compared with now, so the test follows whatever
        // month it runs in.
        Calendar now = Calendar.getInstance();
        // Day 1 of this month, once its trips' bullet is shown.
        Predicate<View> first = v -> v instanceof CalendarCell && v.getTag() != null
                && ((Calendar) v.getTag()).get(Calendar.DAY_OF_MONTH) == 1
                && ((Calendar) v.getTag()).get(Calendar.MONTH) == now.get(Calendar.MONTH)
                && v.findViewById(R.id.i_calendar_cell_bullet).getBackground() != null;
        View pager = safety.findViewById(R.id.v_control_calendar_view_pager);
        // The lookup is repeated after the wait, since the matching cell must be found again
        // before it is tapped.
        waitUntil("this month's trips", () -> find(pager, first) != null);
        find(pager, first).performClick();
        ViewGroup trips = safety.findViewById(R.id.calendar_extended_list);
        // A morning title row, then the trip from Haifa.
        waitUntil("the day's trips", () -> trips.getChildCount() > 1);
        TextView start = trips.getChildAt(1).findViewById(R.id.r_calendar_event_start);
        // The trip row shows its start time and place.
        assertEquals("08:10 חיפה", start.getText().toString());
        trips.getChildAt(1).performClick();
        View events = safety.findViewById(R.id.i_event_extend_header);
        waitUntil("the trip's events", () -> events.getVisibility() == View.VISIBLE);
        waitUntil("the trip's start", () -> text(R.id.i_event_extend_title_disc).equals("התחלה ב08:10 חיפה"));
        ViewGroup side = safety.findViewById(R.id.i_event_extend_marker_list);
        waitUntil("its event in the side list", () -> side.getChildCount() == 1);
        GoogleMap map = map(safety.findViewById(R.id.i_event_extend_map));
        Supplier<String> header = () -> text(R.id.i_event_extend_title_disc) + ";" + text(R.id.i_event_extend_title_event_name)
                + ";" + text(R.id.i_event_extend_title_speed);
        // The header the braking event is expected to show: place and time, event name, and speed
        // with the km/h unit.
        String braking = "08:21 דרך העצמאות;בלימות;54 " + safety.getString(R.string.kmh);
        // start, end, then the event's marker
        assertTrue(map.clickMarker(map.getMarkers().get(2)));
        assertEquals(braking, header.get());
        // Marker 0 is the trip start; its event and speed parts are empty, hence the trailing
        // ';;'.
        map.clickMarker(map.getMarkers().get(0));
        assertEquals("08:10 התחלה בחיפה;;", header.get());
        // The side-list row selects the same event as marker 2.
        side.getChildAt(0).performClick();
        assertEquals(braking, header.get());
    }

    @Test
    public void rulesToggleAndTheirContactsAreAddedAndDeleted() {
        crossAppLogin();
        // Row 1 is the rule with id 302.
        CheckBox night = rule(1).findViewById(R.id.r_alert_rule_check_box);
        night.performClick();
        // The check box is read only once it shows again, the same sign the failure test waits on
        // after a toggle.
        waitUntil("the rule on", night::isShown);
        assertTrue(night.isChecked());
        // The server now holds rule 302 as active.
        assertTrue(rules().contains("נסיעת לילה</Rulename><RuleID>302</RuleID><IsActive>true"));

        // No contacts yet: a toast, and the screen stays.
        rule(1).findViewById(R.id.r_alert_rule_name).performLongClick();
        assertEquals("אין התראות לאירוע זה", ShadowToast.getTextOfLatestToast());
        assertTrue(!safety.isFinishing() && rule(1).isShown());

        // A short tap on the rule name opens the add-contact dialog.
        rule(1).findViewById(R.id.r_alert_rule_name).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        assertEquals("font/Blender_Bold.otf", font(((TextView) add.findViewById(R.id.d_new_contact_add_btn)).getTypeface()));
        assertEquals("font/Blender_Bold.otf", font(((TextView) add.findViewById(R.id.d_new_contact_cancel_btn)).getTypeface()));
        // Only SMS is switched on, so the stored contact has IsSms true and IsEmail false.
        add.findViewById(R.id.d_new_contact_sms_switch).performClick();
        type(add, R.id.d_new_contact_name, "יוסי");
        type(add, R.id.d_new_contact_phone, "0541234567");
        type(add, R.id.d_new_contact_email, "yossi@example.com");
        add.findViewById(R.id.d_new_contact_add_btn).performClick();
        waitUntil("the contact on the rule", () -> rules().contains("<Contactname>יוסי"));
        assertTrue(rules().contains("<Contactphone>0541234567</Contactphone><IsSms>true</IsSms><IsEmail>false</IsEmail>"));

        // The list is built again with the contact: a long press lists it, a long press on it deletes it.
        waitUntil("the new list", () -> rule(1).findViewById(R.id.r_alert_rule_check_box) != night);
        rule(1).findViewById(R.id.r_alert_rule_name).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup contacts = ShadowDialog.getLatestDialog().findViewById(R.id.d_alert_contact_list_list);
        TextView contact = contacts.getChildAt(0).findViewById(R.id.r_alert_contact_name);
        assertEquals("יוסי", contact.getText().toString());
        assertEquals("פעיל", ((TextView) contacts.getChildAt(0).findViewById(R.id.r_alert_contact_phone_active)).getText().toString());
        assertEquals("לא פעיל", ((TextView) contacts.getChildAt(0).findViewById(R.id.r_alert_contact_email_active)).getText().toString());
        // A long press on the contact asks for confirmation, and the positive button deletes it
        // from the server.
        contacts.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitUntil("the contact deleted", () -> !rules().contains("יוסי"));
    }

    private static void type(Dialog d, int id, String text) {
        ((TextInputLayout) d.findViewById(id)).getEditText().setText(text);
    }

    @Test
    public void aFailedRuleToggleRevertsTheSwitch() throws Exception {
        crossAppLogin();
        CheckBox speed = rule(0).findViewById(R.id.r_alert_rule_check_box);
        // With the stub server stopped, the toggle request cannot succeed.
        server.stop();
        try {
            speed.performClick();
            waitUntil("the switch back", speed::isShown);
        } finally {
            // Restarted in finally so later tests get a server even if the wait fails; this
            // replaces the shared server field.
            server = StubServer.start(8099);
        }
        // Reverting must not send the old state again.
        Thread.sleep(300);
        // Runs any work still posted after the failure before the switch is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(speed.isChecked() && speed.isShown());
        // Rule 301 is still active on the server, as before the tap, and the box is checked again.
        assertTrue(rules().contains("<RuleID>301</RuleID><IsActive>true"));
    }
}
