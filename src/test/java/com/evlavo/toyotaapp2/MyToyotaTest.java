/*
 * Drives the My Toyota hub: it adds a second saved car, steps between the cars, opens each car
 * screen and comes back. It also raises the safety terms version on the server so the terms dialog
 * must be accepted before the safety activity starts.
 */
package com.evlavo.toyotaapp2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.evlavo.toyotaapp2.activities.MainActivity;
import com.evlavo.toyotaapp2.customs.PhoneEditText;
import com.google.gson.JsonObject;

import org.junit.Test;

/**
 * My Toyota: switching between the saved cars, the car's screens, and the safety
 * terms before the safety screens.
 */
public class MyToyotaTest extends AppTestBase {

    /**
     * Opens the hub from the bottom button and waits until it shows the given car's text.
     */
    static void hub(MainActivity a, String car) {
        AgencyTest.click(a, R.id.btn4);
        waitUntil("my toyota with " + car, () -> currentDestination(a) == R.id.myToyotaFragment && AgencyTest.shows(a.findViewById(R.id.host_fragment), car));
    }

    @Test
    public void hubSwitchesBetweenSavedCarsAndOpensTheCarsScreens() {
        MainActivity a = login(PHONE, PLATE);
        ProfileTest.openProfile(a);
        ProfileTest.waitForCards(a, 2);
        ProfileTest.addCar(a, ProfileTest.AVI, ProfileTest.AVI_PLATE);
        hub(a, "Hatchback");
        AgencyTest.click(a, R.id.imgNextCar);
        waitUntil("the other car", () -> AgencyTest.shows(a.findViewById(R.id.host_fragment), "Sedan Hybrid") && !ProfileTest.showing());
        // Pairs of the hub button to click and the destination it should reach.
        int[][] screens = {{R.id.txtHistory, R.id.vehicleHistoryFragment}, {R.id.txtCarBook, R.id.carBookListFragment},
                {R.id.txtIndicatorLight, R.id.indicatorLightsFragment}, {R.id.txtRecall, R.id.recallFragment}};
        for (int[] screen : screens) {
            AgencyTest.click(a, screen[0]);
            waitUntil("screen " + screen[1], () -> currentDestination(a) == screen[1]);
            a.onBackPressed();
            // Waiting for txtRecall too ensures the hub's views are back before the next click.
            waitUntil("my toyota again", () -> currentDestination(a) == R.id.myToyotaFragment && a.findViewById(R.id.txtRecall) != null);
        }
    }

    @Test
    public void safetyOpensAfterTheChangedSafetyTermsAreAccepted() {
        MainActivity a = login(PHONE, PLATE);
        hub(a, "Sedan Hybrid");
        JsonObject terms = server.policy("safety");
        // The version goes up by one and is stored as a string, so a version of 3 becomes "4" and
        // the app's accepted terms are out of date.
        String version = String.valueOf(terms.get("version").getAsInt() + 1);
        terms.addProperty("version", version);
        AgencyTest.click(a, R.id.txtSafety);
        ProfileTest.dialog("בטיחות").findViewById(R.id.button0).performClick();
        waitUntil("the safety screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent safety = shadowOf(a).getNextStartedActivity();
        assertEquals(insurance.MainActivity.class.getName(), safety.getComponent().getClassName());
        assertEquals("700100", safety.getStringExtra("username"));
        // The server must hold an approval with the new version string.
        assertTrue(server.list("policyApprovals").toString().contains("\"version\":\"" + version + "\""));
    }
}
