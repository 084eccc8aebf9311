/*
 * Drives garage treatment booking and the appointments list against the stub server. Each test
 * clones the seeded car under its own plate and dealer and logs in with it. It then picks
 * treatment types, pages the calendar to a month with free days, and sends or cancels. Afterwards
 * it checks the server's appointments, storedAppointments, cancellations, mails and sms lists.
 * Helpers wait on view state, and each click adds a short real-time wait. A @Before hook clears
 * the repository's booking draft before every test.
 */
package com.evlavo.toyotaapp2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.toyotaapp2.activities.MainActivity;
import com.evlavo.toyotaapp2.customs.CalendarView;
import com.evlavo.toyotaapp2.respositories.MosakitRepo;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/**
 * Garage treatment booking: types, free slots, summary and sending; my appointments,
 * opening one and cancelling it. Each test uses a car of its own, added to the server.
 */
public class TreatmentTest extends AppTestBase {

    /** The booking draft is kept by a process-wide singleton; a new app start has none. */
    @Before
    public void noDraft() {
        // Without this, a draft left by an earlier test in the same process would carry its types
        // or slot into the next test.
        MosakitRepo.instance().clearNewTreatment();
    }

    /** Adds a copy of the seeded car under a new plate, served by the given dealer. */
    private static void car(String plate, String agencyId) {
        // Plate, AgencyId and the nested LiscencePlate change together. The agency id decides the
        // garage code, e.g. agency 103 gives M103 and 101 gives M101 in the assertions below.
        JsonObject car = server.list("cars").get(0).getAsJsonObject();
        car.addProperty("Plate", plate);
        car.addProperty("AgencyId", agencyId);
        car.getAsJsonObject("Car").addProperty("LiscencePlate", plate);
        server.add("cars", car);
    }

