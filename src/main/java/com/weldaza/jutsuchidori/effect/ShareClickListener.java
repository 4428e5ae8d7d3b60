/*
 * Handles Main2Activity's share button by sending the image at imagePath as image/png through a
 * system chooser titled "Share Image".
 */
package com.weldaza.jutsuchidori.effect;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

class ShareClickListener implements View.OnClickListener {
    final Main2Activity activity;

    ShareClickListener(Main2Activity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        File fileWithinMyDir = new File(this.activity.imagePath);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        // From Android N on, a file: URI in an intent to another app throws, so a FileProvider
        // content URI with authority "<package>.provider" is used there instead.
        share.putExtra(Intent.EXTRA_STREAM, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this.activity, "com.weldaza.jutsuchidori.effect" + ".provider", fileWithinMyDir) : Uri.fromFile(fileWithinMyDir));
        this.activity.startActivity(Intent.createChooser(share, "Share Image"));
    }
}
