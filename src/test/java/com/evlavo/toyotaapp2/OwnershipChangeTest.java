/*
 * Covers the two requests a refused activation offers: a new owner change and a leasing client
 * change. refused() logs in with a phone and plate the server refuses, then opens the chosen form.
 * The helpers fill it: a service center, typed fields, server suggestions for city and street, and
 * a gallery photo. send() accepts the terms and returns the mail the server recorded. The new
 * owner test then restarts the app, which resumes the pending change, and logs in with the SMS
 * code. A fresh stub server after each test undoes the ownership changes.
 */
package com.evlavo.toyotaapp2;

import static com.evlavo.toyotaapp2.LoginTest.answerDialog;
import static com.evlavo.toyotaapp2.LoginTest.enter;
import static com.evlavo.toyotaapp2.LoginTest.loginScreen;
import static com.evlavo.toyotaapp2.LoginTest.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.toyotaapp2.activities.MainActivity;
import com.evlavo.toyotaapp2.customs.ToyotaInputField;
import com.evlavo.toyotaapp2.databinding.FragmentOwnershipChangeBinding;

import org.junit.After;
import org.junit.Test;

import java.io.ByteArrayInputStream;

/**
 * The new owner and leasing client requests after a refused activation, and the pending change
 * that ends with the code sent by SMS.
 */
public class OwnershipChangeTest extends AppTestBase {
    static final String NEW_PHONE = "0549876543", CAR = "7654321";

    /** The requests change the car's ownership on the server: the next test gets a fresh one. */
    @After
    public void freshServer() throws Exception {
        // The stub server is restarted on the same port, 8099.
        server.stop();
        server = stubs.server.StubServer.start(8099);
    }

    static MainActivity refused(int choice, int form) {
        MainActivity activity = loginScreen();
        enter(activity, NEW_PHONE, CAR, true);
        waitUntil("the refusal screen", () -> currentDestination(activity) == R.id.loginFailedFragment);
        activity.findViewById(choice).performClick();
        waitUntil("the form", () -> currentDestination(activity) == form && activity.findViewById(R.id.send_btn) != null);
        return activity;
    }

    static RecyclerView agencies(MainActivity activity) {
        View save = activity.findViewById(R.id.save_btn);
        // The service center list is the third child of the save button's parent; with no save
        // button the picker is not open and this returns null.
        return save == null ? null : (RecyclerView) ((ViewGroup) save.getParent()).getChildAt(2);
    }

    /** Picks the first service center in ChangeAgencyFragment, which hands it back to the form. */
    static void agency(MainActivity activity) {
        activity.findViewById(R.id.my_agency_input).performClick();
        waitUntil("the service centers", () -> agencies(activity) != null && agencies(activity).getChildCount() > 0);
        View first = agencies(activity).getChildAt(0);
        String name = ((TextView) first.findViewById(R.id.agencyTitle)).getText().toString();
        first.performClick();
        activity.findViewById(R.id.save_btn).performClick();
        // The form is back once the field starts with the picked center's name.
        waitUntil("the form with the service center", () -> activity.findViewById(R.id.my_agency_input) instanceof ToyotaInputField
                && ((ToyotaInputField) activity.findViewById(R.id.my_agency_input)).getText().startsWith(name));
    }

    static void type(MainActivity activity, int field, String text) {
        ((ToyotaInputField) activity.findViewById(field)).setText(text);
    }

