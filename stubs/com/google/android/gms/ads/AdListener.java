// Stand-in for the ad SDK's AdListener (the ad service is not rebuilt): d() is told when an ad has
// loaded.
package com.google.android.gms.ads;

public class AdListener {
    public void d() {
    }
}
