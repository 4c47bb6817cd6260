/*
 * Stand-in for Google Mobile Ads (not served by the registries here): only the members that
 * ActivityNameList and ActivitySetting call. See AdLoader for what a load answers.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
