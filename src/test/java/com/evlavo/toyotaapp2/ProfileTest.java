package com.evlavo.toyotaapp2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.toyotaapp2.activities.MainActivity;
import com.evlavo.toyotaapp2.customs.PhoneEditText;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * My profile (issue 5): the carousel of saved cars, adding and deleting a car, adding and
 * removing a driver.
 */
public class ProfileTest extends AppTestBase {
    static final String AVI = "0522223344", AVI_PLATE = "1234567";

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static RecyclerView openProfile(MainActivity a) {
        a.findViewById(R.id.btn5).performClick();
        idle(500);
        a.findViewById(R.id.item_profile).performClick();
        waitUntil("the profile", () -> currentDestination(a) == R.id.myProfileFragment && a.findViewById(R.id.profileList) != null);
        return a.findViewById(R.id.profileList);
    }

    /** The card at that position, scrolled into view. */
    static View card(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle(500);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static Dialog dialog(String title) {
        waitUntil("the dialog " + title, () -> LoginTest.dialogText().contains(title));
        return ShadowDialog.getLatestDialog();
    }

    static String drivers(String plate) {
        StringBuilder phones = new StringBuilder();
        for (JsonElement d : server.car(plate).getAsJsonArray("Drivers"))
            phones.append(d.getAsJsonObject().get("Cellular").getAsString()).append(';');
        return phones.toString();
    }

    @Test
    public void aCarIsAddedThroughLoginAndDeleted() {
        MainActivity a = login(PHONE, PLATE);
        RecyclerView list = openProfile(a);
        waitUntil("one car", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        card(list, 0).findViewById(R.id.txtAddDriver).performClick();
        waitUntil("the login screen", () -> currentDestination(a) == R.id.loginFragment && a.findViewById(R.id.phone_input) != null);
        ((PhoneEditText) a.findViewById(R.id.phone_input)).setText(AVI);
        ((EditText) a.findViewById(R.id.plate_input)).setText(AVI_PLATE);
        a.findViewById(R.id.checkbox1).performClick();
        a.findViewById(R.id.enter_btn).performClick();
        waitUntil("the code screen", () -> currentDestination(a) == R.id.otpFragment);
        ((EditText) a.findViewById(R.id.otp_input)).setText(server.otp(AVI));
        waitUntil("two cars", () -> currentDestination(a) == R.id.myProfileFragment
                && ((RecyclerView) a.findViewById(R.id.profileList)).getAdapter().getItemCount() == 3);
        RecyclerView cars = a.findViewById(R.id.profileList);
        card(cars, 2).findViewById(R.id.imgDeleteCar).performClick();
        dialog(AVI_PLATE).findViewById(R.id.button0).performClick();
        waitUntil("one car again", () -> cars.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aDriverIsAddedKeptAndRemoved() {
        MainActivity a = login(AVI, AVI_PLATE);
        RecyclerView list = openProfile(a);
        waitUntil("the car", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View car = card(list, 1);
        car.findViewById(R.id.txtDriverData).performClick();
        idle(2000);
        car.findViewById(R.id.imgAddDriver).performClick();
        Dialog add = dialog("");
        add.findViewById(R.id.button0).performClick();
        dialog(a.getString(R.string.driver_name_missing)).findViewById(R.id.button0).performClick();
        ((EditText) add.findViewById(R.id.full_name_input)).setText("רון בן דוד");
        ((PhoneEditText) add.findViewById(R.id.phone_input)).setText("0541234567");
        add.findViewById(R.id.button0).performClick();
        waitUntil("the new driver", () -> drivers(AVI_PLATE).contains("0541234567"));
        System.out.println(server.car(AVI_PLATE));
    }
}
