package ads;

import android.app.Activity;

import com.oblalix.shotonautoaddshotonphoto.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import common.AppData;
import model.AdItem;

/**
 * Fetches the more-apps JSON from the server named by R.string.more_apps_url and hands its "data"
 * list to the activity that asked.
 */
public class AdManager {

    public interface AdManagerListener {
        void onListLoaded(ArrayList<AdItem> arrayList, boolean forSecondaryList);
    }

    /**
     * Fetches off the main thread and saves the body as "splash_json". The activity, which must be
     * an AdManagerListener, then gets the parsed list on the main thread, or null when the fetch or
     * the parse failed.
     */
    public void loadAdList(final Activity activity, final String placement, final boolean forSecondaryList) {
        new Thread() {
            @Override
            public void run() {
                ArrayList<AdItem> adItems = null;
                try {
                    URL url = new URL(activity.getString(R.string.more_apps_url) + URLEncoder.encode(placement, "UTF-8"));
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    try (InputStream inputStream = url.openStream()) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = inputStream.read(buffer)) != -1; ) {
                            body.write(buffer, 0, n);
                        }
                    }
                    String json = body.toString("UTF-8");
                    AppData.putString(activity, "splash_json", json);
                    adItems = parseAdList(new JSONObject(json).getJSONArray("data"));
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                final ArrayList<AdItem> result = adItems;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((AdManagerListener) activity).onListLoaded(result, forSecondaryList);
                    }
                });
            }
        }.start();
    }

    /**
     * Turns the "data" array, objects with "name", "icon" and "link", into AdItems.
     */
    public ArrayList<AdItem> parseAdList(JSONArray jsonArray) throws JSONException {
        ArrayList<AdItem> adItems = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject item = jsonArray.getJSONObject(i);
            adItems.add(new AdItem(item.optString("name"), item.optString("icon"), item.optString("link")));
        }
        return adItems;
    }
}
