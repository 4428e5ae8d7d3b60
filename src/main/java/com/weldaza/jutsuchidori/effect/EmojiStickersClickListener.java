/*
 * Switches the editor's list to the two emoji sticker categories when the bound view is tapped.
 */
package com.weldaza.jutsuchidori.effect;

import android.view.View;

class EmojiStickersClickListener implements View.OnClickListener {
    final MainActivity activity;

    EmojiStickersClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.showEmojiStickers();
    }
}
