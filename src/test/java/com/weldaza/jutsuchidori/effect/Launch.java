/*
 * Renders the home screen to a PNG for a visual check and asserts nothing: it starts
 * IntroActivity, follows the intent that it launches into SplashActivity and draws that activity's
 * decor view.
 */
package com.weldaza.jutsuchidori.effect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does and writes the home screen to target/home.png
 * (mvn -q test -Dtest=Launch).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        // Home is started with the intro's own intent, so any extras the intro adds reach it.
        Activity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Intent next = shadowOf(intro).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        View screen = home.getWindow().getDecorView();
        // The decor view has a size only after setup's layout pass; a size of 0 would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // or the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
