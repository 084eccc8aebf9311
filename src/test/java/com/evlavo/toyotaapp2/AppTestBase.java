/*
 * Shared Robolectric base for the app's tests. A static StubServer on port 8099 is started once
 * and kept for every subclass. Before each test, process-wide singletons are reset by reflection
 * after pending HTTP calls have drained; after each test, every activity built through startApp is
 * torn down. Tests drive screens with startApp and login, then poll with waitUntil, which advances
 * the paused main looper in 100 ms steps against a real-time 20 s deadline. currentDestination and
 * findText are the probes the subclasses' conditions rely on.
 */
package com.evlavo.toyotaapp2;

import static org.junit.Assert.fail;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.toyotaapp2.activities.MainActivity;

import com.evlavo.toyotaapp2.respositories.LoginRepo;
import com.evlavo.toyotaapp2.utils.PrefsUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server replacement once, and runs the main looper while a job waits for the
 * server's answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static, so one server serves all subclasses. Some tests stop it and assign a new one, so
     * callers must read this field each time rather than keep their own copy.
     */
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws java.io.IOException {
        // Every subclass runs this @BeforeClass. The null check keeps the later runs from starting
        // a second server on the same port.
        if (server == null)
            server = StubServer.start(8099);
    }

    /**
     * The app's singletons outlive a test under Robolectric: each test starts with no saved car,
     * no current login, no dealer picked on the device and no pending ownership change.
     */
    @Before
    public void forgetTheLastTest() throws Exception {
        // Drains in-flight calls before anything is reset, so a late answer cannot write into the
        // singletons after they have been cleared.
        settle();
        // view models are made with the first test's Application otherwise
        java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        // The fields read here are private, so each one needs setAccessible before get or set; a
        // null receiver addresses the static field.
        factory.setAccessible(true);
        factory.set(null, null);
        // and the last test's dialog is not closed again in this one
        java.lang.reflect.Field dialog = com.evlavo.toyotaapp2.customs.ToyotaDialog.class.getDeclaredField("lastDialog");
        dialog.setAccessible(true);
        dialog.set(null, null);
        java.lang.reflect.Field login = LoginRepo.class.getDeclaredField("loginResponseModelLiveData");
        login.setAccessible(true);
        // Swaps in a new LiveData object instead of clearing its value, so observers left on the
        // old object by the last test's screens are not attached to the one this test uses.
        login.set(LoginRepo.instance(), new androidx.lifecycle.MutableLiveData<>());
        java.lang.reflect.Field agencies = LoginRepo.class.getDeclaredField("localAgencyIdByPlate");
        agencies.setAccessible(true);
        ((java.util.Map<?, ?>) agencies.get(LoginRepo.instance())).clear();
        LoginRepo.instance().removeAllAccounts();
        PrefsUtils.instance().clearOwnership();
        // Blocks until an empty task submitted to ToyotaApp.ioExecutor() has run. If that executor
        // runs tasks in order, this also waits out the work queued ahead of it by the two calls
        // above.
        java.util.concurrent.CompletableFuture.runAsync(() -> { }, ToyotaApp.ioExecutor()).get();
    }

    /**
     * Waits until the app has no server call in flight: answers to the last test's calls would
     * otherwise land in this test (e.g. a registration check clearing the pending login).
     */
    protected static void settle() throws Exception {
        // Api's OkHttpClient is private; its Dispatcher is the only place the in-flight and queued
        // call counts are exposed.
        java.lang.reflect.Field client = com.evlavo.toyotaapp2.network.Api.class.getDeclaredField("client");
        client.setAccessible(true);
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) client.get(com.evlavo.toyotaapp2.network.Api.instance())).dispatcher();
        // Needs three checks in a row with no running or queued call, because a finished call's
        // callback can start another one. After each wait the update sets quiet to quiet+1 if the
        // app is still idle, else back to 0. For example idle, idle, new call, idle, idle, idle
        // ends only after the last three.
        for (int quiet = 0; quiet < 3; quiet = calls.runningCallsCount() + calls.queuedCallsCount() == 0 ? quiet + 1 : 0)
            waitUntil("the last test's calls", () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
    }

    /**
     * Every controller built by startApp, so that closeTheApp can destroy them. The list is static
     * and shared, and it is emptied after each test.
     */
    protected static final java.util.List<ActivityController<MainActivity>> started = new java.util.ArrayList<>();

    protected static MainActivity startApp() {
        return startApp(null);
    }

    /** Starts the app with this launch intent (null: the launcher's). */
    protected static MainActivity startApp(android.content.Intent intent) {
        // setup() takes the activity through create, start, resume and visible before the test
        // touches its views.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Closes the test's dialog and activities, so their screens stop observing the app's data. */
    @After
    public void closeTheApp() {
        // The dialog is dismissed before its activity is destroyed.
        com.evlavo.toyotaapp2.customs.ToyotaDialog.dismissLastDialog();
        for (ActivityController<MainActivity> controller : started)
            if (!controller.get().isDestroyed())
                controller.pause().stop().destroy();
        started.clear();
    }

    protected static void waitUntil(String what, BooleanSupplier condition) {
        // Real time: under Robolectric System.currentTimeMillis() is the looper's clock, which
        // runs 100 ms a turn while the server answers in real time.
        long end = java.time.Instant.now().toEpochMilli() + 20000;
        // The condition is tested before any idling, so a condition that already holds returns at
        // once without advancing the looper.
        while (!condition.getAsBoolean()) {
            if (java.time.Instant.now().toEpochMilli() > end)
                fail("timed out waiting for " + what);
            // Each pass runs 100 ms of looper time, letting posted callbacks and navigation
            // happen. It then sleeps 20 ms of real time so that the server and HTTP threads can
            // move on.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt is rethrown unchecked so that BooleanSupplier callers need no
                // throws clause.
                throw new RuntimeException(e);
            }
        }
    }

    /** The map that this map view hands the app. */
    protected static GoogleMap map(View mapView) {
        // A one-element array lets the lambda hand back the map it receives.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) mapView).getMapAsync(m -> map[0] = m);
        // Idling the main looper runs the map-ready callback if it was posted there. If the
        // callback has not run by then, null is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    protected static int currentDestination(MainActivity activity) {
        // Depends on the nav controller already having a current destination.
        return activity.getNavController().getCurrentDestination().getId();
    }

    /** Owner's phone and plate of a seeded car. */
    protected static final String PHONE = "0501112233", PLATE = "1122334";

    /**
     * Logs a seeded car in through the login and one-time code screens, typing the code the
     * server sent by SMS, and returns the activity on the main screen.
     */
    protected static MainActivity login(String phone, String plate) {
        return login(phone, plate, R.id.mainFragment2);
    }

    /** Logs in as above and waits for the screen the app goes on to after the code. */
    protected static MainActivity login(String phone, String plate, int screen) {
        MainActivity activity = startApp();
        // startApp returns before any navigation, so the login screen is awaited first.
        waitUntil("the login screen", () -> currentDestination(activity) == R.id.loginFragment);
        ((com.evlavo.toyotaapp2.customs.PhoneEditText) activity.findViewById(R.id.phone_input)).setText(phone);
        ((android.widget.EditText) activity.findViewById(R.id.plate_input)).setText(plate);
        // A click toggles the terms checkbox. It starts unchecked after the reset in
        // forgetTheLastTest, so one click ticks it.
        activity.findViewById(R.id.checkbox1).performClick();
        activity.findViewById(R.id.enter_btn).performClick();
        waitUntil("the code screen", () -> currentDestination(activity) == R.id.otpFragment);
        ((android.widget.EditText) activity.findViewById(R.id.otp_input)).setText(server.otp(phone));
        waitUntil("the screen after the code", () -> currentDestination(activity) == screen);
        return activity;
    }

    /**
     * The first visible TextView showing exactly this text, or null.
     */
    protected static TextView findText(View view, String text) {
        // A view that is not VISIBLE prunes its whole subtree, so a VISIBLE child inside a GONE or
        // INVISIBLE parent is never found.
        if (view.getVisibility() != View.VISIBLE)
            return null;
        // Depth-first in child order with an exact, whole-text match. A TextView that is also a
        // ViewGroup is matched before its children are searched.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text))
            return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    protected static TextView findText(MainActivity activity, String text) {
        // Searches the activity's decor view only; a dialog has its own window and is not covered.
        return findText(activity.getWindow().getDecorView(), text);
    }
}
