// Stand-in for UCrop's crop screen (not served to this build): crops the middle of the source to
// the asked ratio, writes it to the destination as JPEG and returns the destination. It shows no
// editor; a source that cannot be read or decoded cancels.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getParcelableExtra(UCrop.EXTRA_INPUT);
        Uri destination = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT);
        float ratio = intent.getFloatExtra(UCrop.EXTRA_RATIO_X, 1f) / intent.getFloatExtra(UCrop.EXTRA_RATIO_Y, 1f);
        try {
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap != null) {
                // With no editor, the largest centred box of the ratio is kept: 1000x1000 at 4:3
                // gives 1000x750 from y 125.
                int width = Math.min(bitmap.getWidth(), Math.round(bitmap.getHeight() * ratio));
                int height = Math.min(bitmap.getHeight(), Math.round(bitmap.getWidth() / ratio));
                Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                        (bitmap.getHeight() - height) / 2, width, height);
                try (OutputStream out = getContentResolver().openOutputStream(destination)) {
                    cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT, destination));
            }
        } catch (IOException e) {
            // The error is only logged, not returned as the library's RESULT_ERROR.
            Log.e("UCrop", "Cannot crop " + source, e);
        }
        finish();
    }
}
