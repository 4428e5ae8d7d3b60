/*
 * Handles Main2Activity's save button: it shows the save_successful toast, sets saved so Back no
 * longer offers deletion, and opens the rate dialog.
 */
package com.weldaza.jutsuchidori.effect;

import android.view.View;
import android.widget.Toast;

class SaveClickListener implements View.OnClickListener {
    final Main2Activity activity;

    SaveClickListener(Main2Activity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Toast.makeText(this.activity, R.string.save_successful, Toast.LENGTH_SHORT).show();
        this.activity.saved = true;
        this.activity.showRateDialog();
    }
}
