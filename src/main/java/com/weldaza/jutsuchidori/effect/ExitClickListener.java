/*
 * Finishes the MainActivity it was built with when its view is clicked.
 */
package com.weldaza.jutsuchidori.effect;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final MainActivity activity;

    ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
