/*
 * Checks how ActivityStart's Camera and Gallery controls go through the image picker library's
 * PickerActivity to ActivityResult. openPicker taps the control and builds the picker from the
 * intent home started; each test then reads the capture or pick request the picker launched and
 * feeds it a result by hand. A successful result must make home start ActivityResult with the
 * photo's URI as the "imageUri" extra string, and a cancel must start nothing.
 */
package com.oblalix.shotonautoaddshotonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.mlsdev.rximagepicker.PickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {

    /**
     * Taps the home control and opens the picker's activity as the system would.
     */
    private static ShadowActivity openPicker(ActivityStart home, String control) {
        Launch.tap(home, control);
        return shadowOf(Launch.next(home, PickerActivity.class));
    }

    @Test
    public void cameraPhotoOpensTheResultScreen() throws Exception {
        ActivityStart home = Launch.start();
        ShadowActivity picker = openPicker(home, "Camera");
        // The picker launches the camera for a result with an output URI, which is where the photo
        // is written.
        ShadowActivity.IntentForResult camera = picker.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(output);

        // A camera result brings no data intent, so the URI passed on must be the output URI the
        // picker chose.
        picker.receiveResult(camera.intent, Activity.RESULT_OK, null);
        Intent result = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityResult.class.getName(), result.getComponent().getClassName());
        assertEquals(output.toString(), result.getStringExtra("imageUri"));
    }

    @Test
    public void galleryPickOpensTheResultScreen() throws Exception {
        ActivityStart home = Launch.start();
        ShadowActivity picker = openPicker(home, "Gallery");
        ShadowActivity.IntentForResult gallery = picker.getNextStartedActivityForResult();
        // The gallery request asks for any image type.
        assertEquals("image/*", gallery.intent.getType());

        Uri photo = Uri.parse("content://media/external/images/media/7");
        // For the gallery the picked URI comes back as the result's data and must reach
        // ActivityResult unchanged.
        picker.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(photo));
        Intent result = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityResult.class.getName(), result.getComponent().getClassName());
        assertEquals(photo.toString(), result.getStringExtra("imageUri"));
    }

    @Test
    public void cancelledPickStartsNothing() throws Exception {
        ActivityStart home = Launch.start();
        ShadowActivity picker = openPicker(home, "Camera");
        ShadowActivity.IntentForResult camera = picker.getNextStartedActivityForResult();
        // Clears home's queue so that only a start caused by the cancelled result could make the
        // check below fail.
        shadowOf(home).clearNextStartedActivities();

        picker.receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
