/*
 * Adds a sticker when a grid cell is tapped: it hides the grid, records the position in the
 * adapter's logCounter, and adds a new StickerView to the sticker container.
 */
package com.weldaza.jutsuchidori.effect;

import android.view.View;

import com.weldaza.jutsuchidori.effect.custom.StickerView;

class EffectItemClickListener implements View.OnClickListener {
    final MainActivity.StickerGridAdapter owner;
    final int position;

    EffectItemClickListener(MainActivity.StickerGridAdapter adapter, int i) {
        this.owner = adapter;
        this.position = i;
    }

    public void onClick(View v) {

        this.owner.mainActivity.gridView.setVisibility(View.GONE);

        this.owner.logCounter = this.position;
        MainActivity activity = this.owner.mainActivity;
        // The asset is named by cell index; for example, position 3 in folder "x" loads "x/3.png".
        activity.stickerContainer.addView(new StickerView(activity,
                MainActivity.loadAssetBitmap(activity, this.owner.assetFolder + "/" + this.position + ".png")));
    }
}
