/*
 * Drives the profile screens of a logged-in app under Robolectric against the stub server. Static
 * helpers open the profile from the drawer, wait on the carousel's card count, reach cards and
 * driver rows by scrolling their RecyclerViews, and walk the add-car login flow. Each test logs
 * in, opens the profile and waits for two cards before acting. It then checks both the screen and
 * the server's JSON for the cars, drivers or owner data it changed. Tests that edit shared server
 * records restore them from deep copies at their end, so later tests see the seeded data.
 */
package com.evlavo.toyotaapp2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.toyotaapp2.activities.MainActivity;
import com.evlavo.toyotaapp2.customs.PhoneEditText;
import com.evlavo.toyotaapp2.customs.ToyotaInputField;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * My profile: the carousel of saved cars, adding and deleting a car, adding and
 * removing a driver, and the personal data form with its field checks.
 */
public class ProfileTest extends AppTestBase {
    /**
     * A second account's phone and plate: the first test adds it as an extra car, and the driver
     * test logs in with it.
     */
    static final String AVI = "0522223344", AVI_PLATE = "1234567";

    /**
     * Moves Robolectric's main-looper clock forward by ms and runs the tasks due in that span, so
     * posted layout and drawer work finishes without waiting in real time.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Opens the drawer and idles half a second, since taps are ignored while the drawer opens,
     * then taps the profile item.
     */
    static void openProfile(MainActivity a) {
        a.findViewById(R.id.btn5).performClick();
        idle(500);
        a.findViewById(R.id.item_profile).performClick();
        // The list check matters as well as the destination, because the destination can already
        // be the profile before its view is inflated, and callers read profileList right after.
        waitUntil("the profile", () -> currentDestination(a) == R.id.myProfileFragment && a.findViewById(R.id.profileList) != null);
    }

    /** Waits until the carousel holds that many cards (the add-car card included) with their data. */
    static void waitForCards(MainActivity a, int count) {
        // Also requires that no dialog shows, so a loading or confirmation dialog from the last
        // step is gone before the count is trusted. For example, 2 means the add-car card plus one
        // saved car.
        waitUntil(count + " cards", () -> currentDestination(a) == R.id.myProfileFragment && !showing()
                && ((RecyclerView) a.findViewById(R.id.profileList)).getAdapter().getItemCount() == count);
    }

