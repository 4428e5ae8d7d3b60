/*
 * Robolectric tests that drive MainActivity and Main2Activity through their views. @Before writes
 * a 50x50 red PNG into Pictures and opens the editor on its uri; editor tests idle the main looper
 * before tapping lists, and result tests open Main2Activity on the same file and answer its
 * AlertDialogs. NATIVE graphics mode gives real bitmap decoding and drawing, which the size and
 * pixel checks rely on.
 */
package com.weldaza.jutsuchidori.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.weldaza.jutsuchidori.effect.custom.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    private File photo;
    private MainActivity editor;

    @Before
    public void openEditor() throws Exception {
        // Runs first so the photo below is written inside the laid-out storage that FileProvider
        // serves.
        DeviceStorage.layOut();
        photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "photo.png");
        photo.getParentFile().mkdirs();
        Bitmap red = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        // Opaque red lets the save test recognise the photo at the centre of the flattened
        // picture.
        red.eraseColor(0xFFFF0000);
        try (OutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        editor = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("uri", Uri.fromFile(photo))).setup().get();
    }

    /** Taps the row or cell at position of a list, once it is laid out. */
    private static void tap(GridView list, int position) {
        // GridView creates its children only during layout, which runs on the main looper; without
        // idling, getChildAt gives null. Child index equals position only while the first row is
        // on screen.
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(position).performClick();
    }

    @Test
    public void categoryThenStickerAddsADraggableSticker() {
        assertNotNull(((ImageView) editor.findViewById(R.id.photo)).getDrawable());
        editor.findViewById(R.id.characters).performClick();
        // Row 1 of the character list is character2, whose asset folder holds the 3 stickers
        // asserted below.
        tap(editor.findViewById(R.id.stickerList), 1);
        assertEquals(View.VISIBLE, editor.gridView.getVisibility());
        assertEquals(3, editor.gridView.getAdapter().getCount());
        // Cell 2 is character2/2.png.
        tap(editor.gridView, 2);
        assertEquals(View.GONE, editor.gridView.getVisibility());
        View sticker = editor.stickerContainer.getChildAt(0);
        assertTrue(sticker instanceof StickerView);

        long now = SystemClock.uptimeMillis();
        // Down at (10,10), then move to (40,30): the translation must become (30,20). Both events
        // use the same time for down time and event time.
        sticker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        sticker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 40, 30, 0));
        assertEquals(30f, sticker.getTranslationX(), 0f);
        assertEquals(20f, sticker.getTranslationY(), 0f);
    }

    @Test
    public void effectSetsTheBackgroundAndCrossMarkClearsIt() {
        GridView list = editor.findViewById(R.id.stickerList);
        editor.findViewById(R.id.emojis).performClick();
        editor.findViewById(R.id.effects).performClick();
        // Emojis, then effects, checks that the effects button really replaces the adapter; row 2
        // is effect2, and row 0, the cross mark, must clear bgEffect's background again.
        tap(list, 2);
        assertNotNull(editor.findViewById(R.id.bgEffect).getBackground());
        tap(list, 0);
        assertNull(editor.findViewById(R.id.bgEffect).getBackground());
    }

    @Test
    public void hintHidesOnTap() {
        editor.ttImage.performClick();
        assertEquals(View.GONE, editor.ttImage.getVisibility());
    }

    @Test
    public void exitCloses() {
        editor.findViewById(R.id.exit).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void saveWritesThePictureAndOpensTheResult() {
        // Lays out the picture first; an unlaid view has size 0 and the bitmap could not be
        // created.
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.save).performClick();
        Intent result = shadowOf(editor).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), result.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(result.getStringExtra("path"));
        int width = editor.findViewById(R.id.picture).getWidth();
        assertEquals(width, saved.getWidth());
        // The centre pixel must be the photo's red, proving the photo was drawn into the saved
        // file.
        assertEquals(0xFFFF0000, saved.getPixel(width / 2, saved.getHeight() / 2));
    }

    /**
     * Opens the result screen straight on the test photo, so its delete and share act on that
     * file.
     */
    private Main2Activity result() {
        return Robolectric.buildActivity(Main2Activity.class,
                new Intent().putExtra("path", photo.getAbsolutePath())).setup().get();
    }

    /**
     * Clicks a button of the newest dialog, then idles so the click's posted handling and
     * dismissal run before the asserts.
     */
    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resultSaveThanksThenOffersRating() {
        Main2Activity result = result();
        // floatingActionButton2 saves: it toasts save_successful and then asks to rate, where yes
        // opens rateuslink.
        result.findViewById(R.id.floatingActionButton2).performClick();
        assertEquals(result.getString(R.string.save_successful), ShadowToast.getTextOfLatestToast());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(result.getString(R.string.rateuslink), shadowOf(result).getNextStartedActivity().getDataString());
        result.onBackPressed();
        assertTrue(result.isFinishing());
        // Leaving after a save keeps the file.
        assertTrue(photo.exists());
    }

    @Test
    public void resultSharesTheFileThroughTheProvider() {
        Main2Activity result = result();
        result.findViewById(R.id.floatingActionButton).performClick();
        Intent chooser = shadowOf(result).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The share must go through the app's FileProvider authority, so the photo has to lie
        // under a root the provider serves, which DeviceStorage arranges.
        assertEquals("com.weldaza.jutsuchidori.effect.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/photo.png"));
    }

    @Test
    public void backBeforeSavingDeletesOnlyOnYes() {
        Main2Activity result = result();
        result.onBackPressed();
        // No keeps both the screen and the file; only a later yes finishes the screen and deletes
        // the file.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(result.isFinishing());
        assertTrue(photo.exists());
        result.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(result.isFinishing());
        assertFalse(photo.exists());
    }
}
