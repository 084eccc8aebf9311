/*
 * Drives the accident flow in MainActivity under Robolectric: the dial buttons, the photo step
 * with its picker rows, the details step with date, location and comment, and the final mail step.
 * The helpers build on each other (openAccident, then openDocs, openDetails and openFinish), so
 * each test starts at its step with the earlier steps filled in. The AccidentReport singleton
 * carries answers between steps and is cleared before each test. The tall screen qualifier gives
 * lists room to lay out more rows as children, which the helpers read through the view tree.
 */
package com.evlavo.toyotaapp2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.toyotaapp2.activities.MainActivity;
import com.evlavo.toyotaapp2.customs.ImagePickerLayout;
import com.evlavo.toyotaapp2.customs.ToyotaInputField;
import com.evlavo.toyotaapp2.models.AccidentReport;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Accident: the emergency numbers, the report's photos, its details and sending it by
 * the device's mail app.
 */
@Config(qualifiers = "h1500dp")
public class AccidentTest extends AppTestBase {

    /** A new process: no report from an earlier test. */
    @Before
    public void noReportYet() {
        // Without this, answers left in the static report by an earlier test in the same JVM would
        // fill the steps.
        AccidentReport.clearInstance();
    }

    @Test
    public void emergencyNumbersAreDialledAndAReportStarts() {
        MainActivity a = openAccident();
        // Buttons and expected numbers are matched by index; the third number is the app's contact
        // number from resources.
        int[] buttons = {R.id.police_btn, R.id.mada_btn, R.id.dial_btn};
        String[] numbers = {"100", "101", a.getString(R.string.contact_phone_number)};
        for (int i = 0; i < buttons.length; i++) {
            click(a.findViewById(buttons[i]));
            // Each click must start one dial intent; getNextStartedActivity consumes it, so the
            // next pass of the loop reads the next one.
            Intent dial = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:" + numbers[i], dial.getDataString());
        }
        click(a.findViewById(R.id.report_button));
        waitUntil("the photos step", () -> currentDestination(a) == R.id.accidentDocsFragment);
    }

    @Test
    public void photosAreTakenPickedAndRemoved() {
        MainActivity a = openDocs();
        click(a.findViewById(R.id.continue_btn));
        // Continuing with no photos fails on the first required photo, the licence, which the
        // toast names.
        assertEquals(a.getString(R.string.missing_format, a.getString(R.string.accident_img_licence)), ShadowToast.getTextOfLatestToast());

        Intent chooser = pick(a, 0);
        // The chooser offers the camera as an extra initial intent and the gallery pick as its
        // main intent.
        Intent camera = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertEquals(Intent.ACTION_PICK, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // A null data result stands for a camera shot written where the app asked, so row 0 gets a
        // path from the app itself.
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, null);
        idle();
        assertNotNull(rows(a).get(0).getImagePath());

        // from the gallery, on the "add image" row: a further "add image" row comes
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // Robolectric's content resolver holds no media, so a stream is registered for the uri
        // that the app will read.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(a).receiveResult(pick(a, 4), Activity.RESULT_OK, new Intent().setData(photo));
        idle();
        // Filling row 4, the add-image row, adds one more row, so five rows become six.
        assertEquals(6, rows(a).size());
        assertNotNull(rows(a).get(4).getImagePath());

        // Child 2 of the row's first child is taken as the edit button, so this line depends on
        // that layout order.
        click(((ViewGroup) rows(a).get(4).getChildAt(0)).getChildAt(2)); // its edit button
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(findText(dialog.getWindow().getDecorView(), a.getString(R.string.remove)));
        assertNull(rows(a).get(4).getImagePath());
        // Removing a photo clears both the row and the matching slot in AccidentReport.
        assertNull(AccidentReport.get().getDocsImages().get(4).getImgPath());
    }

