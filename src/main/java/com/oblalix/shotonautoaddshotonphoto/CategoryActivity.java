package com.oblalix.shotonautoaddshotonphoto;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lists the brands. A tap opens ActivityNameList with that brand's key as the "Name" extra.
 */
public class CategoryActivity extends AppCompatActivity {

    /**
     * Keys as ActivityNameList's switch spells them, in the order it declares its model arrays.
     */
    static final String[] brands = {"XIAOMI", "SAMSUNG", "APPLE", "HUAWEI", "NOKIA", "SONY", "LG", "HTC", "MOTOROLA", "LENOVO", "HONOR", "OPPO", "REALME", "ONEPLUS", "VIVO"};
    /**
     * ActivityNameList highlights row categoryOffset while categoryCursor, the brand of the last
     * chosen model, equals selectedCategory, the brand row tapped here. All three start at 0, so
     * the first XIAOMI model, ActivityStart's default deviceName, is highlighted before any choice.
     */
    public static int categoryOffset = 0;
    public static int categoryCursor = 0;
    public static int selectedCategory = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        findViewById(R.id.selectBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ListView categoryList = findViewById(R.id.categoryList);
        categoryList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, brands));
        categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                selectedCategory = i;
                Intent intent = new Intent(CategoryActivity.this, ActivityNameList.class);
                intent.putExtra("Name", brands[i]);
                startActivity(intent);
            }
        });
    }
}
