/*
 * Handles the info button on the splash screen by opening SplashActivity's privacy policy
 * confirmation dialog.
 */
package com.weldaza.jutsuchidori.effect;

import android.view.View;

class PrivacyPolicyClickListener implements View.OnClickListener {
    final SplashActivity activity;

    PrivacyPolicyClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.showPrivacyPolicyDialog();
    }
}
