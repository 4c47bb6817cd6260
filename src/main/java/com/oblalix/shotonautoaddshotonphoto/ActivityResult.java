/*
 * Shows a picked photo under a "SHOT ON" label with a brand logo, then turns that composite into
 * an image to save or share. onCreate reads the photo URI from the launching intent. It fills all
 * three label-and-logo layouts from ActivityStart's static fields and makes one of them visible
 * according to ActivityStart.advanceMode. The save button draws screenshotLayout into a bitmap,
 * keeps it in AppData.composedImage, writes it as a JPEG, and opens S_ShareActivity only when the
 * write succeeded. share and shareimage instead insert the layout's drawing cache into MediaStore
 * and hand that content URI to a SEND intent.
 */
package com.oblalix.shotonautoaddshotonphoto;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.oblalix.shotonautoaddshotonphoto.SplashExit.activities.S_ShareActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutionException;

import common.AppData;

public class ActivityResult extends AppCompatActivity {

    ImageView outputImage;
    ImageView saveButton, backButton;
    RelativeLayout screenshotLayout;
    /**
     * Static, so it outlives this activity; set by saveBitmap once the write has succeeded, so it
     * names only a saved file.
     */
    public static String savedImagePath;
    /**
     * Parsed from the "imageUri" intent extra in onCreate. share and shareimage declare a local of
     * the same name, so they use the MediaStore URI they just inserted, not this one.
     */
    public static Uri imageUri;
    /**
     * Three parallel overlays: logoLayout holds logoImageView and labelText, logoLayout1 the views
     * ending in 1, and logoLayout2 those ending in 2. All three get the same text and logo; only
     * their visibility differs.
     */
    LinearLayout logoLayout, logoLayout1, logoLayout2;
    ImageView logoImageView, logoImageView1, logoImageView2;
    TextView labelText, labelText1, labelText2;

    /**
     * Draws the layout's current content into a new ARGB_8888 bitmap of the same size, at 4 bytes
     * per pixel, so a 1080 by 1350 layout takes 5,832,000 bytes. The layout must already be
     * measured and laid out, since Bitmap.createBitmap throws on a zero width or height.
     */
    private Bitmap drawLayoutToBitmap(RelativeLayout layout) {
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        layout.draw(canvas);
        return bitmap;
    }

