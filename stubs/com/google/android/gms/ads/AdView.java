// Stand-in for the ad SDK's banner view (the ad service is not rebuilt): a plain view whose load
// succeeds at once with a blank ad and tells its listener. No network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The request is ignored, and the listener's d() runs inside this call rather than later.
     */
    public void loadAd(AdRequest adRequest) {
        if (adListener != null) {
            adListener.d();
        }
    }
}
