/*
 * Ad listener tied to a MainActivity; its only override, d, just forwards to the base AdListener's
 * d.
 */
package com.weldaza.jutsuchidori.effect;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener {
    final MainActivity activity;

    MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    public void d() {
        super.d();
    }
}
