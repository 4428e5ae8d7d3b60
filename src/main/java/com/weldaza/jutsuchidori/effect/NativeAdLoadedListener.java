/*
 * Fills the splash screen's my_template TemplateView with a native ad once it loads, using a
 * default NativeTemplateStyle. The view is looked up on each callback, so the activity's current
 * layout must contain my_template.
 */
package com.weldaza.jutsuchidori.effect;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final SplashActivity activity;

    NativeAdLoadedListener(SplashActivity activity) {
        this.activity = activity;
    }

    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
        TemplateView template = this.activity.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(unifiedNativeAd);
    }
}
