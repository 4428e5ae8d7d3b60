package com.weldaza.jutsuchidori.effect;

import android.view.View;

class MainBackClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainBackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Whatever the class name, this opens the effect stickers.
     */
    public void onClick(View v) {
        this.activity.showEffectStickers();
    }
}
