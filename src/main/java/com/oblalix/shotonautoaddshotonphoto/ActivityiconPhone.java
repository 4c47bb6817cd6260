/*
 * Reads ActivityStart's static logo array through a grid adapter and writes the tapped position
 * back to ActivityStart's static logoIndex, then closes so the screen below resumes. Nothing
 * travels by intent or activity result, so only the index links this screen to ActivityResult.
 */
package com.oblalix.shotonautoaddshotonphoto;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the logos of ActivityStart.logoResIds in their order. A tap makes that logo the one
 * ActivityResult shows.
 */
public class ActivityiconPhone extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_icon);
        findViewById(R.id.selectBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        GridView logoGrid = findViewById(R.id.logoGrid);
        logoGrid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // One cell per array entry, so each grid position from 0 to length-1 indexes
                // logoResIds directly.
                return ActivityStart.logoResIds.length;
            }

            @Override
            public Object getItem(int i) {
                return ActivityStart.logoResIds[i];
            }

            @Override
            public long getItemId(int i) {
                // The position doubles as the id, since the array offers no other stable key.
                return i;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                // Reuses the recycled view when the grid passes one; every cell is created here as
                // an ImageView, so the cast holds.
                ImageView logoView = view == null ? new ImageView(ActivityiconPhone.this) : (ImageView) view;
                logoView.setImageResource(ActivityStart.logoResIds[i]);
                return logoView;
            }
        });
        logoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the position, not the resource id: tapping the fourth cell stores 3, and
                // the result screen then shows logoResIds[3].
                ActivityStart.logoIndex = i;
                finish();
            }
        });
    }
}
