/*
 * Opens a sticker category by showing the grid and installing a new StickerGridAdapter built from
 * the tapped item's asset folder. The new adapter replaces any earlier one.
 */
package com.weldaza.jutsuchidori.effect;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {
    final MainActivity.StickerListAdapter owner;
    final int position;

    CategoryClickListener(MainActivity.StickerListAdapter adapter, int i) {
        this.owner = adapter;
        this.position = i;
    }

    public void onClick(View v) {
        this.owner.mainActivity.gridView.setVisibility(View.VISIBLE);
        // Categories are numbered from 1, so the item at position 0 opens category 1.
        int cat = this.position + 1;
        this.owner.mainActivity.stickerGridAdapter = this.owner.mainActivity.new StickerGridAdapter(this.owner.mainActivity, this.owner.items.get(this.position).assetFolder, cat);
        this.owner.mainActivity.gridView.setAdapter(this.owner.mainActivity.stickerGridAdapter);
    }
}
