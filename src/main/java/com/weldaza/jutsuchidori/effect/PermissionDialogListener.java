/*
 * Serves both buttons of SplashActivity's permission-rationale dialog. The positive button reruns
 * checkAndRequestPermissions, which asks again only for permissions still denied.
 */
package com.weldaza.jutsuchidori.effect;

import android.content.DialogInterface;

class PermissionDialogListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    PermissionDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Only OK asks again; Cancel does nothing.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            this.activity.checkAndRequestPermissions();
        }
    }
}
