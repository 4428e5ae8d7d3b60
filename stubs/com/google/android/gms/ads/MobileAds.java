// Stand-in for the ad SDK's MobileAds (the ad service is not rebuilt): a() initialises nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void a(Context context, String appId) {
    }
}
