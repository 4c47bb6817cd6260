package com.oblalix.shotonautoaddshotonphoto.SplashExit.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.oblalix.shotonautoaddshotonphoto.ActivityResult;
import com.oblalix.shotonautoaddshotonphoto.R;

import java.io.File;

import common.AppData;

/**
 * Shows the image that ActivityResult composed and saved, and shares the saved file.
 */
public class S_ShareActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s_activity_share);
        ((ImageView) findViewById(R.id.sharedImage)).setImageBitmap(AppData.composedImage);
        findViewById(R.id.selectBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.shareSaved).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file is handed on through the manifest's FileProvider, which lets the chosen
                // app read it.
                Uri imageUri = FileProvider.getUriForFile(S_ShareActivity.this, getPackageName() + ".fileprovider", new File(ActivityResult.savedImagePath));
                // The image goes as EXTRA_STREAM on a send intent rather than as data, which is
                // where receiving apps look for a shared file.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                shareIntent.setType("image/*");
                // Without this read grant the receiving app could not open the content URI it is
                // handed.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The chooser lets the user pick the target app on every share.
                startActivity(Intent.createChooser(shareIntent, "Share image File"));
            }
        });
    }
}
