/*
 * Immutable pair of an icon resource and an optional asset folder; a null folder makes
 * MainActivity bind the row as an effect background.
 */
package com.weldaza.jutsuchidori.effect.model;

/**
 * One row of the editor's list: its icon and, for a sticker category, the assets/ folder of its
 * images. Effect backgrounds have no folder.
 */
public class StickerItem {
    public final int iconRes;
    public final String assetFolder;

    public StickerItem(int iconRes, String assetFolder) {
        this.iconRes = iconRes;
        this.assetFolder = assetFolder;
    }
}
