/*
 * Drives the app's main screen end to end on Robolectric, using the helpers and fake server of
 * AppTestBase. Each test logs in or restarts the app, moves the main looper's clock by hand, then
 * waits for the screen or the server's stored lists to reach an expected state. Some tests change
 * the server's car position or terms version first, so the screen has something new to react to.
 * The private helpers wrap the view pager, clicks, started-activity intents, the latest dialog and
 * the server's lists for these checks.
 */
package com.evlavo.toyotaapp2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.evlavo.toyotaapp2.activities.MainActivity;
import com.evlavo.toyotaapp2.fragments.MainFragmentPageView.MainFragmentMenuAdapter;
import com.evlavo.toyotaapp2.respositories.LoginRepo;
import com.evlavo.toyotaapp2.respositories.SafetyRepo;
import com.evlavo.toyotaapp2.viewmodels.MapViewModel;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Main screen: car card, pages, unread badge, push registration, location refresh,
 * forced profile update, changed terms, the four pages, full map, drawer and bottom bar.
 */
public class MainScreenTest extends AppTestBase {
    /** A car whose trips give a green, an orange and a red month. */
    private static final String AVI = "0522223344", AVI_PLATE = "1234567";

    /**
     * Returns null until the pager has an adapter, so callers that read getCount must check for
     * null first.
     */
    private static MainFragmentMenuAdapter pages(MainActivity a) {
        return (MainFragmentMenuAdapter) ((ViewPager) a.findViewById(R.id.mainScreenMenu)).getAdapter();
    }

    /**
     * The adapter is looked up afresh on each poll, because it may still be null or not yet hold
     * all four pages when login returns.
     */
    private static MainActivity mainWithPages(String phone, String plate) {
        MainActivity a = login(phone, plate);
        waitUntil("the four pages", () -> pages(a) != null && pages(a).getCount() == 4);
        return a;
    }

    /**
     * Smooth scrolling is off, so the page changes at once, and the half second of idling runs
     * whatever the new page posted.
     */
    private static void showPage(MainActivity a, int page) {
        ((ViewPager) a.findViewById(R.id.mainScreenMenu)).setCurrentItem(page, false);
        idle(500);
    }

    /**
     * Every click is followed by half a second of looper time, so the handlers it posts have run
     * before the caller checks anything.
     */
    private static void click(MainActivity a, int id) {
        a.findViewById(id).performClick();
        idle(500);
    }

    /**
     * Advances the main looper's clock by ms and runs each task that falls due in that span,
     * including delayed and repeating ones.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The place a navigation app was asked to show (it is offered through a chooser). */
    private static String navigatedTo(MainActivity a) {
        // getNextStartedActivity removes the intent from the queue, so a second call sees the next
        // one; the wanted target is the intent wrapped in the chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * A plain linear scan comparing as strings; an element without the key would make get return
     * null and throw.
     */
    private static boolean serverHas(String list, String key, String value) {
        for (JsonElement e : server.list(list))
            if (value.equals(e.getAsJsonObject().get(key).getAsString()))
                return true;
        return false;
    }

    /** Raises the server's version of these terms, so that they count as changed. */
    private static String changeTerms(String type) {
        // Versions are read as numbers and written back as strings, for example 3 becomes "4"; the
        // string is returned so that approvals can be matched with serverHas.
        JsonObject policy = server.policy(type);
        String version = String.valueOf(policy.get("version").getAsInt() + 1);
        policy.addProperty("version", version);
        return version;
    }

    /**
     * Only the most recent dialog is checked, so it must be showing and its body must contain the
     * given text before it is returned.
     */
    private static Dialog termsDialog(String text) {
        waitUntil("the terms", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialogBody).contains(text));
        return ShadowDialog.getLatestDialog();
    }

    /** Runs the main screen's minute until its location refresh has posted new login data. */
    private static void nextLocationRefresh() {
        // The check is by reference, so any new value posted by the refresh ends the wait, even if
        // its content is the same.
        Object before = LoginRepo.instance().getCurrentLoginData().getValue();
        idle(60000);
        waitUntil("the location refresh", () -> LoginRepo.instance().getCurrentLoginData().getValue() != before);
    }

