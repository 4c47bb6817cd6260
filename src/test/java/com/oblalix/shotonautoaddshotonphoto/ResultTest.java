/*
 * Robolectric tests of the result screen. Each test builds the screen through openResult, which
 * sets ActivityStart's static placement mode, passes the photo Uri as the "imageUri" extra and
 * idles the main looper before any assertion. The tests check that each mode shows one labelled
 * block, that dragging moves a block, that saving writes a JPEG and opens the share screen, that a
 * failed save stops there, and that the share buttons start send intents. Static fields on
 * ActivityStart and ActivityResult carry values between the activity and the tests.
 */
package com.oblalix.shotonautoaddshotonphoto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblalix.shotonautoaddshotonphoto.SplashExit.activities.S_ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import common.AppData;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultTest {

    /**
     * The activity reads advanceMode when it is built, so the field must be set before
     * buildActivity; setup() takes it through create, start and resume.
     */
    private static ActivityResult openResult(int advanceMode) throws Exception {
        ActivityStart.advanceMode = advanceMode;
        Intent intent = new Intent().putExtra("imageUri", Launch.photo().toString());
        intent.setClassName("com.oblalix.shotonautoaddshotonphoto", ActivityResult.class.getName());
        ActivityResult result = Robolectric.buildActivity(ActivityResult.class, intent).setup().get();
        // Idling runs the tasks the activity posted to the main looper, so the caller sees their
        // results.
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    private static MotionEvent touch(int action, float x, float y) {
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
    }

    @Test
    public void eachPlacementShowsOnlyItsLabelledBlock() throws Exception {
        // Row i holds the container and the label for mode i: mode 0 is Lllogo1, mode 1 is Lllogo2
        // and mode 2 is Lllogo.
        int[][] blocks = {{R.id.Lllogo1, R.id.Tvlbl1}, {R.id.Lllogo2, R.id.Tvlbl2}, {R.id.Lllogo, R.id.Tvlbl}};
        ActivityStart.deviceName = "LG Q60";
        ActivityStart.userName = "Bo";
        for (int mode = 0; mode < 3; mode++) {
            ActivityResult result = openResult(mode);
            for (int block = 0; block < 3; block++) {
                assertEquals("mode " + mode + ", block " + block, block == mode ? View.VISIBLE : View.GONE, result.findViewById(blocks[block][0]).getVisibility());
            }
            // The label shows the device name after "SHOT ON", then a line with "By", two spaces
            // and the user name in upper case, so "Bo" becomes "BO".
            assertEquals("SHOT ON LG Q60\nBy  BO", ((TextView) result.findViewById(blocks[mode][1])).getText().toString());
        }
    }

    @Test
    public void dragMovesTheBlockWithTheFinger() throws Exception {
        View block = openResult(0).findViewById(R.id.Lllogo1);
        float x = block.getX(), y = block.getY();
        // ACTION_DOWN must be consumed, or the view gets no later MOVE events; the drag is
        // measured from (20, 20).
        assertTrue(block.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 20, 20)));
        block.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 5));
        // Moving from (20, 20) to (50, 5) gives dx = 30 and dy = -15, so the block shifts 30 right
        // and 15 up.
        assertEquals(x + 30, block.getX(), 0.01);
        assertEquals(y - 15, block.getY(), 0.01);
    }

    @Test
    public void saveWritesTheJpegAndItsScreenSharesIt() throws Exception {
        ActivityResult result = openResult(0);
        result.findViewById(R.id.save).performClick();

        // The save click sets this static path, and the file must sit in a folder named after the
        // app in external storage.
        File saved = new File(ActivityResult.savedImagePath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), result.getString(R.string.app_name)), saved.getParentFile());
        byte[] jpeg = Files.readAllBytes(saved.toPath());
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the file is JPEG-encoded.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(jpeg, 2));

        S_ShareActivity shareScreen = Launch.next(result, S_ShareActivity.class);
        // assertSame checks that the share screen shows the very bitmap held in
        // AppData.composedImage.
        assertSame(AppData.composedImage, ((BitmapDrawable) ((ImageView) shareScreen.findViewById(R.id.sharedImage)).getDrawable()).getBitmap());
        shareScreen.findViewById(R.id.shareSaved).performClick();
        // The share click starts a chooser whose wrapped EXTRA_INTENT is the real send.
        Intent send = shadowOf(shareScreen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream Uri must read back the saved JPEG byte for byte.
        assertArrayEquals(jpeg, shareScreen.getContentResolver().openInputStream(stream).readAllBytes());
    }

    @Test
    public void failedSaveOpensNoShareScreen() throws Exception {
        ActivityResult result = openResult(0);
        // A file where the app's folder belongs makes the write fail.
        assertTrue(new File(Environment.getExternalStorageDirectory(), result.getString(R.string.app_name)).createNewFile());
        // Clearing the static first means that a non-null value afterwards could only come from
        // this click.
        ActivityResult.savedImagePath = null;
        result.findViewById(R.id.save).performClick();

        assertNull(shadowOf(result).getNextStartedActivity());
        assertNull(ActivityResult.savedImagePath);
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheImageThroughTheChooserOrToWhatsApp() throws Exception {
        ActivityResult result = openResult(1);
        Launch.tap(result, "Share");
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        Launch.tap(result, "WhatsApp");
        Intent whatsApp = shadowOf(result).getNextStartedActivity();
        // This button targets one app by package, with the image in EXTRA_STREAM and no chooser.
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertNotNull(whatsApp.getParcelableExtra(Intent.EXTRA_STREAM));

        // Without WhatsApp installed the tap does nothing.
        shadowOf(result.getApplication()).checkActivities(true);
        Launch.tap(result, "WhatsApp");
        assertNull(shadowOf(result).getNextStartedActivity());
    }
}
