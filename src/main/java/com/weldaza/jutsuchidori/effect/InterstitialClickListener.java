/*
 * Handles the camera button on the splash screen. A loaded interstitial is shown and replaced with
 * a fresh request, otherwise the miss is logged, and in both cases the camera capture is then
 * launched.
 */
package com.weldaza.jutsuchidori.effect;

import android.util.Log;
import android.view.View;

class InterstitialClickListener implements View.OnClickListener {
    final SplashActivity activity;

    InterstitialClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (this.activity.interstitialAd.isLoaded()) {

            this.activity.interstitialAd.show();
            this.activity.loadInterstitialAd();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
        this.activity.dispatchCameraIntent();
    }
}
