/*
 * Opens the privacy_policy_link string resource in whichever app handles ACTION_VIEW once the
 * dialog's positive button is pressed.
 */
package com.weldaza.jutsuchidori.effect;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class PrivacyPolicyConfirmListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    PrivacyPolicyConfirmListener(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * If no installed app handles the uri, startActivity throws ActivityNotFoundException.
     */
    public void onClick(DialogInterface dialog, int which) {
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.activity.getString(R.string.privacy_policy_link))));
    }
}
