/*
 * Handler for the privacy-policy dialog's negative button; HomeTest checks that pressing it starts
 * no activity.
 */
package com.weldaza.jutsuchidori.effect;

import android.content.DialogInterface;

class PrivacyPolicyCancelListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    PrivacyPolicyCancelListener(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * No action: the dialog closes and the home screen stays.
     */
    public void onClick(DialogInterface dialog, int which) {
    }
}
