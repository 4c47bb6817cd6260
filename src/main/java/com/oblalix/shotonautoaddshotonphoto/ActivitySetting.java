/*
 * Lets the user choose which of three label layouts the result screen shows, and displays a native
 * ad. Tapping any of the three option texts stores its index as a string under "advance" in the
 * default SharedPreferences. The same tap sets ActivityStart.advanceMode to that number and turns
 * the tapped text red and the other two white. onCreate starts the ad load first, then restores
 * the highlight from the stored value. loadNativeAd's callback inflates the small ad layout, fills
 * it through populateNativeAdView and puts it in the container, while its listener shows or hides
 * the ad card.
 */
package com.oblalix.shotonautoaddshotonphoto;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;

public class ActivitySetting extends AppCompatActivity {

    TextView option0Text;
    ImageView backButton;
    SharedPreferences preferences;
    /**
     * Reassigned from preferences.edit() on each tap; used only inside the click handlers.
     */
    SharedPreferences.Editor preferencesEditor;

    /**
     * Binds one loaded native ad to its view. The main media goes to the MediaView when the ad has
     * video. Otherwise the first image goes to the ImageView and the MediaView is hidden; with no
     * images either, the MediaView is used. Each optional asset (icon, price, store, stars,
     * advertiser) hides its view when the ad has none.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        VideoController videoController = nativeAd.getVideoController();
        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();

            }
        });
        MediaView mediaView = unifiedNativeAdView.findViewById(R.id.ad_media);
        ImageView mainImageView = unifiedNativeAdView.findViewById(R.id.ad_image);
        if (videoController.hasVideoContent()) {
            unifiedNativeAdView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else if (nativeAd.getImages().size() != 0) {
            unifiedNativeAdView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            mainImageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        } else {
            unifiedNativeAdView.setMediaView(mediaView);
        }
        // Every asset view must exist in the inflated layout with the type the casts below expect.
        // That means TextView for headline, body, price, store and advertiser, Button for the call
        // to action, ImageView for the icon and RatingBar for the stars. Otherwise a
        // ClassCastException or NullPointerException follows.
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
        // A missing icon uses GONE, so its space collapses; the other optional assets below use
        // INVISIBLE, which keeps their space in the layout.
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
        // Called after every asset view is registered and filled, so the ad object is attached to
        // the finished view.
        unifiedNativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Starts an asynchronous native ad request for the unit id in R.string.admob_native. The
     * loaded-ad callback builds the view, and the AdListener toggles the cv_native_ad card;
     * nothing here waits for the result.
     */
    public void loadNativeAd(final LinearLayout linearLayout) {
        com.google.android.gms.ads.AdLoader.Builder adLoaderBuilder = new com.google.android.gms.ads.AdLoader.Builder(this, getString(R.string.admob_native));
        adLoaderBuilder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                // Inflated with a null parent, so the root's layout_ attributes are not applied;
                // addView below gives it the container's default parameters.
                UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) ActivitySetting.this.getLayoutInflater().inflate(R.layout.s_ad_unit_admob_small, null);
                populateNativeAdView(nativeAd, unifiedNativeAdView);
                // Clearing first means a second loaded ad replaces the first instead of stacking
                // under it.
                linearLayout.removeAllViews();
                linearLayout.addView(unifiedNativeAdView);
            }
        });
        // Default video options; populateNativeAdView decides between video and image for each ad.
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        com.google.android.gms.ads.formats.NativeAdOptions.Builder nativeAdOptionsBuilder = new com.google.android.gms.ads.formats.NativeAdOptions.Builder();
        nativeAdOptionsBuilder.setVideoOptions(videoOptions);
        adLoaderBuilder.withNativeAdOptions(nativeAdOptionsBuilder.build());
        adLoaderBuilder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load hides the whole card, so no empty ad space is left; the error code
                // goes only to the log.
                ActivitySetting.this.findViewById(R.id.cv_native_ad).setVisibility(View.GONE);
                Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                ActivitySetting.this.findViewById(R.id.cv_native_ad).setVisibility(View.VISIBLE);
            }
        });
        adLoaderBuilder.build().loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layoutadvance);
        // Locals rather than fields; the click handlers below can capture them because they are
        // never reassigned.
        TextView option1Text = findViewById(R.id.Tv2);
        TextView option2Text = findViewById(R.id.Tv3);
        loadNativeAd(findViewById(R.id.native_ad_container));
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        backButton = findViewById(R.id.selectBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        option0Text = findViewById(R.id.Tv1);
        option0Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is kept as the string "0", not an int, and the check at the end of
                // onCreate compares it as a string.
                preferencesEditor = preferences.edit();
                preferencesEditor.putString("advance", "0");
                preferencesEditor.apply();
                preferencesEditor.commit();
                // ActivityResult reads this static field in onCreate, so the choice applies to the
                // next result screen that is created.
                ActivityStart.advanceMode = 0;
                option0Text.setTextColor(Color.RED);
                option1Text.setTextColor(Color.WHITE);
                option2Text.setTextColor(Color.WHITE);
            }
        });
        option1Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferencesEditor = preferences.edit();
                preferencesEditor.putString("advance", "1");
                preferencesEditor.apply();
                preferencesEditor.commit();
                ActivityStart.advanceMode = 1;
                option1Text.setTextColor(Color.RED);
                option0Text.setTextColor(Color.WHITE);
                option2Text.setTextColor(Color.WHITE);
            }
        });
        option2Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferencesEditor = preferences.edit();
                preferencesEditor.putString("advance", "2");
                preferencesEditor.apply();
                preferencesEditor.commit();
                ActivityStart.advanceMode = 2;
                option2Text.setTextColor(Color.RED);
                option0Text.setTextColor(Color.WHITE);
                option1Text.setTextColor(Color.WHITE);
            }
        });
        // A missing key reads as "0". Any stored text other than "0" or "1" reaches the else
        // branch, so "2", or an unexpected "7", highlights the third option. This block only sets
        // colors; it does not copy the stored value into ActivityStart.advanceMode.
        if (preferences.getString("advance", "0").equals("0")) {
            option0Text.setTextColor(Color.RED);
            option1Text.setTextColor(Color.WHITE);
            option2Text.setTextColor(Color.WHITE);
        } else if (preferences.getString("advance", "0").equals("1")) {
            option0Text.setTextColor(Color.WHITE);
            option1Text.setTextColor(Color.RED);
            option2Text.setTextColor(Color.WHITE);
        } else {
            option0Text.setTextColor(Color.WHITE);
            option1Text.setTextColor(Color.WHITE);
            option2Text.setTextColor(Color.RED);
        }
    }
}
