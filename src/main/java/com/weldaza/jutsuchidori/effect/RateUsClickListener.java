/*
 * Handles the rate icon on the splash screen: it opens the R.string.rateuslink URI with
 * ACTION_VIEW and thanks the user. If no app can handle the link, startActivity throws before the
 * toast appears.
 */
package com.weldaza.jutsuchidori.effect;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class RateUsClickListener implements View.OnClickListener {
    final SplashActivity activity;

    RateUsClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {

        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.activity.getString(R.string.rateuslink))));
        // The toast shows as soon as the link launches.
        Toast.makeText(this.activity, "Thank you", Toast.LENGTH_SHORT).show();
    }
}
