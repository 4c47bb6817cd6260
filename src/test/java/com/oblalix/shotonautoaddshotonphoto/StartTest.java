/*
 * Checks that launching the home screen shows a "Loading Ads.." progress dialog, that the dialog
 * closes once the ad load fails, and that the back control finishes the activity.
 */
package com.oblalix.shotonautoaddshotonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensHomeWithAdDialogThatTheAdErrorCloses() throws Exception {
        ActivityStart home = Launch.start();
        // The dialog is read before the looper idles, so it must already be showing right after
        // launch.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("Loading Ads..", shadowOf(loading).getMessage().toString());

        // The Audience Network cannot load under the JVM and answers onError a little later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second of looper time lets the delayed error callback run and dismiss the dialog.
        assertFalse(loading.isShowing());

        home.findViewById(R.id.selectBack).performClick();
        assertTrue(home.isFinishing());
    }
}