    /**
     * Writes a JPEG at quality 100 into a folder named after the app under the external storage
     * root, creating the folder if needed. Returns false when the write fails.
     */
    private boolean saveBitmap(Bitmap bitmap) {
        File directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name));
        // The result of mkdirs is not checked; if the folder still does not exist, the
        // FileOutputStream below throws and the method returns false.
        directory.mkdirs();
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String filePath = dataFormat.format(new Date()) + ".jpg";
        File file = new File(directory, filePath);
        file.renameTo(file);
        String url = "file://" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/" + filePath;
        try {
            OutputStream outputStream = new FileOutputStream(file);
            // Quality 100 gives the least lossy and largest JPEG; the stream is flushed and closed
            // before the path is published.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            savedImagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/" + filePath;
            // Asks the media scanner to index the new file so gallery apps can list it.
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse(url)));
        } catch (Exception e) {
            // The caller reports the failure and does not open the share screen.
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Loads url as a 100 by 100 bitmap through Glide on a separate thread and waits for that
     * thread with join. The blocking get() therefore runs off the calling thread, while the caller
     * still receives the result. Returns null when the load fails or either thread is interrupted.
     */
    private Bitmap downloadBitmap(String url) {
        // A one-element array, because the anonymous Thread can capture only effectively final
        // locals but must still hand back the bitmap.
        Bitmap result[] = {null};
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    RequestBuilder<Bitmap> requestBuilder = Glide.with(getApplicationContext()).asBitmap();
                    requestBuilder.load(Uri.parse(String.valueOf(url)));
                    // submit sizes the request to 100 by 100, and get blocks this worker thread
                    // until Glide delivers the bitmap or fails.
                    result[0] = requestBuilder.submit(100, 100).get();
                } catch (InterruptedException | ExecutionException e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return result[0];
    }

    private void shareScreenshot() {
        // The bitmap is stored in AppData.composedImage and saved before the share screen starts, so that
        // screen starts with both in place.
        AppData.composedImage = drawLayoutToBitmap(screenshotLayout);
        if (saveBitmap(AppData.composedImage)) {
            startActivity(new Intent(this, S_ShareActivity.class));
        } else {
            Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shares through the system chooser. The read grant lets the receiving app read the
     * MediaStore URI.
     */
    public void share(View view) {
        // buildDrawingCache renders the layout into its cache, so getDrawingCache on the next line
        // returns a bitmap of what is on screen.
        screenshotLayout.buildDrawingCache();
        Uri imageUri = insertBitmapToUri(this, screenshotLayout.getDrawingCache());
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=com.example.app\n\nUse this application and make your new creation mirror Photo");
        shareIntent.putExtra("android.intent.extra.STREAM", imageUri);
        shareIntent.setType("image/*");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "Share image File"));
    }

    public void shareimage(View view) {
        screenshotLayout.buildDrawingCache();
        Uri imageUri = insertBitmapToUri(this, screenshotLayout.getDrawingCache());
        Intent whatsAppIntent = new Intent();
        whatsAppIntent.setAction("android.intent.action.SEND");
        // setPackage limits the intent to that one package, so no chooser appears and
        // startActivity throws when the package is missing.
        whatsAppIntent.setPackage("com.whatsapp");
        whatsAppIntent.putExtra("android.intent.extra.TEXT", "share image");
        whatsAppIntent.putExtra("android.intent.extra.STREAM", imageUri);
        whatsAppIntent.setType("image/jpeg");
        whatsAppIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(whatsAppIntent);
        } catch (ActivityNotFoundException e) {
            // Ignored when WhatsApp is not installed
        }
    }

    /**
     * MediaStore.Images.Media.insertImage adds the bitmap to the shared image collection with the
     * title "Kitesframe" and returns the new content URI as a string, which is parsed into a Uri.
     */
    public Uri insertBitmapToUri(Context inContext, Bitmap inImage) {
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, new ByteArrayOutputStream());
        return Uri.parse(MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Kitesframe", null));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_output);

        outputImage = findViewById(R.id.output);
        saveButton = findViewById(R.id.save);
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        logoImageView = findViewById(R.id.logo);
        labelText = findViewById(R.id.Tvlbl);
        logoLayout = findViewById(R.id.Lllogo);
        logoLayout.setOnTouchListener(new LogoTouchListener());
        logoImageView1 = findViewById(R.id.logo1);
        labelText1 = findViewById(R.id.Tvlbl1);
        logoLayout1 = findViewById(R.id.Lllogo1);
        logoLayout1.setOnTouchListener(new LogoTouchListener());
        logoImageView2 = findViewById(R.id.logo2);
        labelText2 = findViewById(R.id.Tvlbl2);
        logoLayout2 = findViewById(R.id.Lllogo2);
        logoLayout2.setOnTouchListener(new LogoTouchListener());
        // 0 shows logoLayout1, 1 shows logoLayout2 and 2 shows logoLayout. With any other value,
        // each layout keeps its XML visibility.
        if (ActivityStart.advanceMode == 0) {
            logoLayout1.setVisibility(View.VISIBLE);
        }
        if (ActivityStart.advanceMode == 1) {
            logoLayout2.setVisibility(View.VISIBLE);
        }
        if (ActivityStart.advanceMode == 2) {
            logoLayout.setVisibility(View.VISIBLE);
        }
        // The extra is required; ActivityStart's camera and gallery handlers put the picked URI
        // here as a string.
        imageUri = Uri.parse(getIntent().getStringExtra("imageUri"));
        screenshotLayout = findViewById(R.id.screenshot);
        outputImage.setImageURI(imageUri);
        Log.e("name", ActivityStart.userName.toUpperCase());
        // Each label has two lines, both upper-cased: with the default userName "Your name", the
        // second line reads "By  YOUR NAME", with two spaces after By.
        labelText.setText("SHOT ON " + ActivityStart.deviceName.toUpperCase() + "\nBy  " + ActivityStart.userName.toUpperCase());
        // logoIndex must be between 0 and 14, the indices of ActivityStart.logoResIds, or this
        // throws ArrayIndexOutOfBoundsException.
        logoImageView.setImageResource(ActivityStart.logoResIds[ActivityStart.logoIndex]);
        labelText1.setText("SHOT ON " + ActivityStart.deviceName.toUpperCase() + "\nBy  " + ActivityStart.userName.toUpperCase());
        logoImageView1.setImageResource(ActivityStart.logoResIds[ActivityStart.logoIndex]);
        labelText2.setText("SHOT ON " + ActivityStart.deviceName.toUpperCase() + "\nBy  " + ActivityStart.userName.toUpperCase());
        logoImageView2.setImageResource(ActivityStart.logoResIds[ActivityStart.logoIndex]);
        // savedImagePath is static, so it holds the path from an earlier save in this process, or
        // null before any save; the call returns only once the load has ended.
        downloadBitmap(savedImagePath);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View view)
            {

                shareScreenshot();
            }
        });
    }
}
