/*
 * Stand-in for Google Mobile Ads (not served by the registries here): only the members that
 * ActivityNameList and ActivitySetting call. See AdLoader for what a load answers.
 */
package com.google.android.gms.ads;

/**
 * The stand-in's ads carry no video.
 */
public final class VideoController {

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        // no video, so the callbacks are never called
    }

    public boolean hasVideoContent() {
        return false;
    }

    public abstract static class VideoLifecycleCallbacks {

        public void onVideoEnd() {
        }
    }
}
