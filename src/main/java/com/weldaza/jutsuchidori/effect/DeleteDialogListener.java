/*
 * Handles the Yes button of Main2Activity's delete-entry dialog. It deletes the file at imagePath
 * and then finishes the activity whether or not the delete succeeded.
 */
package com.weldaza.jutsuchidori.effect;

import android.content.DialogInterface;

import java.io.File;

class DeleteDialogListener implements DialogInterface.OnClickListener {
    final Main2Activity activity;

    DeleteDialogListener(Main2Activity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        new File(this.activity.imagePath).delete();
        this.activity.finish();
    }
}
