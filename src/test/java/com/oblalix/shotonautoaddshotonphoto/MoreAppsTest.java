/*
 * Checks the more-apps flow end to end: a connectivity broadcast to ActivityStart loads the list
 * from a local HTTP server when online or from the cached "splash_json" when offline, and the More
 * Apps button then shows one listed app in a dialog. The list and links are statics in AppData, so
 * clearLists resets them before each test and stopServer frees the port afterwards. networkChanges
 * sends the broadcast and runs the main looper; the online path still needs Launch.awaitMoreApps
 * because its fetch runs on a separate thread.
 */
package com.oblalix.shotonautoaddshotonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.AppData;
import model.AdItem;
import moreapps.MoreAppsServer;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    /**
     * Two apps plus both links, so the tests can tell the list, the account link and the privacy
     * link apart.
     */
    private static final String JSON = "{\"ac_link\": \"https://example.com/ac\", \"privacy_link\": \"https://example.com/privacy\", \"data\": ["
            + "{\"name\": \"First App\", \"icon\": \"http://127.0.0.1:8089/first.png\", \"link\": \"https://example.com/first\"},"
            + "{\"name\": \"Second App\", \"icon\": \"http://127.0.0.1:8089/second.png\", \"link\": \"https://example.com/second\"}]}";
    private HttpServer server;

    /**
     * Launch.awaitMoreApps stops as soon as adList is non-empty, so a list left by an earlier test
     * would end the wait before the fetch lands.
     */
    @Before
    public void clearLists() {
        AppData.adList = new ArrayList<>();
        AppData.privacyLink = "";
        AppData.acLink = "";
    }

    @After
    public void stopServer() {
        if (server != null) {
            // A zero delay stops the server at once, so the next test can bind port 8089 again.
            server.stop(0);
        }
    }

    private static void networkChanges(ActivityStart home) {
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Runs the broadcast delivery and anything it posts to the main looper before the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onlineBroadcastLoadsTheServedAppsAndMoreAppsOffersOne() throws Exception {
        File json = File.createTempFile("more_apps", ".json");
        Files.write(json.toPath(), JSON.getBytes("UTF-8"));
        // The test relies on the app's more-apps URL reaching this server on port 8089, which
        // serves the JSON file.
        server = MoreAppsServer.start(json.getPath(), 8089);
        ActivityStart home = Launch.start();

        networkChanges(home);
        Launch.awaitMoreApps();
        List<String> names = new ArrayList<>();
        for (AdItem adItem : AppData.adList) {
            names.add(adItem.getName());
        }
        assertEquals(Arrays.asList("First App", "Second App"), names);
        // The cache must hold the served body byte for byte, since the offline path parses it
        // again.
        assertEquals(JSON, AppData.getString(home, "splash_json"));

        home.findViewById(R.id.more_Apps).performClick();
        // The dialog shows one app of the list; which one is not fixed, so the check below accepts
        // either name and expects the store link that goes with it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        String title = ((TextView) dialog.findViewById(R.id.dialog_ad_title)).getText().toString();
        assertTrue(names.contains(title));
        dialog.findViewById(R.id.dialog_download).performClick();
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The download button must open that app's link as an ACTION_VIEW, e.g. the title "First
        // App" gives the first link in JSON.
        assertEquals(title.equals("First App") ? "https://example.com/first" : "https://example.com/second", view.getDataString());
    }

    @Test
    public void eachOpeningDrawsFromTheCurrentListOnly() throws Exception {
        ActivityStart home = Launch.start();
        AppData.adList = new ArrayList<>(Arrays.asList(new AdItem("Old App", "", "https://example.com/old")));
        home.findViewById(R.id.more_Apps).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_dismiss).performClick();
        AppData.adList = new ArrayList<>(Arrays.asList(new AdItem("New App", "", "https://example.com/new")));
        home.findViewById(R.id.more_Apps).performClick();
        home.findViewById(R.id.more_Apps).performClick();

        // moreAppsList is private, so reflection reads it; size 1 after three openings shows each
        // opening rebuilds it from the current adList instead of appending.
        Field moreAppsList = ActivityStart.class.getDeclaredField("moreAppsList");
        moreAppsList.setAccessible(true);
        assertEquals(1, ((List<?>) moreAppsList.get(home)).size());
        assertEquals("New App", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ad_title)).getText().toString());
    }

    @Test
    public void offlineBroadcastReadsTheCachedJson() throws Exception {
        ActivityStart home = Launch.start();
        // With no active network the receiver takes the cached path, and that path completes on
        // the main thread, so no wait is needed.
        Launch.goOffline(home);
        AppData.putString(home, "splash_json", JSON);

        networkChanges(home);
        assertEquals("https://example.com/ac", AppData.acLink);
        assertEquals("https://example.com/privacy", AppData.privacyLink);
        assertEquals(2, AppData.adList.size());
        assertEquals("https://example.com/second", AppData.adList.get(1).getLink());
    }

    @Test
    public void cachedJsonWithoutDataKeepsItsLinks() throws Exception {
        ActivityStart home = Launch.start();
        Launch.goOffline(home);
        // Cached JSON with links but no "data" array: the links must still be set while the list
        // stays empty.
        AppData.putString(home, "splash_json", "{\"ac_link\": \"https://example.com/ac\", \"privacy_link\": \"https://example.com/privacy\"}");

        networkChanges(home);
        assertEquals("https://example.com/ac", AppData.acLink);
        assertEquals("https://example.com/privacy", AppData.privacyLink);
        assertTrue(AppData.adList.isEmpty());
    }

    @Test
    public void emptyListGivesTheConnectionToast() throws Exception {
        ActivityStart home = Launch.start();
        home.findViewById(R.id.more_Apps).performClick();
        // With the list just cleared, the tap shows this toast instead of a dialog; the text is
        // compared exactly.
        assertEquals("Please Check Internet Connenction", ShadowToast.getTextOfLatestToast());
    }
}
