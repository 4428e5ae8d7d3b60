package com.weldaza.jutsuchidori.effect;

import android.view.View;

class MainGalleryClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainGalleryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Opens the emoji stickers. No gallery is involved.
        this.activity.showEmojiStickers();
    }
}
