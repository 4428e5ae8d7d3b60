/*
 * Starts the system picker over external images from the home screen, tagged with
 * SplashActivity.REQUEST_SELECT_PHOTO so its result can be told apart from the camera's; HomeTest
 * expects this code to be 2 and the camera's 610.
 */
package com.weldaza.jutsuchidori.effect;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class GalleryClickListener implements View.OnClickListener {
    final SplashActivity activity;

    GalleryClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // The picked image comes back to onActivityResult.
        this.activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), SplashActivity.REQUEST_SELECT_PHOTO);
    }
}
