/*
 * Flattens the on-screen picture view, holding the photo, its effect and the stickers, into a PNG
 * in the public Pictures/Effect folder. It then hands the file's path to Main2Activity, which in
 * the tests saves, shares or deletes that file.
 */
package com.weldaza.jutsuchidori.effect;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class SavePictureClickListener implements View.OnClickListener {
    final MainActivity activity;

    SavePictureClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Draws the photo, its effect and the stickers into a PNG under Pictures (a FileProvider path)
     * and opens Main2Activity with that file's path.
     */
    public void onClick(View v) {
        View picture = this.activity.findViewById(R.id.picture);
        // The size comes from the last layout; createBitmap throws on a width or height of 0, so
        // this needs a laid-out view (the save test idles the looper first).
        Bitmap bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        picture.draw(new Canvas(bitmap));
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Effect");
        // The mkdirs result is ignored; if the folder cannot be made, the FileOutputStream below
        // throws and the toast shows.
        dir.mkdirs();
        File file = new File(dir, "Effect_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this.activity, "Could not save the picture", Toast.LENGTH_LONG).show();
            // Returns before Main2Activity is started, so a failed write never opens the result
            // screen.
            return;
        }
        this.activity.startActivity(new Intent(this.activity, Main2Activity.class).putExtra("path", file.getAbsolutePath()));
    }
}
