/*
 * Stand-in for Google Mobile Ads (not served by the registries here): only the members that
 * ActivityNameList and ActivitySetting call. See AdLoader for what a load answers.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
