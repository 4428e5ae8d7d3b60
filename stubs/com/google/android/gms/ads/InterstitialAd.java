// Stand-in for the ad SDK's InterstitialAd (the ad service is not rebuilt): a load succeeds at once
// with a blank ad and tells its listener; isLoaded() says whether one is loaded, show() uses it.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * The id is dropped here; the SDK needs it set before loadAd and throws without it.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
        if (adListener != null) {
            adListener.d();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Nothing is shown and no listener is called; the ad is only marked used.
     */
    public void show() {
        loaded = false;
    }
}
