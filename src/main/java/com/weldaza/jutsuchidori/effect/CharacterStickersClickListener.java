/*
 * Switches the editor's list to the two character sticker categories through
 * MainActivity.showCharacterStickers.
 */
package com.weldaza.jutsuchidori.effect;

import android.view.View;

class CharacterStickersClickListener implements View.OnClickListener {
    final MainActivity activity;

    CharacterStickersClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.showCharacterStickers();
    }
}
