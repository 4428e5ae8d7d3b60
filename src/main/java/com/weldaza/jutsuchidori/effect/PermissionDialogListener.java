package com.weldaza.jutsuchidori.effect;

import android.content.DialogInterface;

class PermissionDialogListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    PermissionDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        // -1 is DialogInterface.BUTTON_POSITIVE, so only OK asks again and Cancel does nothing.
        if (which == -1) {
            this.activity.checkAndRequestPermissions();
        }
    }
}
