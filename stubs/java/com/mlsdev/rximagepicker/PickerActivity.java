/*
 * Stand-in for the image picker library (not served by the registries here), under the names
 * ActivityStart calls: RxImagePicker.with(context).requestImage(Sources.CAMERA or
 * Sources.GALLERY) gives the picked photo Uri.
 */
package com.mlsdev.rximagepicker;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

/**
 * Starts the system camera, which writes the photo to a new MediaStore entry, or the gallery's
 * image pick; emits the result's Uri to RxImagePicker's request and finishes.
 */
public class PickerActivity extends Activity {

    static final String EXTRA_SOURCE = "source";
    private static final int REQUEST_PICK = 1;
    private Uri cameraOutput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent;
        if (Sources.CAMERA.name().equals(getIntent().getStringExtra(EXTRA_SOURCE))) {
            cameraOutput = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraOutput);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        }
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Uri picked = cameraOutput != null ? cameraOutput : data.getData();
            RxImagePicker.pending.onNext(picked);
        }
        RxImagePicker.pending.onComplete();
        finish();
    }
}
