/*
 * Drives the choice screens as a user would, starting from ActivityStart's controls, and checks
 * the static choices they leave on ActivityStart and how the model list and result label reflect
 * them. openBrand walks home to brand list to model list, tapRow clicks a row and flushes the main
 * looper, and rowColor reads a row's text colour from its adapter. Since the choices are statics,
 * each test asserts them straight after its own taps.
 */
package com.oblalix.shotonautoaddshotonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode gives the result screen real bitmaps and drawables to work with.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChoicesTest {

    private static void tapRow(AbsListView list, int position) {
        shadowOf(list).performItemClick(position);
        // Runs work the click posted to the main looper, so toasts and started activities are in
        // place before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityNameList openBrand(ActivityStart home, String brand) {
        Launch.tap(home, "Phone Model");
        CategoryActivity categories = Launch.next(home, CategoryActivity.class);
        ListView brands = categories.findViewById(R.id.categoryList);
        for (int i = 0; i < brands.getCount(); i++) {
            // Rows are matched by their text; a brand missing from the list taps nothing, and
            // Launch.next then finds no started activity and the test fails there.
            if (brand.equals(brands.getItemAtPosition(i))) {
                tapRow(brands, i);
            }
        }
        ActivityNameList models = Launch.next(categories, ActivityNameList.class);
        assertEquals(brand, models.getIntent().getStringExtra("Name"));
        return models;
    }

    private static int rowColor(ActivityNameList models, int row) {
        ListView list = models.findViewById(R.id.listView);
        // getView with no recycled view builds a fresh row, so the colour reflects the adapter's
        // current state rather than what is on screen.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.textView1)).getCurrentTextColor();
    }

    @Test
    public void chosenModelIsKeptForItsBrandOnly() throws Exception {
        ActivityStart home = Launch.start();
        ActivityNameList samsung = openBrand(home, "SAMSUNG");
        // Row 2 of the SAMSUNG list is its third model; the checks below expect its name as
        // deviceName and in the toast, its index saved as the string "2", and the row drawn red.
        tapRow((ListView) samsung.findViewById(R.id.listView), 2);

        assertEquals("Samsung Galaxy M30s", ActivityStart.deviceName);
        assertEquals("Samsung Galaxy M30s Selected", ShadowToast.getTextOfLatestToast());
        assertEquals("2", PreferenceManager.getDefaultSharedPreferences(home).getString("namelist", null));
        assertEquals(Color.RED, rowColor(samsung, 2));

        // Reopening SAMSUNG still marks row 2 because the tapped brand matches the brand of the
        // chosen model; APPLE differs, so none of its first five rows is red.
        assertEquals(Color.RED, rowColor(openBrand(home, "SAMSUNG"), 2));
        ActivityNameList apple = openBrand(home, "APPLE");
        for (int row = 0; row < 5; row++) {
            assertNotEquals(Color.RED, rowColor(apple, row));
        }
    }

    @Test
    public void unlistedBrandShowsAnEmptyList() {
        // "NOKIA X" is none of the brand keys, so the model list gets no rows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityNameList.class).putExtra("Name", "NOKIA X");
        ActivityNameList models = Robolectric.buildActivity(ActivityNameList.class, intent).setup().get();
        assertEquals(0, ((ListView) models.findViewById(R.id.listView)).getCount());
    }

    @Test
    public void chosenLogoAndNameMakeTheLabel() throws Exception {
        ActivityStart home = Launch.start();
        tapRow((ListView) openBrand(home, "NOKIA").findViewById(R.id.listView), 0);

        Launch.tap(home, "Logo");
        ActivityiconPhone logos = Launch.next(home, ActivityiconPhone.class);
        tapRow(logos.findViewById(R.id.logoGrid), 3);
        assertEquals(3, ActivityStart.logoIndex);

        Launch.tap(home, "Name");
        Activityname name = Launch.next(home, Activityname.class);
        ((TextView) name.findViewById(R.id.nameInput)).setText("Ann Lee");
        name.findViewById(R.id.saveName).performClick();

        // advanceMode is a static shared by all tests, so it is set here instead of relying on
        // whatever value is left.
        ActivityStart.advanceMode = 2;
        Intent photo = new Intent(home, ActivityResult.class).putExtra("imageUri", Launch.photo().toString());
        ActivityResult result = Robolectric.buildActivity(ActivityResult.class, photo).setup().get();
        // Expected label: "SHOT ON " with the model upper-cased, a newline, then "By" with two
        // spaces and the name upper-cased.
        assertEquals("SHOT ON NOKIA 7.2\nBy  ANN LEE", ((TextView) result.findViewById(R.id.Tvlbl)).getText().toString());
        ImageView logo = result.findViewById(R.id.logo);
        // The logo must be built from the resource at the index chosen in the grid, 3 here.
        assertEquals(ActivityStart.logoResIds[3], shadowOf(logo.getDrawable()).getCreatedFromResId());
    }
}
