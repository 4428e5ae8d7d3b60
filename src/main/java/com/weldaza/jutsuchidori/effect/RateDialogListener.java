/*
 * Handles the Rate button of Main2Activity's post-save dialog. It opens the R.string.rateuslink
 * URI with an ACTION_VIEW intent, leaving the system to choose the app.
 */
package com.weldaza.jutsuchidori.effect;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class RateDialogListener implements DialogInterface.OnClickListener {
    final Main2Activity activity;

    RateDialogListener(Main2Activity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.activity.getString(R.string.rateuslink))));
    }
}