    @Test
    public void mainScreenShowsCarPagesAndUnreadBadge() {
        MainActivity a = mainWithPages(PHONE, PLATE);
        assertTrue(text(a.getWindow().getDecorView(), R.id.txtGreetings).contains("דנה"));
        waitUntil("the unread badge", () -> a.findViewById(R.id.message_unread_img).getVisibility() == View.VISIBLE);
    }

    @Test
    public void pushTokenIsRegisteredWithTheCms() {
        login(PHONE, PLATE);
        // The device must be registered with both this token and the app's device id before the
        // wait ends.
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        waitUntil("the registration", () -> serverHas("devices", "token", token)
                && serverHas("devices", "deviceId", ToyotaApp.self().getDeviceId_2()));
    }

    @Test
    public void carLocationIsRefreshedEveryMinute() {
        MainActivity a = mainWithPages(PHONE, PLATE);
        // The view model is scoped to the map page's fragment, so this is the same instance the
        // page observes.
        MapViewModel map = ViewModelProviders.of(pages(a).getMapMenuFragment()).get(MapViewModel.class);
        JsonObject car = server.car(PLATE).getAsJsonObject("Car");
        // Only the latitude changes on the server, so the expected position keeps the server's
        // longitude.
        car.addProperty("Lat", "32.8000");
        idle(60000);
        waitUntil("the new position", () -> new LatLng(32.8, Double.parseDouble(car.get("Lon").getAsString()))
                .equals(map.getCarLocationListener().getValue()));
        // Sets the stored latitude back to 32.8191, the value these map tests treat as the parked
        // spot.
        car.addProperty("Lat", "32.8191");
    }

    /**
     * True only if there is exactly one marker and it sits at the given place.
     */
    private static boolean onlyMarkerAt(GoogleMap map, LatLng place) {
        return map.getMarkers().size() == 1 && place.equals(map.getMarkers().get(0).getPosition());
    }

    @Test
    public void tappingThePagesMapOpensTheFullMapWithTheCarsMarker() {
        MainActivity a = mainWithPages(PHONE, PLATE);
        LatLng parked = new LatLng(32.8191, 34.9983);
        // The page's map is ready once its camera has centred on the parked car.
        waitUntil("the car on the page's map", () -> parked.equals(map(a.findViewById(R.id.parkingMap)).getCameraPosition().target));
        View page = a.findViewById(R.id.parkingMap);
        // A down and an up at the same point and time count as a tap rather than a drag.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        waitUntil("the full map", () -> currentDestination(a) == R.id.fullMapFragment);
        waitUntil("the car's marker", () -> onlyMarkerAt(map(a.findViewById(R.id.parkingMap)), parked));
        JsonObject car = server.car(PLATE).getAsJsonObject("Car");
        car.addProperty("Lat", "32.8000");
        // A minute later the refresh should move the single marker to 32.8, 34.9983.
        idle(60000);
        waitUntil("the marker moved", () -> onlyMarkerAt(map(a.findViewById(R.id.parkingMap)), new LatLng(32.8, 34.9983)));
        car.addProperty("Lat", "32.8191");
    }

    @Test
    public void missingProfileDataForcesTheUpdateScreen() {
        // The third argument is the destination login should end on; this user's profile data is
        // incomplete, so the app lands on the update screen.
        MainActivity a = login("0523334455", "7654321", R.id.updateUserDataFragment);
        assertTrue(a.getNavController().getCurrentBackStackEntry().getArguments()
                .getString("current_login_data").contains("7654321"));
    }

    @Test
    public void changedTermsAreShownAndAccepted() {
        MainActivity first = login(PHONE, PLATE);
        String version = changeTerms("regulations");
        // Reading the changed terms from the drawer is no agreement to them.
        click(first, R.id.btn5);
        click(first, R.id.item_terms);
        termsDialog("תקנון").dismiss();
        // A fresh start still shows the dialog, because dismissing it from the drawer did not
        // approve this version.
        MainActivity a = startApp();
        Dialog dialog = termsDialog("תקנון");
        // button0 accepts; the approval must reach the server with the new version string, and the
        // main screen stays.
        dialog.findViewById(R.id.button0).performClick();
        waitUntil("the approval", () -> serverHas("policyApprovals", "version", version));
        assertEquals(R.id.mainFragment2, currentDestination(a));
    }

