/*
 * Robolectric tests of the app's start and login flow against the stub server: login with the SMS
 * code, the terms and input checks, a resent code, moving accounts saved in the old
 * shared-preferences format into the Room database, a retry after the server is unreachable, and a
 * refused activation. The helpers fill the login form, read and answer the latest dialog through
 * its title and first button, and run database reads off the main thread. Every wait goes through
 * waitUntil, so server answers arrive while the main looper is advanced.
 */
package com.evlavo.toyotaapp2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.evlavo.toyotaapp2.activities.MainActivity;
import com.evlavo.toyotaapp2.customs.PhoneEditText;
import com.evlavo.toyotaapp2.database.AppDatabase;
import com.evlavo.toyotaapp2.models.AgencyModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

/**
 * Start, login with the one-time code, the saved cars, and the refused activation.
 */
public class LoginTest extends AppTestBase {

    /** A database read off the main thread, as Room wants. */
    static <T> T query(Function<AppDatabase, T> read) throws Exception {
        // Runs the read on the common ForkJoin pool and blocks until it returns. An exception
        // inside the read comes back from get as an ExecutionException.
        return CompletableFuture.supplyAsync(() -> read.apply(AppDatabase.get())).get();
    }

    /** The text on top of the dialog shown last ("" when none is showing). */
    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty string instead of null lets callers compare with equals even when no dialog is
        // up.
        return dialog == null || !dialog.isShowing() ? "" : ((TextView) dialog.findViewById(R.id.dialogTitle)).getText().toString();
    }

    /** Waits for the dialog with this text and presses its first button. */
    static void answerDialog(int text) {
        String expected = RuntimeEnvironment.getApplication().getString(text);
        waitUntil("the dialog \"" + expected + "\"", () -> expected.equals(dialogText()));
        // button0 is the first button. The click is not followed by idling; the caller's next
        // waitUntil advances the looper.
        ShadowDialog.getLatestDialog().findViewById(R.id.button0).performClick();
    }

    /** Fills the login screen and presses enter. */
    static void enter(MainActivity activity, String phone, String plate, boolean terms) {
        ((PhoneEditText) activity.findViewById(R.id.phone_input)).setText(phone);
        ((EditText) activity.findViewById(R.id.plate_input)).setText(plate);
        if (terms)
            activity.findViewById(R.id.checkbox1).performClick();
        activity.findViewById(R.id.enter_btn).performClick();
    }

    static MainActivity loginScreen() {
        MainActivity activity = startApp();
        waitUntil("the login screen", () -> currentDestination(activity) == R.id.loginFragment);
        return activity;
    }

    @Test
    public void theCodeSentBySmsLogsInSavesTheCarAndLoadsTheAgencies() throws Exception {
        login(PHONE, PLATE);
        assertEquals(PHONE, query(db -> db.accountDao().getAccountByPlate(PLATE)).getPhone());
        // The agencies are read through the station id 101. The garage id checked below is M101.
        LiveData<AgencyModel> agency = AppDatabase.get().agencyDao().getAgencyByStaionId("101");
        // A no-op observer keeps the LiveData active; otherwise the value would never be loaded
        // and the wait below could not end.
        agency.observeForever(a -> { });
        waitUntil("the agencies with their garage ids", () -> agency.getValue() != null && "M101".equals(agency.getValue().getMosachitID()));
    }

    @Test
    public void theTermsShowEmptyFieldsAndAWrongCodeAreRefusedAndTheCodeCanBeSentAgain() {
        MainActivity activity = loginScreen();
        // The link is clicked on every pass, because the terms text comes from the CMS and may not
        // have arrived when the dialog first opens.
        waitUntil("the general terms from the CMS", () -> {
            activity.findViewById(R.id.linked_txt).performClick();
            return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogBody)).getText().toString().contains("תקנון שימוש");
        });
        // The terms dialog is closed before the empty-form check, so the next dialog read is the
        // validation message.
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_btn).performClick();
        // Pressed with both fields empty: the phone is the first field checked.
        activity.findViewById(R.id.enter_btn).performClick();
        answerDialog(R.string.wrong_phone_message);
        // Valid phone and plate but the terms left unticked, which gives the terms message.
        enter(activity, PHONE, PLATE, false);
        answerDialog(R.string.terms_not_approved_message);
        activity.findViewById(R.id.checkbox1).performClick();
        activity.findViewById(R.id.enter_btn).performClick();
        waitUntil("the code screen", () -> currentDestination(activity) == R.id.otpFragment);
        // The first code is kept so it can be compared with the resent one.
        String first = server.otp(PHONE);
        EditText code = activity.findViewById(R.id.otp_input);
        // No submit button is pressed: entering a wrong five-character code is enough for the
        // screen to check it.
        code.setText("00000");
        answerDialog(R.string.wrong_otp_title);
        // After the refusal the code field is emptied for a new attempt.
        assertEquals("", code.getText().toString());
        activity.findViewById(R.id.no_otp_btn).performClick();
        answerDialog(R.string.otp_sent_successfully);
        // The resend must give the server a new code; the old one is not reused.
        assertNotEquals(first, server.otp(PHONE));
        code.setText(server.otp(PHONE));
        waitUntil("the main screen", () -> currentDestination(activity) == R.id.mainFragment2);
    }

    @Test
    public void theCodeSentAgainBeforeAnyWasTypedLogsIn() {
        MainActivity activity = loginScreen();
        enter(activity, PHONE, PLATE, true);
        waitUntil("the code screen", () -> currentDestination(activity) == R.id.otpFragment);
        String first = server.otp(PHONE);
        activity.findViewById(R.id.no_otp_btn).performClick();
        answerDialog(R.string.otp_sent_successfully);
        assertNotEquals(first, server.otp(PHONE));
        ((EditText) activity.findViewById(R.id.otp_input)).setText(server.otp(PHONE));
        waitUntil("the main screen", () -> currentDestination(activity) == R.id.mainFragment2);
    }

    /** Saves accounts the way older versions of the app did. */
    static void oldAccounts(String... plateAndPhone) {
        // The arguments alternate plate and phone, so they must come in pairs. For example
        // ("1","2") gives [{"plate":"1","phone":"2","imageUrl":"","pdfUrl":""}].
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < plateAndPhone.length; i += 2)
            json.append(i > 0 ? "," : "").append("{\"plate\":\"").append(plateAndPhone[i]).append("\",\"phone\":\"")
                    .append(plateAndPhone[i + 1]).append("\",\"imageUrl\":\"\",\"pdfUrl\":\"\"}");
        // commit() writes synchronously, so the accounts are stored before the test calls
        // startApp.
        RuntimeEnvironment.getApplication().getSharedPreferences("accounts", Context.MODE_PRIVATE).edit()
                .putString("accounts", json.append("]").toString()).commit();
    }

    @Test
    public void startMigratesTheOldAccountsDropsARefusedCarAndLogsTheNextOneIn() throws Exception {
        // The first pair is a car the server refuses; the second is the seeded car that logs in.
        oldAccounts("9999999", "0500000000", PLATE, PHONE);
        MainActivity activity = startApp();
        waitUntil("the main screen", () -> currentDestination(activity) == R.id.mainFragment2);
        // The refused car is not moved into the database.
        assertNull(query(db -> db.accountDao().getAccountByPlate("9999999")));
        assertEquals(PHONE, query(db -> db.accountDao().getAccountByPlate(PLATE)).getPhone());
    }

    @Test
    public void startOffersARetryWhenTheServerCannotBeReached() throws Exception {
        oldAccounts(PLATE, PHONE);
        // The server is stopped before the app starts, so the first call at start fails with the
        // connection error.
        server.stop();
        MainActivity activity = startApp();
        waitUntil("the network error", () -> activity.getString(R.string.conn_error).equals(dialogText()));
        // The server is restarted before the retry is pressed and put back in the shared field for
        // the tests that follow.
        server = stubs.server.StubServer.start(8099);
        answerDialog(R.string.conn_error);
        waitUntil("the main screen", () -> currentDestination(activity) == R.id.mainFragment2);
    }

    @Test
    public void aRefusedActivationOffersTheServiceLineAndTheWayBack() {
        MainActivity activity = loginScreen();
        // An unknown phone with a seeded plate gets the refusal screen instead of the code screen.
        enter(activity, "0541234567", PLATE, true);
        waitUntil("the refusal screen", () -> currentDestination(activity) == R.id.loginFailedFragment);
        activity.findViewById(R.id.btn_dial_service).performClick();
        // Read without polling: the dial intent is already queued when performClick returns.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals("tel:" + activity.getString(R.string.contact_phone_number), dial.getData().toString());
        activity.findViewById(R.id.btn_login).performClick();
        waitUntil("the login screen", () -> currentDestination(activity) == R.id.loginFragment);
    }
}
