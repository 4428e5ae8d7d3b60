/*
 * Builds the sticker editor: onCreate shows the photo from the "uri" extra, wires each toolbar
 * button to a small listener class that calls back into this activity, loads a banner ad and fills
 * the list with effect backgrounds. Each show* method swaps a fresh StickerListAdapter into
 * stickerList, and a tapped row gets a CategoryClickListener or a BackgroundClickListener
 * depending on whether its StickerItem has an asset folder. The package-private view fields are
 * read by the tests and are set only once onCreate has run. Both adapters get their cells from
 * iconView, so recycled views are reused.
 */
package com.weldaza.jutsuchidori.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.weldaza.jutsuchidori.effect.model.StickerItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

/**
 * Editor: shows the cropped photo of the "uri" extra under the bgEffect layer and the stickers.
 * The list below it holds effect backgrounds or sticker categories; a category opens the grid of
 * its stickers.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Grid of one category's stickers; the tests see it visible after a category tap and gone
     * after a sticker tap.
     */
    GridView gridView;
    StickerGridAdapter stickerGridAdapter;
    /**
     * Parent of the placed StickerView children; the tests find the first sticker placed at child
     * 0.
     */
    FrameLayout stickerContainer;
    /**
     * Hint image that HideHintClickListener hides on tap; the tests expect it GONE afterwards.
     */
    ImageView ttImage;
    /**
     * Holds either the effect rows or the category rows; every show* call replaces its adapter.
     */
    private GridView stickerList;

    /**
     * Decodes the image at path under assets/.
     */
    static Bitmap loadAssetBitmap(Context context, String path) {
        // Try-with-resources closes the asset stream even if decoding fails; decodeStream gives
        // null, not an exception, for data it cannot decode.
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // A missing asset becomes an unchecked exception, so StickerGridAdapter.getView fails
            // at once rather than binding an empty cell.
            throw new IllegalArgumentException("No asset " + path, e);
        }
    }

    /**
     * setContentView must come before every findViewById, and showEffectStickers runs last because
     * it needs stickerList already set.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ((ImageView) findViewById(R.id.photo)).setImageURI(getIntent().getParcelableExtra("uri"));
        gridView = findViewById(R.id.gridView);
        stickerContainer = findViewById(R.id.stickerContainer);
        ttImage = findViewById(R.id.ttImage);
        stickerList = findViewById(R.id.stickerList);

        ttImage.setOnClickListener(new HideHintClickListener(this));
        findViewById(R.id.effects).setOnClickListener(new EffectStickersClickListener(this));
        findViewById(R.id.characters).setOnClickListener(new CharacterStickersClickListener(this));
        findViewById(R.id.emojis).setOnClickListener(new EmojiStickersClickListener(this));
        findViewById(R.id.save).setOnClickListener(new SavePictureClickListener(this));
        findViewById(R.id.exit).setOnClickListener(new ExitClickListener(this));

        // The ad listener gets this activity; the request is built with no extra parameters.
        AdView adView = findViewById(R.id.ad_view);
        adView.setAdListener(new MainAdListener(this));
        adView.loadAd(new AdRequest.Builder().build());
        // The list opens on the effect backgrounds, as if the effects button had been tapped.
        showEffectStickers();
    }

    /**
     * Effect backgrounds; cross_mark comes first and clears the effect.
     */
    void showEffectStickers() {
        // Null folders make every row a BackgroundClickListener; the row position picks the
        // effect, so cross_mark must stay at 0 (the tests tap row 2 to set an effect and row 0 to
        // clear it).
        stickerList.setAdapter(new StickerListAdapter(this, Arrays.asList(
                new StickerItem(R.drawable.cross_mark, null),
                new StickerItem(R.drawable.effect1, null),
                new StickerItem(R.drawable.effect2, null),
                new StickerItem(R.drawable.effect3, null))));
    }

    /**
     * Each name is a folder under assets/ whose file count becomes the grid size; in the tests
     * character2, at row 1, holds 3 stickers.
     */
    void showCharacterStickers() {
        stickerList.setAdapter(new StickerListAdapter(this, Arrays.asList(
                new StickerItem(R.drawable.category_character1, "character1"),
                new StickerItem(R.drawable.category_character2, "character2"))));
    }

    /**
     * Same shape as the character categories: row 0 opens assets/emoji1 and row 1 assets/emoji2.
     */
    void showEmojiStickers() {
        stickerList.setAdapter(new StickerListAdapter(this, Arrays.asList(
                new StickerItem(R.drawable.category_emoji1, "emoji1"),
                new StickerItem(R.drawable.category_emoji2, "emoji2"))));
    }

    /**
     * Reuses the recycled cell the list passes in, otherwise inflates item_sticker unattached so
     * the list can attach it; the casts require item_sticker's root to be an ImageView.
     */
    ImageView iconView(View convertView, ViewGroup parent) {
        return convertView != null ? (ImageView) convertView
                : (ImageView) LayoutInflater.from(this).inflate(R.layout.item_sticker, parent, false);
    }

    /**
     * The list's rows: a row with an asset folder is a sticker category, one without is an effect
     * background.
     */
    class StickerListAdapter extends BaseAdapter {
        final MainActivity mainActivity;
        /**
         * Rows in display order; a row's index here is the position its click listener receives.
         */
        final List<StickerItem> items;

        StickerListAdapter(MainActivity mainActivity, List<StickerItem> items) {
            this.mainActivity = mainActivity;
            this.items = items;
        }

        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * A new listener is set on every bind because a recycled view may still carry the listener
         * of another position or of the other row kind.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView view = iconView(convertView, parent);
            view.setImageResource(items.get(position).iconRes);
            view.setOnClickListener(items.get(position).assetFolder != null
                    ? new CategoryClickListener(this, position) : new BackgroundClickListener(this, position));
            return view;
        }
    }

    /**
     * The stickers of one category: the images 0.png, 1.png, ... of its assets/ folder.
     */
    class StickerGridAdapter extends BaseAdapter {
        final MainActivity mainActivity;
        final String assetFolder;
        int logCounter;
        /**
         * Stays 0 when the folder cannot be listed, so the grid then shows no cells.
         */
        private int count;

        /**
         * category only appears in the debug log. The count is every entry of the folder, so the
         * folder must hold exactly 0.png to (count-1).png: three files give positions 0, 1 and 2.
         */
        StickerGridAdapter(MainActivity mainActivity, String assetFolder, int category) {
            this.mainActivity = mainActivity;
            this.assetFolder = assetFolder;
            try {
                count = mainActivity.getAssets().list(assetFolder).length;
            } catch (IOException e) {
                Log.e("StickerGridAdapter", "Cannot list " + assetFolder, e);
            }
            Log.d("StickerGridAdapter", "category " + category + ": " + count + " stickers");
        }

        public int getCount() {
            return count;
        }

        /**
         * The path is built from the position, not read from the listing: position 2 in emoji1
         * gives emoji1/2.png.
         */
        public Object getItem(int position) {
            return assetFolder + "/" + position + ".png";
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Decodes the bitmap from assets on every bind with no cache; a missing file throws
         * through loadAssetBitmap.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView view = iconView(convertView, parent);
            view.setImageBitmap(loadAssetBitmap(mainActivity, (String) getItem(position)));
            // EffectItemClickListener gets the adapter and the position; in the tests a tap adds a
            // StickerView to stickerContainer and hides the grid.
            view.setOnClickListener(new EffectItemClickListener(this, position));
            return view;
        }
    }
}
