package com.weldaza.jutsuchidori.effect;

import android.view.View;

class MainCameraClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainCameraClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Opens the character stickers, not the camera.
        this.activity.showCharacterStickers();
    }
}
