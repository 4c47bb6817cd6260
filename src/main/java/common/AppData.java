package common;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import java.util.ArrayList;

import model.AdItem;

/**
 * State shared by the screens: the links and more-apps lists of the splash JSON, the composed
 * image, and saved strings in the default shared preferences.
 */
public class AppData {

    private static AppData instance;
    /**
     * Privacy and account links of the splash JSON; empty until a JSON sets them.
     */
    public static String privacyLink = "";
    public static String acLink = "";
    /**
     * The more-apps lists. They start empty and are never null.
     */
    public static ArrayList<AdItem> adList = new ArrayList<>();
    public static ArrayList<AdItem> secondaryAdList = new ArrayList<>();
    /**
     * The image that ActivityResult composes and S_ShareActivity shows.
     */
    public static Bitmap composedImage;

    public static AppData getInstance(Context context) {
        if (instance == null) {
            instance = new AppData();
        }
        return instance;
    }

    /**
     * Reads a saved string, or "" when none is saved under the key.
     */
    public static String getString(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * True when the device has an active network that is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