    /** The card at that position, scrolled into view. */
    static View card(RecyclerView list, int position) {
        // Scrolling first is needed because findViewHolderForAdapterPosition returns null for a
        // position that is not laid out. The idle lets that layout run; a position still off
        // screen would throw NullPointerException on itemView.
        list.scrollToPosition(position);
        idle(500);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static boolean showing() {
        // The latest dialog may be one already dismissed, so isShowing is checked too. The result
        // is false when no dialog was ever shown.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    /** The dialog showing the text (in its title or body), once it shows. */
    static Dialog dialog(String text) {
        // AgencyTest.shows searches the whole decor view, so the text may sit in any child. The
        // dialog returned is the one the condition just matched.
        waitUntil("the dialog " + text, () -> showing() && AgencyTest.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Joins each Drivers entry's Cellular value with a trailing ';', e.g. two drivers give "A;B;".
     * The closing separator lets a contains check match a whole phone rather than a prefix of a
     * longer one.
     */
    static String drivers(String plate) {
        StringBuilder phones = new StringBuilder();
        for (JsonElement d : server.car(plate).getAsJsonArray("Drivers"))
            phones.append(d.getAsJsonObject().get("Cellular").getAsString()).append(';');
        return phones.toString();
    }

    /** Adds a saved car from the profile's add-car card, through the login and code screens, back to the profile. */
    static void addCar(MainActivity a, String phone, String plate) {
        // Position 0 is always the add-car card; its txtAddDriver starts the login flow for
        // another car.
        card(a.findViewById(R.id.profileList), 0).findViewById(R.id.txtAddDriver).performClick();
        waitUntil("the login screen", () -> currentDestination(a) == R.id.loginFragment && a.findViewById(R.id.phone_input) != null);
        ((PhoneEditText) a.findViewById(R.id.phone_input)).setText(phone);
        ((EditText) a.findViewById(R.id.plate_input)).setText(plate);
        a.findViewById(R.id.checkbox1).performClick();
        a.findViewById(R.id.enter_btn).performClick();
        waitUntil("the code screen", () -> currentDestination(a) == R.id.otpFragment);
        ((EditText) a.findViewById(R.id.otp_input)).setText(server.otp(phone));
        // No button is tapped after the code is typed; entering the code the server issued for
        // that phone is enough to finish and return to the profile.
        waitUntil("the profile", () -> currentDestination(a) == R.id.myProfileFragment);
    }

    @Test
    public void aCarIsAddedThroughLoginAndDeleted() throws Exception {
        MainActivity a = login(PHONE, PLATE);
        openProfile(a);
        // The add-car card plus the logged-in car.
        waitForCards(a, 2);
        addCar(a, AVI, AVI_PLATE);
        // The added car becomes a third card, at position 2, which the delete below relies on.
        waitForCards(a, 3);
        RecyclerView cars = a.findViewById(R.id.profileList);
        card(cars, 2).findViewById(R.id.imgDeleteCar).performClick();
        // The confirmation dialog names the plate being deleted; its button0 confirms.
        dialog(AVI_PLATE).findViewById(R.id.button0).performClick();
        waitForCards(a, 2);
        // Deleting also removes the account from the app's local database, which LoginTest.query
        // reads through the DAO.
        assertNull(LoginTest.query(db -> db.accountDao().getAccountByPlate(AVI_PLATE)));
    }

    /** The driver row of that phone on the first car's card (null when not listed). */
    static View driverRow(MainActivity a, String phone) {
        // The drivers RecyclerView is taken as child index 4 of card_drivers on the first car's
        // card (position 1). A change to that layout breaks the cast.
        RecyclerView drivers = (RecyclerView) ((ViewGroup) card(a.findViewById(R.id.profileList), 1).findViewById(R.id.card_drivers)).getChildAt(4);
        for (int i = 0; i < drivers.getAdapter().getItemCount(); i++) {
            // A final copy of i is needed because the lambda below can only capture effectively
            // final variables.
            int position = i;
            drivers.scrollToPosition(position);
            // the list may be laid out again after a change, and may get shorter
            waitUntil("the driver row", () -> position >= drivers.getAdapter().getItemCount() || drivers.findViewHolderForAdapterPosition(position) != null);
            // The list shrank while waiting, so there is no row at this position and none after
            // it.
            if (position >= drivers.getAdapter().getItemCount())
                break;
            View row = drivers.findViewHolderForAdapterPosition(position).itemView;
            if (((TextView) row.findViewById(R.id.txt_phone)).getText().toString().equals(phone))
                return row;
        }
        return null;
    }

    @Test
    public void aDriverIsAddedKeptAndRemoved() {
        MainActivity a = login(AVI, AVI_PLATE);
        openProfile(a);
        waitForCards(a, 2);
        View car = card(a.findViewById(R.id.profileList), 1);
        car.findViewById(R.id.txtDriverData).performClick();
        car.findViewById(R.id.imgAddDriver).performClick();
        // The add-driver dialog is found by the car's plate. Sending it empty brings a
        // missing-name dialog on top, and closing that leaves the add dialog open to fill in.
        Dialog add = dialog(AVI_PLATE);
        add.findViewById(R.id.button0).performClick();
        dialog(a.getString(R.string.driver_name_missing)).findViewById(R.id.button0).performClick();
        ((EditText) add.findViewById(R.id.full_name_input)).setText("רון בן דוד");
        ((PhoneEditText) add.findViewById(R.id.phone_input)).setText("0541234567");
        add.findViewById(R.id.button0).performClick();
        // Both conditions are needed: the server record shows the call succeeded, and the row
        // shows the list was refreshed.
        waitUntil("the new driver", () -> drivers(AVI_PLATE).contains("0541234567;") && driverRow(a, "0541234567") != null);
        // The full name typed as one string reaches the server split at the first space: the first
        // word as FirstName and the remaining two words as LastName.
        assertTrue(server.car(AVI_PLATE).toString().contains("\"FirstName\":\"רון\",\"LastName\":\"בן דוד\""));

        // kept by the server: a new start of the app lists the driver
        MainActivity again = startApp();
        // With a car already saved, a fresh start goes to the main screen instead of login.
        waitUntil("the main screen", () -> currentDestination(again) == R.id.mainFragment2);
        openProfile(again);
        waitForCards(again, 2);
        card(again.findViewById(R.id.profileList), 1).findViewById(R.id.txtDriverData).performClick();
        idle(1000);
        // Tapping delete on the logged-in user's own row only brings the main-driver dialog, which
        // its button closes.
        driverRow(again, AVI).findViewById(R.id.delete_driver).performClick();
        dialog(again.getString(R.string.profile_remove_driver_main_driver)).findViewById(R.id.button0).performClick();
        driverRow(again, "0541234567").findViewById(R.id.delete_driver).performClick();
        // The confirmation for removing the added driver shows that driver's full name.
        dialog("רון בן דוד").findViewById(R.id.button0).performClick();
        // Waits on both the server record and the list, as in the add step.
        waitUntil("the driver removed", () -> !drivers(AVI_PLATE).contains("0541234567") && driverRow(again, "0541234567") == null);
    }

    static ToyotaInputField field(MainActivity a, int id) {
        return a.findViewById(id);
    }

    /** The field's text, "" while the form is not shown. */
    static String text(MainActivity a, int id) {
        // Looks the field up on each call; null covers the time before the form is inflated or
        // after navigating away.
        return field(a, id) == null ? "" : field(a, id).getText();
    }

    static AutoCompleteTextView address(MainActivity a, int id) {
        // The AutoCompleteTextView is taken as child index 4 of the field's holder; the cast fails
        // if ToyotaInputField's layout changes.
        return (AutoCompleteTextView) ((ViewGroup) field(a, id).findViewById(R.id.field_holder)).getChildAt(4);
    }

    /** Types a whole name into an address field; leaving the field takes it once it equals the server's first suggestion. */
    static void typeAddress(MainActivity a, int id, String name) {
        AutoCompleteTextView input = address(a, id);
        // Focus is taken before typing, so that moving focus to the next field, or clearFocus,
        // later counts as leaving this one.
        input.requestFocus();
        input.setText(name);
        // Returns only once the first suggestion equals the typed name exactly; leaving the field
        // earlier would not take the value.
        waitUntil("the suggestions for " + name, () -> input.getAdapter().getCount() > 0 && input.getAdapter().getItem(0).equals(name));
    }

    @Test
    public void personalDataIsCheckedAndSentWithAddressDealerAndInsuranceDate() throws Exception {
        // Deep copies are taken up front because the form writes into the shared server records;
        // the test's last two lines put these values back.
        JsonObject owner = server.owner(PHONE).deepCopy(), car = server.car(PLATE).deepCopy();
        MainActivity a = login(PHONE, PLATE);
        openProfile(a);
        waitForCards(a, 2);
        a.findViewById(R.id.btnEditDetails).performClick();
        waitUntil("the form", () -> currentDestination(a) == R.id.updateUserDataFragment && text(a, R.id.first_name_input).equals("דנה"));

        // the dealer is picked on the dealers screen, which hands it back to the form
        field(a, R.id.first_name_input).setText("דנית");
        // The new first name is set before leaving for the dealers screen, to check below that it
        // survives the round trip.
        settle();
        field(a, R.id.my_agency_input).performClick();
        waitUntil("the dealers", () -> currentDestination(a) == R.id.changeAgencyFragment && AgencyTest.dealers(a).contains(AgencyTest.JERUSALEM));
        AgencyTest.pickDealer(a, AgencyTest.JERUSALEM);
        waitUntil("the form again", () -> currentDestination(a) == R.id.updateUserDataFragment
                && text(a, R.id.my_agency_input).startsWith(AgencyTest.JERUSALEM));
        // The unsaved edit is still there after the dealers screen handed its choice back to the
        // form.
        assertEquals("דנית", text(a, R.id.first_name_input));

        // picking the date shows the form again from its data
        field(a, R.id.insurance_renewal_input).performClick();
        RecyclerView days = a.findViewById(R.id.calender_days_list);
        // Waits for more than 28 cells, so the loop below sees a full month laid out.
        waitUntil("the calendar", () -> days.getChildCount() > 28);
        // Children before index 7 are skipped, and every cell reading 15 is tapped. The expected
        // text shows the picker opens on March 2025 and the form shows the date as dd/MM/yyyy.
        for (int i = 7; i < days.getChildCount(); i++)
            if (((TextView) days.getChildAt(i).findViewById(R.id.calender_txt)).getText().toString().equals("15"))
                days.getChildAt(i).performClick();
        // Shown here as 15/03/2025, the same date is stored on the server as 2025-03-15, as the
        // final assertion checks.
        waitUntil("the date", () -> text(a, R.id.insurance_renewal_input).equals("15/03/2025"));

        // Each required field is emptied in turn: the send stops with its own missing-field
        // dialog, and the value is restored before the next check.
        field(a, R.id.first_name_input).setText("");
        a.findViewById(R.id.txtNext).performClick();
        dialog(a.getString(R.string.update_data_missing_first_name)).findViewById(R.id.button0).performClick();
        field(a, R.id.first_name_input).setText("דנית");
        field(a, R.id.email_input).setText("");
        a.findViewById(R.id.txtNext).performClick();
        dialog(a.getString(R.string.update_data_missing_email)).findViewById(R.id.button0).performClick();
        field(a, R.id.email_input).setText("danit@mail.example");

        // Typing the street moves focus off the city, which commits the city; the street is then
        // committed by clearing its focus.
        typeAddress(a, R.id.city_input, "תל אביב");
        typeAddress(a, R.id.street_input, "אבן גבירול");
        address(a, R.id.street_input).clearFocus();

        a.findViewById(R.id.txtNext).performClick();
        dialog(a.getString(R.string.update_data_ended_success)).findViewById(R.id.button0).performClick();
        // Seeing the new name on the profile shows the send has finished before the server records
        // are read.
        waitUntil("the profile with the new name", () -> currentDestination(a) == R.id.myProfileFragment
                && AgencyTest.shows(a.findViewById(R.id.host_fragment), "דנית"));
        JsonObject saved = server.owner(PHONE), savedCar = server.car(PLATE);
        // The four owner fields are joined with ';' so a single assertion compares them all.
        assertEquals("דנית;danit@mail.example;תל אביב;אבן גבירול", saved.get("UserFirstName").getAsString() + ";" + saved.get("UserEmail").getAsString()
                + ";" + saved.get("UserCity").getAsString() + ";" + saved.get("UserStreet").getAsString());
        // the ownership, left as it was (first hand), is not sent
        assertEquals("103;2025-03-15;1", savedCar.get("AgencyId").getAsString() + ";" + savedCar.getAsJsonObject("Car").get("InsuranceRenewalDate").getAsString()
                + ";" + savedCar.getAsJsonObject("Car").get("OwnerHistory").getAsString());
        // JsonObject.add replaces an existing member, so the copied keys are put back one by one
        // in the records the server holds.
        owner.entrySet().forEach(e -> saved.add(e.getKey(), e.getValue()));
        car.entrySet().forEach(e -> savedCar.add(e.getKey(), e.getValue()));
    }

    @Test
    public void aCarBoughtSecondHandIsSentWithTheDealerConfirmedForIt() {
        JsonObject car = server.car(PLATE).deepCopy();
        MainActivity a = login(PHONE, PLATE);
        openProfile(a);
        waitForCards(a, 2);
        a.findViewById(R.id.btnEditDetails).performClick();
        waitUntil("the form", () -> currentDestination(a) == R.id.updateUserDataFragment && text(a, R.id.first_name_input).equals("דנה"));
        // the choices follow the nothing-selected row: 1 first hand, 2 second hand
        Spinner ownership = AccidentTest.spinner(field(a, R.id.ownership_input));
        // Waits for the form to show the stored first-hand value before changing it.
        waitUntil("first hand", () -> "1".equals(text(a, R.id.ownership_input)));
        // Index 2 is second hand, with the nothing-selected row at 0.
        ownership.setSelection(2);

        // Choosing second hand brings a dialog asking which dealer serves the car.
        Dialog dealer = dialog(a.getString(R.string.is_this_your_agency_title));
        Spinner dealers = AccidentTest.spinner(dealer.getWindow().getDecorView());
        // Starts at 1 to pass the spinner's first row, then walks until a row begins with the
        // Jerusalem dealer's name.
        int jerusalem = 1;
        while (!((String) dealers.getAdapter().getItem(jerusalem)).startsWith(AgencyTest.JERUSALEM))
            jerusalem++;
        dealers.setSelection(jerusalem);
        // The idle lets the selection be handled before the dialog's button confirms it.
        idle(500);
        dealer.findViewById(R.id.button0).performClick();
        waitUntil("the dealer confirmed", () -> text(a, R.id.my_agency_input).startsWith(AgencyTest.JERUSALEM));
        assertEquals(a.getString(R.string.ownership_history_secondry_hand), ownership.getSelectedItem());

        a.findViewById(R.id.txtNext).performClick();
        dialog(a.getString(R.string.update_data_ended_success)).findViewById(R.id.button0).performClick();
        JsonObject saved = server.car(PLATE);
        // Both the ownership value 2 and dealer 103, the same id the first form test gets for
        // Jerusalem, reach the car record.
        assertEquals("2;103", saved.getAsJsonObject("Car").get("OwnerHistory").getAsString() + ";" + saved.get("AgencyId").getAsString());
        car.entrySet().forEach(e -> saved.add(e.getKey(), e.getValue()));
    }
}
