/*
 * Checks the dealer screens against the test server: the dealer page's contact actions and map,
 * the customer club web page, saving a new dealer on the server and finding it after a restart,
 * and the list sorted by distance from a faked location. The helpers shows, dealerTab, dealers and
 * pickDealer read the screen through its view tree and are package-visible so other tests can use
 * them.
 */
package com.evlavo.toyotaapp2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evlavo.toyotaapp2.activities.MainActivity;
import com.evlavo.toyotaapp2.respositories.AgencyRepo;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * My dealer: the dealer's page and its actions, the customer club, changing the dealer
 * (kept after a restart), and the dealers sorted by distance.
 */
public class AgencyTest extends AppTestBase {
    /**
     * Dealer names as the test server serves them; the tests compare them with shown text and with
     * each other in list order.
     */
    static final String HAIFA = "מרכז שירות חיפה", TLV = "מרכז שירות תל אביב", JERUSALEM = "מרכז שירות ירושלים";

    /** Whether a shown text view under v contains the text. */
    static boolean shows(View v, String text) {
        // A view that is not visible hides everything under it, so the search does not go below
        // it.
        if (v.getVisibility() != View.VISIBLE)
            return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text))
            return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (shows(((ViewGroup) v).getChildAt(i), text))
                    return true;
        return false;
    }

    static void click(MainActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The dealer tab, once the app has loaded the dealers list from the server. */
    static MainActivity dealerTab(MainActivity a, String name) throws Exception {
        settle();
        click(a, R.id.btn3);
        waitUntil("the dealer tab", () -> currentDestination(a) == R.id.myAgencyFragment);
        // The page fills in after its data loads, so the wait continues until the dealer's name is
        // shown.
        waitUntil(name, () -> shows(a.findViewById(R.id.host_fragment), name));
        return a;
    }

    /** The dealer names in list order. */
    static String dealers(MainActivity a) {
        RecyclerView list = a.findViewById(R.id.agencyRecyclerView);
        // Returns empty while the list is not on screen, so a waitUntil that compares names keeps
        // retrying.
        if (list == null)
            return "";
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++)
            names.append(((TextView) list.getChildAt(i).findViewById(R.id.agencyTitle)).getText()).append(';');
        return names.toString();
    }

    static void pickDealer(MainActivity a, String name) {
        RecyclerView list = a.findViewById(R.id.agencyRecyclerView);
        for (int i = 0; i < list.getChildCount(); i++)
            if (((TextView) list.getChildAt(i).findViewById(R.id.agencyTitle)).getText().toString().equals(name))
                list.getChildAt(i).performClick();
        click(a, R.id.save_btn);
    }

    @Test
    public void dealerPageCallsMailsOpensTheSiteNavigatesAndLogsIt() throws Exception {
        MainActivity a = dealerTab(login(PHONE, PLATE), HAIFA);
        View page = a.findViewById(R.id.host_fragment);
        assertTrue(shows(page, "07:30-16:00") && shows(page, "מכונאות, חשמל"));
        GoogleMap map = map(a.findViewById(R.id.map_view));
        // Both the camera target and the marker's text are polled, since the map and the marker
        // fill in asynchronously.
        waitUntil("the dealer on the map", () -> new LatLng(32.794, 35.036).equals(map.getCameraPosition().target)
                && shows(a.findViewById(R.id.mapMarker), "ההסתדרות 10"));
        click(a, R.id.dial_btn);
        assertEquals("tel:04-8000001", shadowOf(a).getNextStartedActivity().getDataString());
        click(a, R.id.mail_btn);
        // The mail intent arrives wrapped in a chooser, so the mail itself is read from
        // EXTRA_INTENT.
        Intent mail = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("haifa@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        click(a, R.id.web_btn);
        assertEquals("http://www.haifa-service.example", shadowOf(a).getNextStartedActivity().getDataString());
        click(a, R.id.nav_btn);
        Intent nav = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("geo:0,0?q=32.794,35.036", nav.getDataString());
        // The navigation is logged on the server in the background, so the server's list is
        // polled.
        waitUntil("the navigation logged", () -> server.list("navigations").toString().contains(HAIFA));
    }

    @Test
    public void customerClubLoadsTheClubPageAndHandsWhatsAppLinksOn() throws Exception {
        MainActivity a = dealerTab(login(PHONE, PLATE), HAIFA);
        click(a, R.id.customer_club_btn);
        waitUntil("the club page", () -> currentDestination(a) == R.id.simplyClubFragment);
        WebView web = a.findViewById(R.id.simply_webview);
        waitUntil("the page load", () -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("GetSimplyAppUrl?AgencyNumber="));
        // A true return means the web view does not load this link itself; instead the app starts
        // the matching app-scheme link asserted next.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://api.whatsapp.com/send?phone=972480000"));
        assertEquals("whatsapp://send?phone=972480000", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void changedDealerIsSavedAndKeptAfterARestart() throws Exception {
        MainActivity a = dealerTab(login(PHONE, PLATE), HAIFA);
        click(a, R.id.change_agency_btn);
        waitUntil("the dealers", () -> currentDestination(a) == R.id.changeAgencyFragment && dealers(a).contains(JERUSALEM));
        pickDealer(a, JERUSALEM);
        // Waits until the server's car record holds the new dealer id, which shows that the save
        // reached the server.
        waitUntil("the saved dealer", () -> "103".equals(server.car(PLATE).get("AgencyId").getAsString()));
        // Confirms the dialog that names the new dealer, which leads back to the dealer tab.
        ProfileTest.dialog(JERUSALEM).findViewById(R.id.button0).performClick();
        waitUntil("the new dealer", () -> currentDestination(a) == R.id.myAgencyFragment && shows(a.findViewById(R.id.host_fragment), JERUSALEM));
        // a restart: only the server and the saved rows remain
        AgencyRepo.instance().setLocalAgency(null);
        MainActivity again = startApp();
        waitUntil("the main screen", () -> currentDestination(again) == R.id.mainFragment2);
        dealerTab(again, JERUSALEM);
        // Puts a fixed dealer id back on the shared server car, so later tests do not depend on
        // this test's change.
        server.car(PLATE).addProperty("AgencyId", "101");
    }

    @Test
    public void nearbyDealersAreSortedByDistanceAndShown() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // A faked last-known GPS position; the expected list order below follows from its distance
        // to each dealer.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.78);
        here.setLongitude(35.21);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        MainActivity a = login(PHONE, PLATE);
        settle();
        ((ViewPager) a.findViewById(R.id.mainScreenMenu)).setCurrentItem(1, false);
        waitUntil("the location page", () -> a.findViewById(R.id.ToyotaHolder) != null);
        click(a, R.id.ToyotaHolder);
        String nearestFirst = JERUSALEM + ";" + TLV + ";" + HAIFA + ";";
        // The order is strict, nearest first, with each name followed by the separator that
        // dealers() adds.
        waitUntil("the nearest first", () -> currentDestination(a) == R.id.changeAgencyFragment && dealers(a).equals(nearestFirst));
        pickDealer(a, TLV);
        waitUntil("the chosen dealer", () -> currentDestination(a) == R.id.myAgencyFragment && shows(a.findViewById(R.id.host_fragment), TLV));
        // Back from the chosen dealer returns to the list it was picked from.
        a.onBackPressed();
        waitUntil("the list again", () -> currentDestination(a) == R.id.changeAgencyFragment);
    }
}
