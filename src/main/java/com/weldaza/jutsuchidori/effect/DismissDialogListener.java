/*
 * Handles the "No thanks" button of Main2Activity's rate dialog by taking no action beyond the
 * dialog's own dismissal.
 */
package com.weldaza.jutsuchidori.effect;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final Main2Activity activity;

    DismissDialogListener(Main2Activity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
