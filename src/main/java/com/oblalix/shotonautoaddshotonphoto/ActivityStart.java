/*
 * Home screen that holds settings other screens read through static fields, starts the camera or
 * gallery picker, and shows ads. A picked image's URI goes to ActivityResult as the "imageUri"
 * string extra; other buttons open CategoryActivity, ActivityiconPhone, Activityname and
 * ActivitySetting. onCreate starts an interstitial behind a non-cancelable loading dialog that
 * closes after five seconds at most. It also wires the more-apps button to a dialog built from
 * AppData.adList. AdManager hands lists back through onListLoaded, and checkNetworkAndLoadAds
 * chooses between a network request and the cached splash JSON. A connectivity receiver is
 * registered in onResume and removed in onPause.
 */
package com.oblalix.shotonautoaddshotonphoto;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.oblalix.shotonautoaddshotonphoto.SplashExit.Receiver.S_NetworkChangeReceiver;
import com.oblalix.shotonautoaddshotonphoto.SplashExit.StringCodec;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.functions.Consumer;

import common.AppData;
import model.AdItem;
import ads.AdManager;

public class ActivityStart extends AppCompatActivity implements AdManager.AdManagerListener {

    private static final String TAG = "hr";
    ImageView backButton;
    /**
     * Selects the label layout in ActivityResult as 0, 1 or 2; ActivitySetting sets it, and it
     * starts at 0 in each process.
     */
    public static int advanceMode = 0;
    /**
     * Index into logoResIds, so it must stay between 0 and 14.
     */
    public static int logoIndex = 0;
    /**
     * userName and deviceName are upper-cased into the result label; these are the values used
     * until something reassigns them.
     */
    public static String userName = "Your name";
    public static String deviceName = "Xiaomi Redmi 5 Plus";
    private InterstitialAd interstitialAd;
    private Dialog adDialog;
    private AdManager adManager;
    private AppData appData;
    /**
     * Reused by showAdDialog: cleared and refilled on each opening, and read again by the download
     * button's handler.
     */
    private ArrayList<AdItem> moreAppsList = new ArrayList<>();
    private ProgressDialog loadingDialog;
    /**
     * Fifteen logo drawables, indices 0 to 14, chosen by logoIndex.
     */
    public static int[] logoResIds = {R.drawable.apple, R.drawable.asus_logo, R.drawable.htc_logo, R.drawable.oppo_logo, R.drawable.lg_logo, R.drawable.mi_logooooo, R.drawable.micromax_logo, R.drawable.moto_logo, R.drawable.nokia_logo, R.drawable.one_plus, R.drawable.samsung_logo, R.drawable.vivo_logo, R.drawable.xperia_logo, R.drawable.yu_logo, R.drawable.h_logo};
    /**
     * A new receiver is made on each onResume, so onPause unregisters the one from the latest
     * resume.
     */
    private S_NetworkChangeReceiver networkReceiver;

