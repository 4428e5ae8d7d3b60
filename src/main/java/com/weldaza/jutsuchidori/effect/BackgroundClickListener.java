/*
 * Sets or clears the background of the bgEffect view when a background list item is tapped. The
 * item is looked up by position in the owning adapter's list at click time, and the cross_mark
 * icon means "no background".
 */
package com.weldaza.jutsuchidori.effect;

import android.view.View;

class BackgroundClickListener implements View.OnClickListener {
    final MainActivity.StickerListAdapter owner;
    final int position;

    BackgroundClickListener(MainActivity.StickerListAdapter adapter, int i) {
        this.owner = adapter;
        this.position = i;
    }

    public void onClick(View v) {
        // Only the cross_mark entry clears the background. Any other icon resource is applied
        // as-is.
        if (this.owner.items.get(this.position).iconRes == R.drawable.cross_mark) {
            this.owner.mainActivity.findViewById(R.id.bgEffect).setBackgroundDrawable(null);
        } else {
            this.owner.mainActivity.findViewById(R.id.bgEffect).setBackgroundResource(this.owner.items.get(this.position).iconRes);
        }
    }
}
