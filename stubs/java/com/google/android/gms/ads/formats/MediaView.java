/*
 * Stand-in for Google Mobile Ads (not served by the registries here): only the members that
 * ActivityNameList and ActivitySetting call. See AdLoader for what a load answers.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Where an ad's video or main image goes; the stand-in's ads have neither, so it stays empty.
 */
public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
