/*
 * Switches the editor's list back to the effect backgrounds, whose first row, the cross mark,
 * clears the effect.
 */
package com.weldaza.jutsuchidori.effect;

import android.view.View;

class EffectStickersClickListener implements View.OnClickListener {
    final MainActivity activity;

    EffectStickersClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.showEffectStickers();
    }
}
