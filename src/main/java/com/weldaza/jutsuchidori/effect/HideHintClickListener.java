/*
 * On click, shows a long "Enjoy !" toast and takes the activity's ttImage out of the layout by
 * setting it to GONE.
 */
package com.weldaza.jutsuchidori.effect;

import android.view.View;
import android.widget.Toast;

class HideHintClickListener implements View.OnClickListener {
    final MainActivity activity;

    HideHintClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Toast.makeText(this.activity, "Enjoy !", Toast.LENGTH_LONG).show();
        this.activity.ttImage.setVisibility(View.GONE);
    }
}
