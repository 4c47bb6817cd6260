/*
 * Shows the phone models of one brand as a tappable list and records the tapped model for other
 * screens. onCreate reads the brand from the launching intent's "Name" extra, picks the matching
 * static model array, wraps it in NameAdapter and starts loading a native ad into the header
 * container. A tap writes the row index to default shared preferences, copies it into
 * CategoryActivity's static offset and cursor, and sets ActivityStart.deviceName to the tapped
 * string. NameAdapter's static selectedPosition, restored in onCreate from CategoryActivity's
 * fields, decides which row is drawn red.
 */
package com.oblalix.shotonautoaddshotonphoto;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class ActivityNameList extends AppCompatActivity {

    /**
     * Model arrays are addressed only by index. The tapped position becomes both the saved offset
     * and the index into the same array, so inserting, removing or reordering entries changes
     * which model an already stored offset names. Entries are shown exactly as written, trailing
     * spaces included, and identical strings appear as separate rows.
     */
    public static String[] xiaomiModels = {
            "Xiaomi Redmi 5 Plus",
            "Xiaomi Redmi Y1",
            "Xiaomi Redmi Y1 Lite",
            "Xiaomi Redmi 5A",
            "Xiaomi Mi Note 3",
            "Xiaomi Mi MIX 2 Special Edition",
            "Xiaomi Mi MIX 2",
            "Xiaomi Mi A1",
            "Xiaomi Mi A2",
            "Xiaomi Redmi Note 5A",
            "Xiaomi Mi 5X",
            "Xiaomi Redmi 5",
            "Xiaomi Redmi Note 5",
            "Xiaomi Mi Max 2",
            "Xiaomi Mi 6 Plus",
            "Xiaomi Mi 6",
            "Xiaomi Redmi 4X",
            "Xiaomi Mi 5c",
            "Xiaomi Redmi Note 4X",
            "Xiaomi Redmi 4A",
            "Xiaomi Redmi 4 Prime",
            "Xiaomi Redmi 4",
            "Xiaomi Mi MIX",
            "Xiaomi Mi Note 2"};

    public static String[] samsungModels = {
            "Samsung Galaxy A70s",
            "Samsung Galaxy A20s",
            "Samsung Galaxy M30s",
            "Samsung Galaxy M10s",
            "Samsung Galaxy Fold 5G",
            "Samsung Galaxy Fold",
            "Samsung Galaxy Tab Active Pro",
            "Samsung Galaxy A90 5G",
            "Samsung Galaxy A30s",
            "Samsung Galaxy A50s",
            "Samsung Galaxy Note10+ 5G",
            "Samsung Galaxy Note10+",
            "Samsung Galaxy Note10",
            "Samsung Galaxy A10s",
            "Samsung Galaxy A10e",
            "Samsung Galaxy A2 Core",
            "Samsung Galaxy S10e",
            "Samsung Galaxy M40",
            "Samsung Galaxy M30",
            "Samsung Galaxy M20",
            "Samsung Galaxy J4 Core"};


    public static String[] appleModels = {
            "Apple iPhone 11 Pro Max",
            "Apple iPhone 11 Pro",
            "Apple iPhone 11",
            "Apple iPad 10.2",
            "Apple iPad Air ",
            "Apple iPad Pro 11",
            "Apple iPhone XS Max",
            "Apple iPhone XS",
            "Apple iPhone XR",
            "Apple iPhone X",
            "Apple iPhone 8 Plus",
            "Apple iPhone 8",
            "Apple iPhone SE",
            "Apple iPhone 7 Plus",
            "Apple iPhone 6s",
            "Apple iPhone 7",
            "Apple iPhone 5s"};

    public static String[] huaweiModels = {
            "Huawei Mate 30 Pro 5G",
            "Huawei Mate 30 Pro",
            "Huawei Mate 30 5G",
            "Huawei Mate 30",
            "Huawei nova 5i Pro",
            "Huawei Enjoy 10 Plus",
            "Huawei nova 5T",
            "Huawei MediaPad M6 10.8",
            "Huawei MediaPad M6 Turbo 8.4",
            "Huawei MediaPad M6 8.4",
            "Huawei nova 5 Pro",
            "Huawei nova 5",
            "Huawei nova 5i",
            "Huawei Y9 Prime",
            "Huawei P20 lite",
            "Huawei P Smart Z",
            "Huawei Mate 20 X (5G)",
            "Huawei P30 Pro"};

    public static String[] nokiaModels = {
            "Nokia 7.2",
            "Nokia 6.2",
            "Nokia 3.1 C",
            "Nokia 3.1 A",
            "Nokia 2.2",
            "Nokia X71",
            "Nokia 9 PureView",
            "Nokia 4.2",
            "Nokia 3.2",
            "Nokia 1 Plus",
            "Nokia 8.1 (Nokia X7)",
            "Nokia 3.1 Plus",
            "Nokia 7.1",
            "Nokia 6.1 Plus (Nokia X6)",
            "Nokia 5.1 Plus (Nokia X5)",
            "Nokia 5.1"};

    public static String[] sonyModels = {
            "Sony Xperia 5",
            "Sony Xperia 1",
            "Sony Xperia 10 Plus",
            "Sony Xperia 10",
            "Sony Xperia L3",
            "Sony Xperia XZ3",
            "Sony Xperia XA2 Plus",
            "Sony Xperia XZ2 Premium",
            "Sony Xperia XZ2",
            "Sony Xperia XZ2 Compact",
            "Sony Xperia XA2 Ultra",
            "Sony Xperia XA2",
            "Sony Xperia L2",
            "Sony Xperia R1 (Plus)",
            "Sony Xperia XZ1",
            "Sony Xperia XA1 Plus",
            "Sony Xperia X Performance"};

    public static String[] lgModels = {
            "LG V50S ThinQ 5G",
            "LG G8X ThinQ",
            "LG Q70",
            "LG K30 (2019)",
            "LG K20 (2019)",
            "LG K40S",
            "LG K50S",
            "LG W30 Pro",
            "LG W10",
            "LG Stylo 5",
            "LG V50 ThinQ 5G",
            "LG G8S ThinQ",
            "LG G8S ThinQ",
            "LG Q60",
            "LG K50",
            "LG K40",
            "LG Q9",
            "LG V40 ThinQ",
            "LG Tribute Empire",
            "LG Candy",
            "LG G7 Fit",
            "LG Q8",
            "LG K11 Plus"};

    public static String[] htcModels = {
            "HTC Wildfire X",
            "HTC U19e",
            "HTC Desire 19+",
            "HTC Desire 12s",
            "HTC Exodus 1",
            "HTC U12 life",
            "HTC U12+",
            "HTC Desire 12+",
            "HTC U11 Eyes",
            "HTC U11+",
            "HTC U11 Life",
            "HTC U11",
            "HTC One X10",
            "HTC U Ultra",
            "HTC U Play",
            "HTC 10 evo",
            "HTC Desire 650",
            "HTC Desire 10 Pro",
            "HTC Desire 10 Compact"};

    public static String[] motorolaModels = {
            "Motorola One Macro",
            "Motorola Moto E6 Plus",
            "Motorola One Zoom",
            "Motorola One Action",
            "Motorola Moto E6",
            "Motorola Moto Z4",
            "Motorola One Vision",
            "Motorola Moto G7 Plus",
            "Motorola Moto G7",
            "Motorola Moto G7 Power",
            "Motorola Moto G7 Play",
            "Motorola One (P30 Play)",
            "Motorola One Power (P30 Note)",
            "Motorola Moto Z3",
            "Motorola Moto Z3 Play",
            "Motorola Moto E5 Cruise",
            "Motorola Moto E5 Play Go",
            "Motorola Moto E5 Play",
            "Motorola Moto E5 Plus",
            "Motorola Moto E5",
            "Motorola Moto G6 Play"};

    public static String[] lenovoModels = {
            "Lenovo K10 Plus",
            "Lenovo K10 Note",
            "Lenovo A6 Note",
            "Lenovo Tab M8 (FHD)",
            "Lenovo Tab M8 (HD)",
            "Lenovo Tab M7",
            "Lenovo Z6",
            "Lenovo Z6 Pro 5G",
            "Lenovo Z6 Youth",
            "Lenovo Z6 Pro",
            "Lenovo K6 Enjoy",
            "Lenovo Tab V7",
            "Lenovo S5 Pro GT",
            "Lenovo Z5s",
            "Lenovo Z5 Pro GT",
            "Lenovo Z5 Pro",
            "Lenovo S5 Pro",
            "Lenovo K5 Pro",
            "Lenovo K9",
            "Lenovo Z5",
            "Lenovo K5 Note"};

    public static String[] honorModels = {
            "Honor Play 3e",
            "Honor Play 3",
            "Honor 20S",
            "Honor 9X Pro",
            "Honor 9X",
            "Honor 8S",
            "Honor Pad 5 10.1",
            "Honor Pad 5 8",
            "Honor 20 Pro",
            "Honor 20",
            "Honor 20 lite",
            "Honor 20i",
            "Honor 8A Pro",
            "Honor Tab 5",
            "Honor View 20",
            "Honor Magic 2 3D",
            "Honor Play 8A",
            "Honor 10 Lite",
            "Honor 8C",
            "Honor 8X"};

    public static String[] oppoModels = {
            "Oppo A11",
            "Oppo K5",
            "Oppo Reno Ace",
            "Oppo Reno A",
            "Oppo A5",
            "Oppo A9",
            "Oppo Reno2",
            "Oppo Reno2 F",
            "Oppo Reno2 Z",
            "Oppo Reno Z",
            "Oppo K3",
            "Oppo A9x",
            "Oppo A9",
            "Oppo Reno 5G",
            "Oppo Reno 10x zoom",
            "Oppo Reno",
            "Oppo A1k",
            "Oppo A7n",
            "Oppo A5s (AX5s)",
            "Oppo F11"};

    public static String[] realmeModels = {
            "Realme X2 Pro",
            "Realme X2",
            "Realme XT 730G",
            "Realme XT",
            "Realme Q",
            "Realme 5 Pro",
            "Realme 5",
            "Realme 3i",
            "Realme X",
            "Realme 3 Pro",
            "Realme C2",
            "Realme 3",
            "Realme C1",
            "Realme U1",
            "Realme 2 Pro",
            "Realme C1",
            "Realme 2",
            "Realme 1"};

    public static String[] onePlusModels = {
            "OnePlus 7T Pro",
            "OnePlus 7T",
            "OnePlus 7 Pro 5G",
            "OnePlus 7 Pro",
            "OnePlus 7",
            "OnePlus 6T McLaren",
            "OnePlus 6T",
            "OnePlus 6",
            "OnePlus 5T",
            "OnePlus 5",
            "OnePlus 3T",
            "OnePlus 3",
            "OnePlus x",
            "OnePlus 2",
            "OnePlus one"};

    public static String[] vivoModels = {
            "vivo U10",
            "vivo NEX 3 5G",
            "vivo V17 Pro",
            "vivo NEX 3",
            "vivo Z1x",
            "vivo iQOO Pro 5G",
            "vivo iQOO Pro",
            "vivo Y90",
            "vivo V17 Neo",
            "vivo Z5",
            "vivo S1",
            "vivo Z1Pro",
            "vivo Z5x",
            "vivo S1 Pro",
            "vivo Z3x",
            "vivo Y17",
            "vivo Y15",
            "vivo Y12",
            "vivo X27 Pro",
            "vivo X27",
            "vivo V15",
            "vivo V15 Pro"};


    /**
     * Set once per onCreate by the brand switch. It stays null when the brand matches no case, and
     * then the list gets no adapter.
     */
    NameAdapter adapter;
    ListView listView;
    /**
     * Brand key taken from the intent extra "Name". It selects an array only when it equals one of
     * the upper-case case labels exactly, because a string switch compares with equals.
     */
    String brand;

    /**
     * Fetched again on every tap inside the click listener rather than once in onCreate.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    /**
     * Captured as this activity just before the click listener is attached, so the anonymous
     * listener can pass it to Toast.makeText.
     */
    Context context;
    ImageView backButton;
    TextView titleView;

    /**
     * Requests one native ad for the unit id in R.string.admob_native and, when it arrives, shows
     * it inside the given container. The listener drives the visibility of the surrounding card
     * cv_native_ad: hidden on failure and shown on success, so a slot without an ad takes no
     * space. The request is asynchronous, and these callbacks fire later.
     */
    public void loadNativeAd(LinearLayout linearLayout) {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_native));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                // Inflated without a parent, so the template's root layout params are not applied
                // until addView attaches it.
                UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.s_ad_unit_admob_small, null);
                populateNativeAd(nativeAd, unifiedNativeAdView);
                // Clearing the container first keeps exactly one ad view in it, even if the loaded
                // callback fires more than once.
                linearLayout.removeAllViews();
                linearLayout.addView(unifiedNativeAdView);
            }
        });
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                // The error code i is only logged. cv_native_ad is looked up on the activity, not
                // inside linearLayout, so the whole card is hidden.
                findViewById(R.id.cv_native_ad).setVisibility(View.GONE);
                Log.i("dsityadmobnative", "onAdFailedToLoad: " + i);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Pairs with the failure branch: the card becomes visible only once an ad has
                // loaded.
                findViewById(R.id.cv_native_ad).setVisibility(View.VISIBLE);
            }
        });
        // Video options are built with defaults, with no custom settings applied.
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        nativeAdOptionsBuilder.setVideoOptions(videoOptionsBuilder.build());
        builder.withNativeAdOptions(nativeAdOptionsBuilder.build());
        // Sends a default AdRequest. Nothing else in this activity waits on the result.
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Binds one loaded ad into the inflated template. It picks video, the first image, or the bare
     * media view as the main asset, registers each asset view with unifiedNativeAdView, fills in
     * the texts, then hides optional assets the ad lacks. setNativeAd comes last, so the ad is
     * attached only after every asset view has been registered.
     */
    private void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        VideoController videoController = nativeAd.getVideoController();
        // The end-of-video callback only calls super, so video completion has no effect here.
        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        MediaView mediaView = unifiedNativeAdView.findViewById(R.id.ad_media);
        ImageView imageView = unifiedNativeAdView.findViewById(R.id.ad_image);
        // Main asset choice. Video goes to the MediaView and the ImageView is hidden. Otherwise,
        // if the ad has at least one image, the first is drawn into the ImageView and the
        // MediaView is hidden. With neither, the MediaView is registered and the ImageView stays
        // as inflated.
        if (videoController.hasVideoContent()) {
            unifiedNativeAdView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else if (nativeAd.getImages().size() != 0) {
            unifiedNativeAdView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            imageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        } else {
            unifiedNativeAdView.setMediaView(mediaView);
        }
        // These registrations must precede the casts below, because getHeadlineView and the other
        // getters return the views registered here. The casts require the template's ids to be a
        // TextView, Button, ImageView and RatingBar as used.
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // A missing icon uses GONE, which removes its space. Missing price, store, rating and
        // advertiser use INVISIBLE, which keeps their space so the rest of the template does not
        // shift.
        if (nativeAd.getIcon() == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getStoreView()).setText(nativeAd.getStore());
        }
        // The rating arrives as a Double, and floatValue converts it for RatingBar.setRating.
        if (nativeAd.getStarRating() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Attaches the ad to the view for impression and click handling. It must come after all
        // asset views are set.
        unifiedNativeAdView.setNativeAd(nativeAd);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would find nothing.
        setContentView(R.layout.activity_list2);

        listView = findViewById(R.id.listView);

        // The ad load starts before the list is filled. Its callbacks arrive asynchronously and
        // touch only the ad container and its card.
        loadNativeAd(findViewById(R.id.native_ad_container));

        backButton = findViewById(R.id.selectBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        titleView = findViewById(R.id.textViewTitle111);
        // The brand key is also shown unchanged as the screen title.
        brand = getIntent().getStringExtra("Name");
        titleView.setText(brand);

        // Maps the upper-case brand key to its model array. A key that matches no case leaves
        // adapter null, so the list stays empty.
        switch (brand) {
            case "SAMSUNG":
                adapter = new NameAdapter(this, samsungModels);
                break;
            case "XIAOMI":
                adapter = new NameAdapter(this, xiaomiModels);
                break;
            case "APPLE":
                adapter = new NameAdapter(this, appleModels);
                break;
            case "HUAWEI":
                adapter = new NameAdapter(this, huaweiModels);
                break;
            case "NOKIA":
                adapter = new NameAdapter(this, nokiaModels);
                break;
            case "SONY":
                adapter = new NameAdapter(this, sonyModels);
                break;
            case "LG":
                adapter = new NameAdapter(this, lgModels);
                break;
            case "HTC":
                adapter = new NameAdapter(this, htcModels);
                break;
            case "MOTOROLA":
                adapter = new NameAdapter(this, motorolaModels);
                break;
            case "LENOVO":
                adapter = new NameAdapter(this, lenovoModels);
                break;
            case "HONOR":
                adapter = new NameAdapter(this, honorModels);
                break;
            case "OPPO":
                adapter = new NameAdapter(this, oppoModels);
                break;
            case "REALME":
                adapter = new NameAdapter(this, realmeModels);
                break;
            case "ONEPLUS":
                adapter = new NameAdapter(this, onePlusModels);
                break;
            case "VIVO":
                adapter = new NameAdapter(this, vivoModels);
                break;
        }
        // setAdapter is skipped for an unmatched brand.
        if (adapter != null) {
            listView.setAdapter(adapter);
        }
        context = this;
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Handles a row tap in order: persist the index, sync the shared static selection
            // state, redraw the highlight, then resolve and announce the model name. Example:
            // under "APPLE", tapping i = 2 stores "namelist" = "2" and sets categoryOffset and
            // selectedPosition to 2. It then sets deviceName to "Apple iPhone 11" and shows the
            // toast "Apple iPhone 11 Selected".
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Fallback toast text, shown only by the else branches below. The XIAOMI branch
                // replaces it with "Try ".
                String text = "try";
                preferences = PreferenceManager.getDefaultSharedPreferences(ActivityNameList.this);
                editor = preferences.edit();
                // Stored as the decimal string of the row index, not the model name.
                editor.putString("namelist", String.valueOf(i));
                // apply queues an asynchronous write, then commit writes synchronously on the UI
                // thread. commit's boolean result is not checked.
                editor.apply();
                editor.commit();

                // categoryOffset and categoryCursor are static on CategoryActivity, so they
                // outlive this activity and let a later onCreate restore the highlight.
                CategoryActivity.categoryOffset = i;
                adapter.selectedPosition = i;
                // notifyDataSetChanged makes the ListView call getView again, so the red highlight
                // moves to the tapped row.
                adapter.notifyDataSetChanged();
                // Tags the saved offset with the category current at tap time. The check at the
                // end of onCreate re-applies the offset only while selectedCategory still equals
                // this tag.
                CategoryActivity.categoryCursor = CategoryActivity.selectedCategory;
                // Uses the same brand key as the adapter switch, so selectedPosition indexes the
                // same array the list shows and stays within its length.
                switch (brand) {
                    case "SAMSUNG":
                        if (samsungModels != null) {
                            // deviceName is a static on ActivityStart. Assigning it here is how
                            // the chosen model reaches other screens.
                            ActivityStart.deviceName = samsungModels[adapter.selectedPosition];
                            text = samsungModels[adapter.selectedPosition] + " Selected";
                            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "XIAOMI":
                        if (xiaomiModels != null) {
                            ActivityStart.deviceName = xiaomiModels[adapter.selectedPosition];
                            text = xiaomiModels[adapter.selectedPosition] + " Selected";
                            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                        } else {
                            text = "Try ";
                            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "APPLE":
                        if (appleModels != null) {
                            ActivityStart.deviceName = appleModels[adapter.selectedPosition];
                            text = appleModels[adapter.selectedPosition] + " Selected";
                            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "HUAWEI":
                        if (huaweiModels != null) {
                            ActivityStart.deviceName = huaweiModels[adapter.selectedPosition];
                            text = huaweiModels[adapter.selectedPosition] + " Selected";
                            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "NOKIA":
                        if (nokiaModels != null) {
                            ActivityStart.deviceName = nokiaModels[adapter.selectedPosition];
                            text = nokiaModels[adapter.selectedPosition] + " Selected";
                            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "SONY":
                        if (sonyModels != null) {
                            ActivityStart.deviceName = sonyModels[adapter.selectedPosition];
                            text = sonyModels[adapter.selectedPosition] + " Selected";
                            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "LG":
                        if (lgModels != null) {
                            ActivityStart.deviceName = lgModels[adapter.selectedPosition];
                            text = lgModels[adapter.selectedPosition] + " Selected";
                            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "HTC":
                        if (htcModels != null) {
                            ActivityStart.deviceName = htcModels[adapter.selectedPosition];
                            text = htcModels[adapter.selectedPosition] + " Selected";
                            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "MOTOROLA":
                        if (motorolaModels != null) {
                            ActivityStart.deviceName = motorolaModels[adapter.selectedPosition];
                            text = motorolaModels[adapter.selectedPosition] + " Selected";
                            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "LENOVO":
                        if (lenovoModels != null) {
                            ActivityStart.deviceName = lenovoModels[adapter.selectedPosition];
                            text = lenovoModels[adapter.selectedPosition] + " Selected";
                            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "HONOR":
                        if (honorModels != null) {
                            ActivityStart.deviceName = honorModels[adapter.selectedPosition];
                            text = honorModels[adapter.selectedPosition] + " Selected";
                            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "OPPO":
                        if (oppoModels != null) {
                            ActivityStart.deviceName = oppoModels[adapter.selectedPosition];
                            text = oppoModels[adapter.selectedPosition] + " Selected";
                            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "REALME":
                        if (realmeModels != null) {
                            ActivityStart.deviceName = realmeModels[adapter.selectedPosition];
                            text = realmeModels[adapter.selectedPosition] + " Selected";
                            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "ONEPLUS":
                        if (onePlusModels != null) {
                            ActivityStart.deviceName = onePlusModels[adapter.selectedPosition];
                            text = onePlusModels[adapter.selectedPosition] + " Selected";
                            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "VIVO":
                        if (vivoModels != null) {
                            ActivityStart.deviceName = vivoModels[adapter.selectedPosition];
                            text = vivoModels[adapter.selectedPosition] + " Selected";
                            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        });

        // Restores the highlight. If the category recorded at the last tap is still current, the
        // saved offset is re-applied; otherwise -1 clears it. Example: tap row 4, then reopen with
        // the same selectedCategory, and row 4 is red again. After selectedCategory changes, no
        // row is red.
        if (CategoryActivity.categoryCursor == CategoryActivity.selectedCategory) {
            adapter.selectedPosition = CategoryActivity.categoryOffset;
        } else {
            adapter.selectedPosition = -1;
        }
        // Redraws the rows so the restored or cleared selection is painted.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }


    /**
     * Adapter over a plain String array, one text row per entry. getItem and getItemId both return
     * the position itself rather than the string.
     */
    public static class NameAdapter extends BaseAdapter {
        String[] items;
        /**
         * Static, so it is shared by every NameAdapter instance and kept across activity instances
         * in the same process. That is why onCreate sets it explicitly each time. -1 means no row
         * is selected.
         */
        public static int selectedPosition = -1;
        Context context;
        private LayoutInflater inflater = null;

        @SuppressLint("WrongConstant")
        public NameAdapter(ActivityNameList mainActivity, String[] strings) {
            this.items = strings;
            this.context = mainActivity;
            // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE. The lint
            // suppression on the constructor covers passing the raw string instead of the
            // constant.
            this.inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        }

        @Override
        public int getCount() {
            // Row count equals the array length, so an empty array gives an empty list.
            return this.items.length;
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // The holder is local to this call and never attached to the view, because each call
            // inflates a fresh row anyway.
            ViewHolder viewHolder = new ViewHolder();
            // The convertView parameter is ignored and a new row is inflated on every call. A row
            // therefore never carries over an earlier red text colour, which is why only the
            // selected case sets a colour.
            view = this.inflater.inflate(R.layout.list_item3, null);
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            viewHolder.nameView = view.findViewById(R.id.textView1);
            // Only the row whose position equals selectedPosition turns red. With -1 no row
            // matches, because positions start at 0.
            if (selectedPosition != -1 && i == selectedPosition) {
                viewHolder.nameView.setTextColor(Color.RED);
            }
            viewHolder.nameView.setText(this.items[i]);
            return view;
        }

        public class ViewHolder {
            TextView nameView;

            public ViewHolder() {
            }
        }
    }
}