    private static JsonObject obj(String... pairs) {
        // Takes alternating keys and values, e.g. obj("a","1","b","2") gives {"a":"1","b":"2"}; an
        // odd count throws ArrayIndexOutOfBoundsException at the last key.
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2)
            o.addProperty(pairs[i], pairs[i + 1]);
        return o;
    }

    private static void idle(long ms) {
        // Measured in wall-clock milliseconds, unlike ProfileTest.idle, which moves Robolectric's
        // looper clock; the condition turns true once that much real time has passed.
        long end = System.currentTimeMillis() + ms;
        waitUntil("idle", () -> System.currentTimeMillis() > end);
    }

    private static void click(View v) {
        // Every click is followed by 300 ms so the tap's effects settle before the next step.
        v.performClick();
        idle(300);
    }

    /** The text of the dialog showing now ("" when none). */
    private static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Reads the dialogTitle view, so a showing dialog without one would throw.
        return d == null || !d.isShowing() ? "" : ((TextView) d.findViewById(R.id.dialogTitle)).getText().toString();
    }

    private static int rows(MainActivity a) {
        RecyclerView list = a.findViewById(R.id.treatment_recycler_view);
        // Gives -1 while the list is not in the view, so a wait for a count of 0 or more is not
        // met too early. It counts laid-out children, not adapter items.
        return list == null ? -1 : list.getChildCount();
    }

    /** Opens the treatment tab and waits until it shows the dealer and has closed its loading dialog. */
    private static void openTreatment(MainActivity a) {
        click(a.findViewById(R.id.btn2));
        // A non-empty comment_txt means the dealer's data has arrived; the fixed 700 ms after it
        // lets the loading dialog close, since there is nothing on screen to wait on.
        waitUntil("the dealer", () -> currentDestination(a) == R.id.orderTreatmentFragment
                && ((TextView) a.findViewById(R.id.comment_txt)).getText().length() > 0);
        idle(700);
    }

    /** From the treatment tab: picks the regular and winter types and goes on to the calendar. */
    private static void pickTypes(MainActivity a) {
        openTreatment(a);
        click(a.findViewById(R.id.field_regTreatment));
        click(a.findViewById(R.id.field_winterTreatment));
        click(a.findViewById(R.id.txtNext));
        waitUntil("the calendar", () -> currentDestination(a) == R.id.orderCalenderFragment);
    }

    /** The first free (dark) day the calendar shows, or null when there is none. */
    private static View freeDay(MainActivity a) {
        RecyclerView days = a.findViewById(R.id.calender_days_list);
        // Starts at child 7 and matches the text colour the calendar gives a free day; a missing
        // days list ends the loop at once.
        for (int i = 7; days != null && i < days.getChildCount(); i++)
            if (((TextView) days.getChildAt(i).findViewById(R.id.calender_txt)).getCurrentTextColor() == 0xFF363742)
                return days.getChildAt(i);
        return null;
    }

    /**
     * Once the calendar shows its first month with free days, pages to the month after it, where days are always
     * free whatever the date, taps its first free day and returns the slot picked, "yyyy-MM-dd HH:mm".
     */
    private static String pickSlot(MainActivity a) {
        // Requiring calenderBusy to be hidden keeps the wait from matching a free day left over
        // from before loading ended.
        waitUntil("the free days", () -> freeDay(a) != null && a.findViewById(R.id.calenderBusy).getVisibility() != View.VISIBLE);
        TextView month = a.findViewById(R.id.calenderMonthName);
        String shown = month.getText().toString();
        click(a.findViewById(R.id.imgMonthNext));
        // The month name must change first, so the free day found belongs to the new month and not
        // the old one.
        waitUntil("the next month's free days", () -> !month.getText().toString().equals(shown) && freeDay(a) != null
                && a.findViewById(R.id.calenderBusy).getVisibility() != View.VISIBLE);
        click(freeDay(a));
        CalendarView calendar = a.findViewById(R.id.calender_view);
        // getPickedTime stays null until tapping a day has picked a slot.
        waitUntil("a slot", () -> calendar.getPickedTime() != null);
        return calendar.getPickedTime();
    }

    @Test
    public void bookingPicksTypesAndAFreeSlotThenSendsTheOrder() {
        // Agency 103, so the garage is M103, which the loop below fills at 08:00.
        car("2000001", "103");
        // Another car holds 08:00, the first hour of the dealer's garage, on every day ahead.
        for (LocalDate d = LocalDate.now(); d.isBefore(LocalDate.now().plusDays(100)); d = d.plusDays(1))
            server.add("appointments", obj("GarageCode", "M103", "CarNumber", "1234567", "DateTime", d + "T08:00:00"));
        MainActivity a = login(PHONE, "2000001");
        openTreatment(a);
        click(a.findViewById(R.id.field_regTreatment));
        click(a.findViewById(R.id.field_winterTreatment));
        // With a type picked, leaving by the bottom bar is held until the user decides.
        click(a.findViewById(R.id.btn1));
        waitUntil("the question", () -> dialog().equals(a.getString(R.string.exit_treatment_process_dialog_title)));
        // button0 keeps the user in the booking: the order screen stays.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button0));
        assertEquals(R.id.orderTreatmentFragment, currentDestination(a));
        click(a.findViewById(R.id.txtNext));
        waitUntil("the calendar", () -> currentDestination(a) == R.id.orderCalenderFragment);
        String slot = pickSlot(a);
        // With 08:00 taken on every day, the first free slot is 09:00.
        assertTrue(slot, slot.endsWith(" 09:00"));
        click(a.findViewById(R.id.txtNext));
        waitUntil("the summary", () -> currentDestination(a) == R.id.orderSummaryFragment);
        ((TextView) a.findViewById(R.id.edtComment)).setText("רעש בבלמים");
        click(a.findViewById(R.id.txtSend));
        waitUntil("the result", () -> dialog().equals(a.getString(R.string.order_treatment_done_successfully)));

        // Turns the slot into the server's DateTime form, e.g. "2030-02-03 09:00" becomes
        // "2030-02-03T09:00:00".
        String when = slot.replace(' ', 'T') + ":00";
        // The booking carries the owner's name and phone and a Fix text listing both picked type
        // names.
        assertTrue(server.list("appointments").contains(obj("GarageCode", "M103", "CarNumber", "2000001", "DateTime", when,
                "Name", "דנה", "Phone", PHONE, "Fix", "סוג טיפול:" + a.getString(R.string.regTreatment) + "," + a.getString(R.string.winterTreatment))));
        // The app's own stored copy of the booking, found by plate.
        JsonObject row = stored("2000001").get(0).getAsJsonObject();
        assertEquals(slot, row.get("serviceDate").getAsString());
        assertEquals(5, row.get("serviceType").getAsInt());
        assertEquals("רעש בבלמים", row.get("comment").getAsString());
        // The car's known mileage is sent as the odometer.
        assertEquals("24500", row.get("odoMeter").getAsString());
        // The last two mails are, in order, the dealer's and the user's.
        String[] dealer = server.mails().get(server.mails().size() - 2), user = server.mails().get(server.mails().size() - 1);
        assertEquals("jlm@mail.example", dealer[0]);
        assertTrue(dealer[1].endsWith(a.getString(R.string.order_with_mosachit)));
        assertEquals("dana@mail.example", user[0]);
        String[] sms = server.sms().get(server.sms().size() - 1);
        assertEquals(PHONE, sms[0]);
        // The SMS writes the date as dd/MM/yyyy, built from the yyyy-MM-dd slot: characters 8 to
        // 10 are the day, 5 to 7 the month, 0 to 4 the year.
        assertTrue(sms[1], sms[1].contains(slot.substring(8, 10) + "/" + slot.substring(5, 7) + "/" + slot.substring(0, 4)));
    }

    @Test
    public void aTreatmentJustBookedIsCancelled() {
        // Agency 101, garage M101.
        car("2000004", "101");
        MainActivity a = login(PHONE, "2000004");
        pickTypes(a);
        // the slot is next month, so it is still ahead when the list is loaded again
        String when = pickSlot(a).replace(' ', 'T') + ":00";
        click(a.findViewById(R.id.txtNext));
        waitUntil("the summary", () -> currentDestination(a) == R.id.orderSummaryFragment);
        click(a.findViewById(R.id.txtSend));
        waitUntil("the result", () -> dialog().equals(a.getString(R.string.order_treatment_done_successfully)));
        // Closing the result dialog returns to the main screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button0));
        waitUntil("the main screen", () -> currentDestination(a) == R.id.mainFragment2);
        click(a.findViewById(R.id.btn2));
        waitUntil("my appointments", () -> rows(a) == 1);
        // The tap goes to title_txt's parent, the row that opens the appointment; the summary then
        // offers cancel instead of send.
        click((View) ((RecyclerView) a.findViewById(R.id.treatment_recycler_view)).getChildAt(0).findViewById(R.id.title_txt).getParent());
        waitUntil("the appointment", () -> currentDestination(a) == R.id.orderSummaryFragment
                && ((TextView) a.findViewById(R.id.txtSend)).getText().toString().equals(a.getString(R.string.cancel_treatment)));
        click(a.findViewById(R.id.txtSend));
        // button0 of the question confirms the cancellation.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button0));
        waitUntil("the order screen", () -> currentDestination(a) == R.id.orderTreatmentFragment);

        assertEquals(0, stored("2000004").size());
        for (JsonElement booked : server.list("appointments"))
            assertFalse(booked.getAsJsonObject().get("CarNumber").getAsString().equals("2000004"));
        // A cancellation is recorded with this plate, the booked slot and garage M101.
        assertTrue(server.list("cancellations").contains(obj("plateNumber", "2000004", "serviceDate", when, "garageID", "M101", "reason", "2")));
        String[] dealer = server.mails().get(server.mails().size() - 1);
        // Agency 101's dealer gets the cancellation mail.
        assertEquals("haifa@mail.example", dealer[0]);
        assertEquals(a.getString(R.string.cancel_order_agency_emailTitle), dealer[1]);
    }

    private static JsonArray stored(String plate) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : server.list("storedAppointments"))
            if (row.getAsJsonObject().get("plateNumber").getAsString().equals(plate))
                rows.add(row);
        return rows;
    }

    @Test
    public void anOrderForASlotTakenMeanwhileIsRefusedAndTheDealerIsAskedToCall() {
        car("2000002", "101");
        MainActivity a = login(PHONE, "2000002");
        pickTypes(a);
        String slot = pickSlot(a);
        // Another car takes the picked slot after the calendar showed it free and before the order
        // is sent.
        server.add("appointments", obj("GarageCode", "M101", "CarNumber", "1234567", "DateTime", slot.replace(' ', 'T') + ":00"));
        click(a.findViewById(R.id.txtNext));
        waitUntil("the summary", () -> currentDestination(a) == R.id.orderSummaryFragment);
        click(a.findViewById(R.id.txtSend));
        // The same success dialog shows; the assertions below prove nothing was booked.
        waitUntil("the result", () -> dialog().equals(a.getString(R.string.order_treatment_done_successfully)));

        assertEquals(0, stored("2000002").size());
        for (JsonElement booked : server.list("appointments"))
            assertFalse(booked.getAsJsonObject().get("CarNumber").getAsString().equals("2000002"));
        // The second-to-last mail goes to the dealer with the without-booking ending, and the last
        // SMS goes to the user.
        String[] dealer = server.mails().get(server.mails().size() - 2);
        assertEquals("haifa@mail.example", dealer[0]);
        assertTrue(dealer[1].endsWith(a.getString(R.string.order_without_mosachit)));
        assertEquals(PHONE, server.sms().get(server.sms().size() - 1)[0]);
    }

    @Test
    public void myAppointmentsAreMergedAndOneIsCancelled() {
        car("2000003", "101");
        // The garage holds February 3 and February 5.
        server.add("appointments", obj("GarageCode", "M101", "CarNumber", "2000003", "DateTime", "2030-02-03T10:00:00"));
        server.add("appointments", obj("GarageCode", "M101", "CarNumber", "2000003", "DateTime", "2030-02-05T11:00:00"));
        // The app's store holds February 3, February 4 and a date in 2020 that is already past.
        for (String date : new String[]{"2030-02-03 10:00", "2030-02-04 10:00", "2020-01-01 10:00"}) {
            JsonObject row = obj("plateNumber", "2000003", "garageID", "M101", "garageName", "מרכז שירות חיפה", "serviceDate", date, "odoMeter", "24500", "comment", "");
            row.addProperty("serviceType", 1);
            server.add("storedAppointments", row);
        }
        MainActivity a = login(PHONE, "2000003");
        click(a.findViewById(R.id.btn4));
        waitUntil("my toyota", () -> currentDestination(a) == R.id.myToyotaFragment);
        click(a.findViewById(R.id.txtIndicatorLight));
        waitUntil("the lights", () -> findText(a.findViewById(R.id.host_fragment), "לחץ שמן") != null);
        click((View) findText(a.findViewById(R.id.host_fragment), "לחץ שמן").getParent());
        waitUntil("the light", () -> currentDestination(a) == R.id.indicatorLightContentFragment);
        click(a.findViewById(R.id.order_treatment_btn));
        // The car has appointments, so the list shows: the one both systems hold and the one only the garage holds.
        waitUntil("my appointments", () -> rows(a) == 2);
        // Loading the list drops the stored rows that are not backed by a future garage booking:
        // only February 3 is left.
        JsonArray left = stored("2000003");
        assertEquals(1, left.size());
        assertEquals("2030-02-03 10:00", left.get(0).getAsJsonObject().get("serviceDate").getAsString());
        JsonArray cancels = server.list("cancellations");
        // February 4, missing from the garage, and the past 2020 row are each cancelled with a
        // different reason code.
        assertTrue(cancels.contains(obj("serviceDate", "2030-02-04T10:00:00", "garageID", "M101", "reason", "3")));
        assertTrue(cancels.contains(obj("serviceDate", "2020-01-01T10:00:00", "garageID", "M101", "reason", "1")));

        RecyclerView list = a.findViewById(R.id.treatment_recycler_view);
        // The row text is time, then " ,", then dd.MM.yy: 2030-02-03 10:00 gives "10:00
        // ,03.02.30".
        assertEquals("10:00 ,03.02.30", ((TextView) list.getChildAt(0).findViewById(R.id.body_txt)).getText().toString());
        click((View) list.getChildAt(0).findViewById(R.id.title_txt).getParent());
        waitUntil("the appointment", () -> currentDestination(a) == R.id.orderSummaryFragment
                && ((TextView) a.findViewById(R.id.txtSend)).getText().toString().equals(a.getString(R.string.cancel_treatment)));
        click(a.findViewById(R.id.txtSend));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button0));
        // After the cancel the list shows again with only the February 5 row.
        waitUntil("the list again", () -> currentDestination(a) == R.id.orderListTreatmentFragment && rows(a) == 1);

        assertEquals(0, stored("2000003").size());
        assertTrue(server.list("cancellations").contains(obj("plateNumber", "2000003", "serviceDate", "2030-02-03T10:00:00", "garageID", "M101", "reason", "2")));
        for (JsonElement booked : server.list("appointments"))
            assertFalse(booked.getAsJsonObject().get("DateTime").getAsString().equals("2030-02-03T10:00:00"));
        String[] dealer = server.mails().get(server.mails().size() - 1);
        assertEquals("haifa@mail.example", dealer[0]);
        assertEquals(a.getString(R.string.cancel_order_agency_emailTitle), dealer[1]);
        // The SMS shows the cancelled date as dd/MM/yyyy.
        assertTrue(server.sms().get(server.sms().size() - 1)[1].contains("03/02/2030"));
        // The list returns to the screen the booking started from.
        click(a.findViewById(R.id.exit_btn));
        // The flow started from the indicator light screen, so exiting returns there.
        assertEquals(R.id.indicatorLightContentFragment, currentDestination(a));
    }
}
