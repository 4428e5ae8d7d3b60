/*
 * Previews a finished image and lets the user save, share or discard it. onCreate reads the file
 * path from the "path" extra, shows the decoded bitmap when the file exists, loads a banner ad and
 * wires the save and share buttons. The saved flag is the shared state: SaveClickListener sets it,
 * and onBackPressed uses it to choose between a delete-confirmation dialog and a plain finish.
 * Each dialog button is a separate listener object holding this activity.
 */
package com.weldaza.jutsuchidori.effect;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;

public class Main2Activity extends AppCompatActivity {
    /**
     * Absolute path of the previewed image, empty until onCreate reads the extra; the delete and
     * share listeners read it.
     */
    public String imagePath = "";
    /**
     * Becomes true only through the save button; while false, Back offers to delete the file.
     */
    public boolean saved = false;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        getIntent();

        // The launching intent must carry extras with a "path" string, because getExtras returns
        // null when there are none and this line would throw.
        imagePath = getIntent().getExtras().getString("path");
        AdView adView = findViewById(R.id.ad_view);
        adView.loadAd(new AdRequest.Builder().build());
        File imgFile = new File(imagePath);
        FloatingActionButton save = findViewById(R.id.floatingActionButton2);
        FloatingActionButton share = findViewById(R.id.floatingActionButton);
        // When the file is missing the image view stays empty, but the buttons are still wired to
        // the same path.
        if (imgFile.exists()) {

            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            ((ImageView) findViewById(R.id.rate)).setImageBitmap(myBitmap);
        }
        save.setOnClickListener(new SaveClickListener(this));
        share.setOnClickListener(new ShareClickListener(this));
    }


    @Override
    public void onBackPressed() {
        if (!saved) {
            AlertDialog.Builder builder;
            // Lollipop and later get the Material alert theme; older versions use the builder's
            // default theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
            } else {
                builder = new AlertDialog.Builder(this);
            }
            builder.setTitle("Delete entry");
            builder.setMessage("Are you sure you want to delete this entry?");
            // Yes deletes the file and closes the screen, while No leaves the user here with
            // nothing changed.
            builder.setPositiveButton(android.R.string.yes,new DeleteDialogListener(this));
            builder.setNegativeButton(android.R.string.no, new CancelDialogListener(this));
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.show();
        } else {
            finish();
        }


    }


    /**
     * Called after a save: Rate opens the R.string.rateuslink URI and "No thanks" only dismisses.
     */
    public void showRateDialog() {
        AlertDialog.Builder dialog;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog_Alert);
        } else {
            dialog = new AlertDialog.Builder(this);
        }
        dialog.setTitle("Image Saved ! \uD83D\uDC4D ")
                .setMessage("you look so Beautiful. if you liked this app please rate us on Google play !")
                .setPositiveButton("Rate", new RateDialogListener(this))
                .setNegativeButton("No thanks", new DismissDialogListener(this))
                .setIcon(android.R.drawable.ic_menu_agenda)
                .show();
    }

}
