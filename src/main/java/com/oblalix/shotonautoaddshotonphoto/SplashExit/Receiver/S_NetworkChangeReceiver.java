package com.oblalix.shotonautoaddshotonphoto.SplashExit.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.oblalix.shotonautoaddshotonphoto.ActivityStart;

/**
 * Registered by ActivityStart while it is resumed: each connectivity change reloads the more-apps
 * list, from the server when online and from the cached JSON when not.
 */
public class S_NetworkChangeReceiver extends BroadcastReceiver {

    private final ActivityStart activity;

    public S_NetworkChangeReceiver(ActivityStart activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.checkNetworkAndLoadAds();
    }
}
