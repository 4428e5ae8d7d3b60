/*
 * Handles the No button of Main2Activity's delete-entry dialog by doing nothing, so the dialog
 * simply closes.
 */
package com.weldaza.jutsuchidori.effect;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final Main2Activity activity;

    CancelDialogListener(Main2Activity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
