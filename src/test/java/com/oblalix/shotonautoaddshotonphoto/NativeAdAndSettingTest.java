/*
 * Checks the setting screen's placement choice and the native ad card. openSetting reaches
 * ActivitySetting through the home "Placement" control and runs the main looper so the ad load can
 * post its result; adHeadline first requires the card to be visible, then reads its headline. The
 * choice lives both in the "advance" preference and in the static ActivityStart.advanceMode, and
 * the tests check both.
 */
package com.oblalix.shotonautoaddshotonphoto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdAndSettingTest {

    private static ActivitySetting openSetting(ActivityStart home) {
        Launch.tap(home, "Placement");
        ActivitySetting setting = Launch.next(home, ActivitySetting.class);
        // Runs the ad load and the highlighting that were posted to the main looper before the
        // caller inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return setting;
    }

    private static String adHeadline(Activity activity) {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cv_native_ad).getVisibility());
        return ((TextView) activity.findViewById(R.id.ad_headline)).getText().toString();
    }

    @Test
    public void chosenPlacementIsStoredAndHighlighted() throws Exception {
        ActivityStart home = Launch.start();
        ActivitySetting setting = openSetting(home);
        // Tapping the second option must store "1" and set advanceMode to 1, turning that option
        // red and the others white.
        setting.findViewById(R.id.Tv2).performClick();

        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(home).getString("advance", null));
        assertEquals(1, ActivityStart.advanceMode);
        assertEquals(Color.RED, ((TextView) setting.findViewById(R.id.Tv2)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) setting.findViewById(R.id.Tv1)).getCurrentTextColor());

        // A fresh setting screen must read the stored choice back and highlight the same option.
        ActivitySetting reopened = openSetting(home);
        assertEquals(Color.RED, ((TextView) reopened.findViewById(R.id.Tv2)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) reopened.findViewById(R.id.Tv3)).getCurrentTextColor());
    }

    @Test
    public void nativeAdFillsTheCardOnlineAndHidesItOffline() throws Exception {
        ActivityStart home = Launch.start();
        assertEquals("Stand-in test ad", adHeadline(openSetting(home)));

        // The model list, opened here with the SAMSUNG extra, must fill the same ad card with the
        // same headline.
        Intent samsung = new Intent(home, ActivityNameList.class).putExtra("Name", "SAMSUNG");
        ActivityNameList models = Robolectric.buildActivity(ActivityNameList.class, samsung).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Stand-in test ad", adHeadline(models));

        Launch.goOffline(home);
        // With no active network the card is hidden entirely (GONE, not just invisible).
        assertEquals(View.GONE, openSetting(home).findViewById(R.id.cv_native_ad).getVisibility());
    }
}