    @Test
    public void refusingChangedTermsLogsOut() {
        login(PHONE, PLATE);
        changeTerms("regulations");
        MainActivity a = startApp();
        // button2 refuses the changed terms, which returns the app to the login screen.
        termsDialog("תקנון").findViewById(R.id.button2).performClick();
        waitUntil("the login screen", () -> currentDestination(a) == R.id.loginFragment);
    }

    @Test
    public void mapPageOpensTheFullMapAndWalksToTheCar() {
        MainActivity a = mainWithPages(PHONE, PLATE);
        click(a, R.id.txtLabelNavigateToCar);
        // The navigation request carries the parked car's latitude and longitude.
        assertEquals("geo:0,0?q=32.8191,34.9983", navigatedTo(a));
        // The screen pauses and resumes, and the car's location is still refreshed every minute.
        started.get(0).pause().resume();
        nextLocationRefresh();
        // After the refresh no further activity has been started, so the refresh does not reopen
        // navigation.
        assertNull(shadowOf(a).getNextStartedActivity());
        click(a, R.id.txtOpenFullMap);
        waitUntil("the full map", () -> currentDestination(a) == R.id.fullMapFragment);
        // The bottom bar is hidden while the full map is shown.
        assertFalse(a.isBottomMenuVisible());
        click(a, R.id.exit_btn);
        waitUntil("the main screen", () -> currentDestination(a) == R.id.mainFragment2);
    }

    /** Grades of below 27 show red, 27 to 75 orange, 76 and more green. */
    @Test
    public void safetyGradeColourFollowsTheMonthsGrade() {
        MainActivity a = mainWithPages(AVI, AVI_PLATE);
        showPage(a, 2);
        // Four months of safety data must arrive before the newest grade can be read.
        waitUntil("four months", () -> SafetyRepo.instance().getSafetyData().getValue().size() == 4);
        String[] grades = {"82", "54", "24"};
        int[] colours = {R.drawable.grade_green_bg, R.drawable.grade_orange_bg, R.drawable.grade_red_bg};
        // Each pass reads one month and then steps back: 82 is green, 54 orange, 24 red, by the
        // thresholds above.
        for (int i = 0; i < grades.length; i++) {
            String grade = grades[i];
            waitUntil("grade " + grade, () -> text(a.getWindow().getDecorView(), R.id.txtGrade).equals(grade));
            ImageView image = a.findViewById(R.id.imgGrade);
            assertEquals(colours[i], shadowOf(image.getDrawable()).getCreatedFromResId());
            click(a, R.id.imgMonthBack);
        }
    }

