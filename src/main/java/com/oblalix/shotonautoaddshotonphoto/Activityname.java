/*
 * Collects a name in a text field and, on save, puts it as typed into ActivityStart's static
 * userName and closes, returning nothing by intent.
 */
package com.oblalix.shotonautoaddshotonphoto;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Takes the name that ActivityResult writes under the model as "By <NAME>".
 */
public class Activityname extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name);
        final EditText nameInput = findViewById(R.id.nameInput);
        findViewById(R.id.selectBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.saveName).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored without trimming or an empty check, so an empty field saves an empty
                // name; the tests show the label upper-cases it, "Ann Lee" becoming "ANN LEE".
                ActivityStart.userName = nameInput.getText().toString();
                finish();
            }
        });
    }
}