    @Test
    public void detailsTakeTheDateFromTheCalendarAndTheTypedPlace() {
        MainActivity a = openDetails();
        click(a.findViewById(R.id.continue_btn));
        assertEquals(a.getString(R.string.please_choose_date_and_time), ShadowToast.getTextOfLatestToast());

        String date = pickDate(a);
        View calendar = a.findViewById(R.id.calender_view);
        assertEquals(View.VISIBLE, calendar.getVisibility());
        // Back closes the open calendar first and does not leave the step.
        a.onBackPressed();
        idle();
        assertEquals(View.GONE, calendar.getVisibility());
        assertEquals(R.id.accidentDetailsFragment, currentDestination(a));

        // the device's location is refused: the app asks for the address
        click(a.findViewById(R.id.location_btn));
        // Answers the location permission request that the tap made with a denial, as the system
        // would.
        a.onRequestPermissionsResult(43, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(findText(dialog.getWindow().getDecorView(), a.getString(R.string.cant_get_location_title)));
        dialog.dismiss();

        ((EditText) a.findViewById(R.id.location_input)).setText("הנשיא 5, חיפה");
        ((EditText) a.findViewById(R.id.comment_input)).setText("פגיעה בדלת");
        click(a.findViewById(R.id.continue_btn));
        waitUntil("the last step", () -> currentDestination(a) == R.id.accidentFinishReportFragment);
        // The date text that pickDate read from the field reaches the report unchanged, as does
        // the typed place.
        assertEquals(date, AccidentReport.get().getAccidentDate());
        assertEquals("הנשיא 5, חיפה", AccidentReport.get().getAccidentAddress());
    }

    @Test
    public void reportIsMailedToTheChosenDealerWithThePhotos() {
        MainActivity a = openFinish();
        Spinner dealers = spinner(a.findViewById(R.id.agency_input));
        int jerusalem = 0;
        // The index steps through the spinner's entries until one equals the dealer's shown label.
        while (!"ירושלים - מרכז שירות ירושלים".equals(dealers.getAdapter().getItem(jerusalem)))
            jerusalem++;
        dealers.setSelection(jerusalem);
        idle();
        ((ToyotaInputField) a.findViewById(R.id.extra_mail_input)).setText("claims@insurer.example");
        Intent mail = send(a);
        // The chosen dealer replaces the car's own dealer as the recipient, and the extra address
        // goes to CC.
        assertEquals("jlm@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("claims@insurer.example", mail.getStringArrayExtra(Intent.EXTRA_CC)[0]);
        assertEquals(a.getString(R.string.accident_label), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.startsWith(a.getString(R.string.accident_message_line_0, PLATE)));
        assertTrue(body, body.contains(a.getString(R.string.accident_message_line_5, "הנשיא 5, חיפה")));
        // Two attachments: the photos openDetails gave rows 0 and 1.
        assertEquals(2, mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        // the report is done: the accident screens are left and a new report starts empty
        assertEquals(R.id.mainFragment2, currentDestination(a));
        // Sending ends the report, so a new accident flow starts with no earlier answers.
        assertFalse(AccidentReport.hasInstance());
    }

    @Test
    public void withoutAChosenDealerTheReportGoesToTheCarsDealer() {
        MainActivity a = openFinish();
        // With no dealer chosen, the mail goes to the logged-in car's own dealer.
        assertEquals("haifa@mail.example", send(a).getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    private static MainActivity openDetails() {
        MainActivity a = openDocs();
        // Rows 0 and 1 are the required photos; each gets a camera-style result with no data.
        for (int row = 0; row < 2; row++) {
            shadowOf(a).receiveResult(pick(a, row), Activity.RESULT_OK, null);
            idle();
        }
        click(a.findViewById(R.id.continue_btn));
        waitUntil("the details step", () -> currentDestination(a) == R.id.accidentDetailsFragment);
        return a;
    }

    private static MainActivity openFinish() {
        MainActivity a = openDetails();
        pickDate(a);
        ((EditText) a.findViewById(R.id.location_input)).setText("הנשיא 5, חיפה");
        click(a.findViewById(R.id.continue_btn));
        // Also waits for the dealers spinner's adapter, which is filled later than the screen
        // opens.
        waitUntil("the dealers", () -> currentDestination(a) == R.id.accidentFinishReportFragment
                && spinner(a.findViewById(R.id.agency_input)).getAdapter() != null);
        return a;
    }

    /** Opens the calendar, taps the first day it offers and returns the date the field shows. */
    private static String pickDate(MainActivity a) {
        click(a.findViewById(R.id.calendar_input));
        RecyclerView days = a.findViewById(R.id.calender_days_list);
        // Waits until the month's day cells are laid out before looking for one to tap.
        waitUntil("the days", () -> days.getChildCount() > 28);
        // The loop has no upper bound: it starts at index 7 and stops at the first cell whose day
        // text has that colour. If none matches, getChildAt returns null and the test fails with
        // an exception.
        for (int i = 7; ; i++)
            if (((TextView) days.getChildAt(i).findViewById(R.id.calender_txt)).getCurrentTextColor() == 0xFF363742) {
                click(days.getChildAt(i));
                break;
            }
        // the user swipes the hours; the one they settle on is picked
        ((RecyclerView) a.findViewById(R.id.calender_slots_list)).smoothScrollBy(300, 0);
        TextView date = a.findViewById(R.id.calendar_input);
        // Waits for the field's text in the HH:mm dd/MM/yyyy shape, time before date.
        waitUntil("the date", () -> date.getText().toString().matches("\\d\\d:\\d\\d \\d\\d/\\d\\d/\\d{4}"));
        return date.getText().toString();
    }

    /** Sends the report; returns the mail the device's mail app gets. */
    private static Intent send(MainActivity a) {
        click(a.findViewById(R.id.send_btn));
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the mail intent the device's mail app would receive.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** The field's list of choices (after the phone prefix list every field holds). */
    static Spinner spinner(View field) {
        List<View> spinners = new ArrayList<>();
        collect(field, spinners, Spinner.class);
        // Takes the last Spinner found under the field, since the phone prefix list comes first.
        return (Spinner) spinners.get(spinners.size() - 1);
    }

    private static MainActivity openAccident() {
        MainActivity a = login(PHONE, PLATE);
        click(a.findViewById(R.id.btn5));
        click(a.findViewById(R.id.item_accident));
        waitUntil("the accident screen", () -> currentDestination(a) == R.id.accidentFragment);
        return a;
    }

    private static MainActivity openDocs() {
        MainActivity a = openAccident();
        // Granted up front, so tapping a photo opens the picker rather than a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a.findViewById(R.id.report_button));
        waitUntil("the photos step", () -> currentDestination(a) == R.id.accidentDocsFragment);
        return a;
    }

    /** Taps the photo of that row; returns the picker the app starts. */
    private static Intent pick(MainActivity a, int row) {
        click(rows(a).get(row).findViewById(R.id.ImageView));
        // The for-result record is returned, so receiveResult can answer this exact request.
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    private static List<ImagePickerLayout> rows(MainActivity a) {
        List<ImagePickerLayout> rows = new ArrayList<>();
        collect(a.getWindow().getDecorView(), rows, ImagePickerLayout.class);
        return rows;
    }

    @SuppressWarnings("unchecked")
    private static <T> void collect(View view, List<T> found, Class<? extends T> type) {
        // Depth-first; the search does not go inside a matching view, so a picker row's own
        // children are never searched.
        if (type.isInstance(view))
            found.add((T) view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), found, type);
    }

    private static void idle() {
        // Runs the main-looper tasks that fall due within half a second, so posted UI work and
        // short delays complete before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }
}