    /**
     * Opens a non-cancelable dialog that promotes one app. After the copy and shuffle below, the
     * title, icon and download link all come from moreAppsList.get(0). The shown app is therefore
     * a random pick from the first six items: with ten items, one of items 0 to 5; with three, one
     * of those three.
     */
    private void showAdDialog(final ArrayList<AdItem> adItems) {
        adDialog = new Dialog(this);
        adDialog.setCancelable(false);
        // It has to be requested before setContentView, or the call throws.
        adDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adDialog.setContentView(R.layout.dialog_ad);
        Button dialogDismissButton = adDialog.findViewById(R.id.dialog_dismiss);
        Button dialogDownloadButton = adDialog.findViewById(R.id.dialog_download);
        TextView adTextView = adDialog.findViewById(R.id.dialog_ad_text);
        TextView dialogAdTitleTextView = adDialog.findViewById(R.id.dialog_ad_title);
        ImageView dialogAdIconImageView = adDialog.findViewById(R.id.dialog_ad_icon);
        // At most the first six items are taken. moreAppsList is cleared first, so each opening
        // shuffles just those six, with no repeats from an earlier opening.
        moreAppsList.clear();
        for (int i = 0; i < 6 && i < adItems.size(); i++) {
            moreAppsList.add(adItems.get(i));
        }
        Collections.shuffle(moreAppsList);
        // Requires a non-empty list; the click handler in onCreate opens the dialog only when
        // AppData.adList has items.
        dialogAdTitleTextView.setText(moreAppsList.get(0).getName());
        // The launcher icon stands in while Glide loads the item's icon.
        Glide.with(this).load(moreAppsList.get(0).getIcon()).apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(dialogAdIconImageView);
        Animation shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        // The shake repeats for as long as the dialog is shown.
        shakeAnimation.setRepeatCount(Animation.INFINITE);
        dialogDownloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Opens the item's link with a VIEW intent, which the system routes to an app that
                // handles that URI, then closes the dialog.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(moreAppsList.get(0).getLink()));
                startActivity(intent);
                adDialog.dismiss();
            }
        });
        adTextView.startAnimation(shakeAnimation);
        // With setCancelable(false), the back key and outside taps do not close the dialog; only
        // these two buttons do.
        dialogDismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                adDialog.dismiss();
            }
        });
        adDialog.show();
    }

    private void loadAdPlacement() {
        String decoded = StringCodec.decode("F45373D5778D7CCB8B881D6CB733CE1AC971FCB0BBA330E33B42EED1F884B2B3");
        adManager.loadAdList(this, decoded, false);
    }

    private void loadInterstitialAd() {
        loadingDialog = new ProgressDialog(this, R.style.FbAdDialogStyle);
        loadingDialog.setMessage("Loading Ads..");
        loadingDialog.show();
        // Give up on the ad if the dialog is still showing after five seconds
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    interstitialAd = null;
                }
            }
        }, 5000);
        // Because the dialog cannot be cancelled, it closes only through the five-second timeout,
        // onError or onAdLoaded.
        loadingDialog.setCancelable(false);
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                interstitialAd = null;

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.i(TAG, "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
                // Closes the loading dialog at once instead of waiting for the timeout.
                interstitialAd = null;
                loadingDialog.dismiss();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Both checks are needed: the timeout may have set interstitialAd to null, and
                // isAdLoaded confirms the ad can be shown.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    loadingDialog.dismiss();
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Reads the cached "splash_json" text through AppData and, when it is not empty, copies
     * ac_link and privacy_link into AppData and replaces AppData.adList from the "data" array. For
     * example, {"ac_link":"", "data":[]} changes nothing: the empty link is skipped and the empty
     * array is ignored.
     */
    private void fetchSplashConfig() {
        String splashJson = AppData.getString(this, "splash_json");
        if (!TextUtils.isEmpty(splashJson)) {
            try {
                JSONObject jsonconfigObject = new JSONObject(splashJson);
                // optString returns "" for a missing key, never null, so TextUtils.isEmpty is the
                // check that decides.
                if (jsonconfigObject.optString("ac_link") != null && !TextUtils.isEmpty(jsonconfigObject.optString("ac_link"))) {
                    AppData.acLink = jsonconfigObject.optString("ac_link");
                }
                if (jsonconfigObject.optString("privacy_link") != null && !TextUtils.isEmpty(jsonconfigObject.optString("privacy_link"))) {
                    AppData.privacyLink = jsonconfigObject.optString("privacy_link");
                }
                // getJSONArray throws when "data" is missing or not an array; the catch then ends
                // the method, but any links set above stay set.
                JSONArray dataArray = jsonconfigObject.getJSONArray("data");
                // An empty array leaves AppData.adList as it was.
                if (dataArray.length() != 0) {
                    AppData.adList = adManager.parseAdList(dataArray);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onListLoaded(ArrayList<AdItem> arrayList, boolean forSecondaryList) {
        if (forSecondaryList) {
            // A null list is stored as an empty one, so later size() checks on AppData.adList and
            // AppData.secondaryAdList cannot throw.
            AppData.secondaryAdList = arrayList == null ? new ArrayList<AdItem>() : arrayList;
        } else {
            AppData.adList = arrayList == null ? new ArrayList<AdItem>() : arrayList;
        }
    }

    /**
     * The four call methods take a View so they can be wired as click handlers; each only starts
     * the named activity.
     */
    public void callListofdevice(View view) {
        startActivity(new Intent(this, CategoryActivity.class));
    }

    public void callListoflogo(View view) {
        startActivity(new Intent(this, ActivityiconPhone.class));
    }

    public void callactivityname(View view) {
        startActivity(new Intent(this, Activityname.class));
    }

    public void calladvance(View view) {
        startActivity(new Intent(this, ActivitySetting.class));
    }

    @SuppressLint({"WrongConstant", "CheckResult"})
    public void callcamera(View view) {
        // Starts the camera through RxImagePicker; the consumer runs once an image is returned and
        // forwards its URI as a string, which ActivityResult parses back.
        com.mlsdev.rximagepicker.RxImagePicker.with(this).requestImage(com.mlsdev.rximagepicker.Sources.CAMERA).subscribe(new Consumer<Uri>() {
            @Override
            public void accept(Uri uri) {
                Intent intent = new Intent(ActivityStart.this, ActivityResult.class);
                intent.putExtra("imageUri", uri.toString());
                startActivity(intent);
            }
        });
    }

    @SuppressLint({"CheckResult"})
    public void callgallery(View view) {
        // Same as callcamera, but the picker opens the gallery.
        com.mlsdev.rximagepicker.RxImagePicker.with(this).requestImage(com.mlsdev.rximagepicker.Sources.GALLERY).subscribe(new Consumer<Uri>() {
            @Override
            public void accept(Uri uri) {
                Intent intent = new Intent(ActivityStart.this, ActivityResult.class);
                intent.putExtra("imageUri", uri.toString());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        backButton = findViewById(R.id.selectBack);
        adManager = new AdManager();
        appData = AppData.getInstance(this);
        // Runs on every creation of this activity, so recreating it requests and shows a new
        // interstitial.
        loadInterstitialAd();
        findViewById(R.id.more_Apps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AppData.adList is read without a null check; onListLoaded stores an empty list
                // in place of null.
                if (AppData.adList.size() > 0) {
                    showAdDialog(AppData.adList);
                } else {
                    Toast.makeText(ActivityStart.this, "Please Check Internet Connenction", Toast.LENGTH_SHORT).show();
                }
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(networkReceiver);
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onResume() {
        super.onResume();
        networkReceiver = new S_NetworkChangeReceiver(this);
        // Listens for connectivity changes only between onResume and onPause.
        registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    /**
     * When AppData.isNetworkAvailable(this) is false, this falls back to the cached splash JSON.
     * When it is true, the placement is requested, and requested a second time if AppData.adList
     * is still empty.
     */
    public void checkNetworkAndLoadAds() {
        if (AppData.isNetworkAvailable(this)) {
            loadAdPlacement();
            if (AppData.adList.size() > 0) {
                return;
            } else {
                loadAdPlacement();
                return;
            }
        }
        // Reached only when the network check fails, so the cached config is used offline.
        fetchSplashConfig();
    }
}
