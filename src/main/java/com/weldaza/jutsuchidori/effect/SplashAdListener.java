/*
 * Ad listener that SplashActivity attaches to each interstitial; its only override, d, forwards to
 * the base AdListener's d.
 */
package com.weldaza.jutsuchidori.effect;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {
    final SplashActivity activity;

    SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    public void d() {
        super.d();
    }
}