    /**
     * Depth-first search for the first AutoCompleteTextView inside a view; a match deeper in a
     * child is searched twice, once to test it and once to return it.
     */
    static AutoCompleteTextView autoComplete(View view) {
        if (view instanceof AutoCompleteTextView)
            return (AutoCompleteTextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            if (autoComplete(((ViewGroup) view).getChildAt(i)) != null)
                return autoComplete(((ViewGroup) view).getChildAt(i));
        return null;
    }

    /** Types the start of a city or street and taps the first suggestion the server sent. */
    static void pick(MainActivity activity, int field, String start) {
        // The field wraps its text input, so the search finds the box that takes text and shows
        // suggestions.
        AutoCompleteTextView input = autoComplete(activity.findViewById(field));
        input.requestFocus();
        input.setText(start);
        waitUntil("the suggestions", () -> input.getAdapter() != null && input.getAdapter().getCount() > 0);
        // The ListView only serves as the parent argument of the click callback.
        ListView suggestions = new ListView(activity);
        suggestions.setAdapter(input.getAdapter());
        // Passing false sets the text without filtering again, so the suggestions stay as the
        // server sent them.
        input.setText(input.getAdapter().getItem(0).toString(), false);
        // Calling the listener for position 0 picks the first suggestion as a tap would.
        input.getOnItemClickListener().onItemClick(suggestions, null, 0, 0);
    }

    /** Picks a photo from the gallery (the camera and gallery are the device's). */
    static void photo(MainActivity activity) {
        // Both permissions are granted first so the click goes straight to the chooser.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.ImageView).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The picked URI returns three bytes, enough for the app to read it as a photo.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
    }

    /** Accepts the terms and sends; returns the mail the server sent. */
    static String[] send(MainActivity activity) {
        // The mail count is taken before sending, so the mail at that index is the one this
        // request sent.
        int mails = server.mails().size();
        activity.findViewById(R.id.checkbox1).performClick();
        activity.findViewById(R.id.send_btn).performClick();
        // The two dialogs are answered in order, the confirmation and then the success notice.
        answerDialog(R.string.change_ownership_update);
        answerDialog(R.string.dialog_change_owner_success_text);
        waitUntil("the pending change screen", () -> currentDestination(activity) == R.id.changeOwnerFragment);
        return server.mails().get(mails);
    }

    @Test
    public void aNewOwnerRequestIsMailedWithThePhotoAndTheCodeLogsTheNewOwnerIn() throws Exception {
        MainActivity activity = refused(R.id.btn_change_owner, R.id.ownershipChangeFragment);
        agency(activity);
        type(activity, R.id.first_name_input, "נועה");
        type(activity, R.id.last_name_input, "ברק");
        ((FragmentOwnershipChangeBinding) DataBindingUtil.findBinding(activity.findViewById(R.id.send_btn))).idNumberInput.setText("123456782");
        pick(activity, R.id.city_input, "חי");
        pick(activity, R.id.street_input, "הר");
        type(activity, R.id.home_number_input, "7");
        photo(activity);
        String[] mail = send(activity);
        assertEquals(activity.getString(R.string.change_ownership_mail_subject, CAR), mail[1]);
        // Typing "חי" and "הר" picked the first suggestions, giving the address "חיפה הרצל 7" in
        // the mail body.
        assertTrue(mail[2], mail[2].contains("123456782") && mail[2].contains("חיפה הרצל 7") && mail[2].contains(NEW_PHONE));
        // The mail's last entry, the attachment name, shows the photo was sent as a .jpg.
        assertTrue(mail[3].endsWith(".jpg"));

        // Started again, the app resumes the pending change; the code sent by SMS logs in.
        MainActivity again = startApp();
        waitUntil("the pending change screen", () -> currentDestination(again) == R.id.changeOwnerFragment);
        // Sending again asks the server for a new code, which server.otp then returns for the
        // phone.
        again.findViewById(R.id.txtSendAgain).performClick();
        answerDialog(R.string.otp_sent_successfully);
        ((TextView) again.findViewById(R.id.edtOtp)).setText(server.otp(NEW_PHONE));
        again.findViewById(R.id.txtEnter).performClick();
        // Logged in: the new owner, whose details the server does not have yet, is asked for them.
        waitUntil("the details screen", () -> currentDestination(again) == R.id.updateUserDataFragment);
        // The local account for the car now has the new owner's phone.
        assertEquals(NEW_PHONE, query(db -> db.accountDao().getAccountByPlate(CAR)).getPhone());
    }

    @Test
    public void aLeasingClientRequestIsMailedWithThePhoto() {
        MainActivity activity = refused(R.id.btn_leasing_client, R.id.leasingChangeFragment);
        type(activity, R.id.first_name_input, "נועה");
        type(activity, R.id.last_name_input, "ברק");
        // Here the photo is picked before the service center, the reverse of the new owner form.
        photo(activity);
        agency(activity);
        String[] mail = send(activity);
        assertEquals(activity.getString(R.string.change_ownership_leasing_mail_subject, CAR), mail[1]);
        assertTrue(mail[2], mail[2].contains("נועה") && mail[2].contains("ברק") && mail[2].contains(NEW_PHONE));
        assertTrue(mail[3].endsWith(".jpg"));
    }
}