    @Test
    public void fullSafetyOpensAfterTheSafetyTerms() {
        MainActivity a = mainWithPages(PHONE, PLATE);
        // The safety terms are changed first, so the full-data link has to show them before it
        // opens anything.
        String version = changeTerms("safety");
        showPage(a, 2);
        click(a, R.id.txtSafetyFullData);
        termsDialog("בטיחות").findViewById(R.id.button0).performClick();
        waitUntil("the safety screen", () -> {
            Intent next = shadowOf(a).peekNextStartedActivity();
            // The safety screen is a separate activity; peek leaves its intent queued for the
            // checks below.
            return next != null && insurance.MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        Intent safety = shadowOf(a).getNextStartedActivity();
        // The login is passed as extras, with the app's device id as the password.
        assertEquals("700100", safety.getStringExtra("username"));
        assertEquals(ToyotaApp.self().getDeviceId_2(), safety.getStringExtra("password"));
        assertTrue(serverHas("policyApprovals", "version", version));
    }

    @Test
    public void kmBarsShowTheLastMonths() {
        MainActivity a = mainWithPages(AVI, AVI_PLATE);
        showPage(a, 3);
        // The three newest bars show these kilometres, and the oldest bar shows its no-data view
        // instead.
        String[] km = {"30", "73", "105"};
        int[] bars = {R.id.KmGrade4, R.id.KmGrade3, R.id.KmGrade2};
        for (int i = 0; i < km.length; i++) {
            View bar = a.findViewById(bars[i]);
            String value = km[i];
            waitUntil("km " + value, () -> text(bar, R.id.txtKmGrade).equals(value));
        }
        waitUntil("the month without km", () -> a.findViewById(R.id.KmGrade1).findViewById(R.id.txtnoData).getVisibility() == View.VISIBLE);
    }

    @Test
    public void locationOptionsFindGasAndDealersByDistance() {
        MainActivity a = mainWithPages(PHONE, PLATE);
        showPage(a, 1);
        click(a, R.id.gasStationHolder);
        // The gas stations are searched through a geo query opened in a chooser.
        assertEquals("geo:0,0?q=gas", navigatedTo(a));
        click(a, R.id.ToyotaHolder);
        waitUntil("the dealers", () -> currentDestination(a) == R.id.changeAgencyFragment);
        // The dealer list opens with distance sorting asked for in its arguments.
        assertTrue(a.getNavController().getCurrentBackStackEntry().getArguments().getBoolean("SORT_BY_DIST"));
    }

    @Test
    public void drawerEntriesOpenTheirScreensAndDialogs() throws Exception {
        MainActivity a = login(PHONE, PLATE);
        // Each pair holds a drawer entry and the destination it must open.
        int[][] entries = {{R.id.item_profile, R.id.myProfileFragment}, {R.id.item_treatment, R.id.orderTreatmentFragment},
                {R.id.item_contact, R.id.toyotaServiceFragment}, {R.id.item_info, R.id.tipsFragment}, {R.id.item_accident, R.id.accidentFragment}};
        for (int[] entry : entries) {
            // The drawer is opened again before each entry, and its version text is checked every
            // time.
            click(a, R.id.btn5);
            assertEquals("Version 0.0.0.73", text(a.getWindow().getDecorView(), R.id.version_txt));
            click(a, entry[0]);
            waitUntil("entry " + entry[1], () -> currentDestination(a) == entry[1]);
        }
        click(a, R.id.btn5);
        click(a, R.id.item_terms);
        termsDialog("תקנון").dismiss();
        // The safety terms change, so the safety entry must show them before it opens the safety
        // screen.
        changeTerms("safety");
        click(a, R.id.item_safety);
        // Refusing with button2 must start no activity.
        termsDialog("בטיחות").findViewById(R.id.button2).performClick();
        idle(500);
        assertNull(shadowOf(a).getNextStartedActivity());
        click(a, R.id.btn1);
        waitUntil("the main screen", () -> currentDestination(a) == R.id.mainFragment2);
        click(a, R.id.btn5);
        click(a, R.id.item_safety);
        // Accepting with button0 starts the safety activity, and its intent is taken off the
        // queue.
        termsDialog("בטיחות").findViewById(R.id.button0).performClick();
        waitUntil("the safety screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(insurance.MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // After a location refresh and settling, nothing else has been started, so the refresh
        // does not relaunch the safety screen.
        nextLocationRefresh();
        settle();
        idle(500);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void bottomBarTabsOpenTheirScreensThroughTheMainScreen() {
        MainActivity a = login(PHONE, PLATE);
        // Each pair holds a bottom-bar button and its destination; the main screen's own tab comes
        // last.
        int[][] tabs = {{R.id.btn2, R.id.orderTreatmentFragment}, {R.id.btn3, R.id.myAgencyFragment},
                {R.id.btn4, R.id.myToyotaFragment}, {R.id.btn1, R.id.mainFragment2}};
        for (int[] tab : tabs) {
            click(a, tab[0]);
            waitUntil("tab " + tab[1], () -> currentDestination(a) == tab[1]);
            // Leaves the destination a second to settle before its back stack entry is read.
            idle(1000);
            // Every other tab must sit directly on top of the main screen in the back stack.
            if (tab[1] != R.id.mainFragment2)
                assertEquals(R.id.mainFragment2, a.getNavController().getPreviousBackStackEntry().getDestination().getId());
        }
    }

    @Test
    public void launchExtraOpensTheMessagesList() {
        login(PHONE, PLATE);
        // The extra's key is read from a string resource, and its value is the destination id the
        // app should open at start.
        Intent intent = new Intent(ToyotaApp.self(), MainActivity.class)
                .putExtra(ToyotaApp.getAppString(R.string.bottom_bar_dest), R.id.messagesListFragment);
        MainActivity a = startApp(intent);
        waitUntil("the messages list", () -> currentDestination(a) == R.id.messagesListFragment);
    }
}
