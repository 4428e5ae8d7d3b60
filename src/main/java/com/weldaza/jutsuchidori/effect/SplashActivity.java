/*
 * Home screen that turns a camera shot or a picked image into a square UCrop crop and then opens
 * MainActivity with the cropped URI. onActivityResult is the hub: a camera or gallery result goes
 * to startCrop, and a crop result goes on to MainActivity. photoUri carries the camera file from
 * dispatchCameraIntent to the camera result, and interstitialAd is shared with the camera button
 * listener, which shows and reloads it. onCreate also requests missing permissions, loads banner,
 * interstitial and native ads, and picks a random sample image.
 */
package com.weldaza.jutsuchidori.effect;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SplashActivity extends AppCompatActivity {
    /**
     * Request code that onActivityResult matches for a picked image.
     */
    final static int REQUEST_SELECT_PHOTO = 2;
    /**
     * Must match in requestPermissions and in onRequestPermissionsResult, or the result is
     * ignored.
     */
    private static final int PERMISSIONS_MULTIPLE_REQUEST = 7;
    private static final int requestCamera_CODE = 610;
    /**
     * Replaced with a new object by every loadInterstitialAd call.
     */
    InterstitialAd interstitialAd;
    /**
     * Stays empty until createImageFile runs, and is overwritten by each call, so it always names
     * the latest temp file.
     */
    String photoUri = "";
    private Uri imageUri;
    private AdView adView;

    /**
     * Returns the lowercase hex MD5 of s's bytes in the platform default charset, or null if the
     * MD5 algorithm is unavailable.
     */
    static String md5(final String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (byte aMessageDigest : messageDigest)
                hexString.append(Integer.toHexString(0xFF & aMessageDigest | 0x100).substring(1, 3));
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
        }
        return null;
    }

    private void startCrop(Uri source, Uri destination) {
        UCrop uCrop = UCrop.of(source, destination);
        // Equal ratio values lock the crop frame to a square, so 5:5 behaves the same as 1:1.
        uCrop.withAspectRatio(5.0f, 5.0f);
        // UCrop reports back through onActivityResult with UCrop.REQUEST_CROP.
        uCrop.start(SplashActivity.this);
    }

    /**
     * Both buttons share one listener, which tells them apart by the which argument.
     */
    private void showMessageDialog(String message, DialogInterface.OnClickListener okListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton("OK", okListener);
        builder.setNegativeButton("Cancel", okListener);
        builder.create().show();
    }

    /**
     * Makes a temp file "JPEG_<millis>_<random>.jpg" in DCIM/Camera and stores its file: URI in
     * photoUri. The camera and gallery branches read photoUri back later. Throws
     * IllegalStateException when the file can't be made, e.g. DCIM/Camera isn't writable.
     */
    private File createImageFile() {
        String timeStamp = "JPEG_" + System.currentTimeMillis() + '_';
        File pictureDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        pictureDir.mkdirs();
        File image = null;
        try {
            image = File.createTempFile(timeStamp, ".jpg", pictureDir);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        photoUri = "file:" + image.getAbsolutePath();
        return image;
    }

    /**
     * Returns true only when an active network exists and is connected or connecting; no active
     * network gives false.
     */
    private boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }


    /**
     * Requests write storage, camera and read storage in one batch, asking only for those not yet
     * granted; for example, if only CAMERA is missing the array is {CAMERA}. Returns true when all
     * three are already held and false when a request was started. The answer arrives later in
     * onRequestPermissionsResult.
     */
    final boolean checkAndRequestPermissions() {
        int permissionWriteStorage = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);
        int cameraPermission = ContextCompat.checkSelfPermission(this, CAMERA);
        int permissionReadStorage = ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionWriteStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(WRITE_EXTERNAL_STORAGE);
        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(CAMERA);
        }
        if (permissionReadStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(READ_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), PERMISSIONS_MULTIPLE_REQUEST);
            return false;
        }
        return true;
    }


    /**
     * Creates the output file first, so photoUri names it before the camera app starts; if that
     * fails, the error is logged and no camera is launched.
     */
    final void dispatchCameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile;
        try {
            photoFile = createImageFile();
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        Uri photoURI = null;
        // Up to Marshmallow a plain file: URI still works; later versions need a FileProvider
        // content URI.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            photoURI = Uri.fromFile(photoFile);
        } else {
            String authority = "com.weldaza.jutsuchidori.effect" + ".provider";
            photoURI = FileProvider.getUriForFile(this, authority, photoFile);
        }
        // With EXTRA_OUTPUT the camera writes to this file, so the camera branch of
        // onActivityResult reads the photo from photoUri rather than from the result intent.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        startActivityForResult(takePictureIntent, requestCamera_CODE);
    }

    /**
     * Each call drops the previous ad object and starts a new request with the
     * R.string.full_screen_ad_unit_id unit.
     */
    final void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.full_screen_ad_unit_id));
        AdRequest adRequestNew = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequestNew);

        interstitialAd.setAdListener(new SplashAdListener(this));
    }

    public void showPrivacyPolicyDialog() {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle("Privacy Policy ")
                .setMessage("Are you sure you want to exit the app to read privacy policy  ?")
                .setPositiveButton(android.R.string.yes, new PrivacyPolicyConfirmListener(this))
                .setNegativeButton(android.R.string.no, new PrivacyPolicyCancelListener(this))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }


    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {

            // A finished crop opens MainActivity with the cropped URI and realPath set to false. A
            // loaded interstitial is then shown, or a new one is requested.
            if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
                Uri imageUri = UCrop.getOutput(data);
                if (imageUri != null) {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    try {
                        intent.putExtra("uri", imageUri);
                        intent.putExtra("realPath", false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    startActivity(intent);
                    if (interstitialAd != null) {
                        if (interstitialAd.isLoaded()) {

                            interstitialAd.show();
                        } else {
                            Log.d("TAG", "The interstitial wasn't loaded yet.");

                            loadInterstitialAd();
                        }
                    }


                } else {
                    Log.e("Error", "Error wile fetching image from gallery");
                }

            } else {
                // A picked image is cropped into a new temp file, so the picked original is never
                // the crop destination.
                if (requestCode == REQUEST_SELECT_PHOTO) {

                    imageUri = data.getData();
                    Uri destinationUri;
                    try {
                        destinationUri = Uri.fromFile(createImageFile());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }
                    startCrop(imageUri, destinationUri);
                }
                // The camera photo is cropped in place, because source and destination are the
                // same photoUri file.
                if (requestCode == requestCamera_CODE && resultCode == Activity.RESULT_OK) {
                    Uri source = Uri.parse(photoUri);
                    Uri destinationUri = Uri.parse(photoUri);
                    startCrop(source, destinationUri);

                }
            }
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_change);
        String status;
        // The task is closed unless the MD5 of the package name contains the fixed digest.
        // finishAffinity only schedules the close, so the rest of onCreate still runs either way.
        if (!md5(this.getPackageName()).contains("6083222735f83e6ede41ef130380f822")) {
            this.finishAffinity();
            status = "finished";
        } else {
            status = "notfinished";
        }
        Log.wtf("eror", status);

        this.adView = findViewById(R.id.ad_view);
        ImageView sample_img = findViewById(R.id.imgchange);
        AdRequest adRequest = new AdRequest.Builder().build();
        this.adView.loadAd(adRequest);

        ImageView rate = findViewById(R.id.rate);
        ImageView camera = findViewById(R.id.camera);
        ImageView gallery = findViewById(R.id.gallery);
        Button info = findViewById(R.id.info);
        // Runs on every launch; the system prompt appears only when at least one of the three
        // permissions is missing.
        checkAndRequestPermissions();

        info.setOnClickListener(new PrivacyPolicyClickListener(this));

        loadInterstitialAd();
        rate.setOnClickListener(new RateUsClickListener(this));
        // A camera tap goes through the interstitial listener, which shows any loaded ad before
        // starting the capture.
        camera.setOnClickListener(new InterstitialClickListener(this));

        gallery.setOnClickListener(new GalleryClickListener(this));

        // nextInt(11) gives 0..10, so number is 1..11 and each value matches a case; for example,
        // 0 picks w1.
        int number = (new Random().nextInt(11)) + 1;
        isOnline();
        switch (number) {
            case 1:
                sample_img.setImageResource(R.drawable.w1);
                break;
            case 2:
                sample_img.setImageResource(R.drawable.w2);
                break;
            case 3:
                sample_img.setImageResource(R.drawable.w3);
                break;
            case 4:
                sample_img.setImageResource(R.drawable.w4);
                break;
            case 5:
                sample_img.setImageResource(R.drawable.w5);
                break;
            case 6:
                sample_img.setImageResource(R.drawable.w6);
                break;
            case 7:
                sample_img.setImageResource(R.drawable.w7);
                break;
            case 8:
                sample_img.setImageResource(R.drawable.w8);
                break;
            case 9:
                sample_img.setImageResource(R.drawable.w9);
                break;
            case 10:
                sample_img.setImageResource(R.drawable.w10);
                break;
            case 11:
                sample_img.setImageResource(R.drawable.w11);
                break;

        }
        // Initializes Mobile Ads with R.string.Appid and then requests one native ad, which
        // NativeAdLoadedListener puts into my_template.
        MobileAds.initialize(this, getString(R.string.Appid));
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativead));

        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this));
        AdLoader adLoader = builder.build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d("in fragment on request", "Permission callback called-------");
        switch (requestCode) {
            case PERMISSIONS_MULTIPLE_REQUEST: {

                // The map starts with all three marked granted and is then overwritten by the
                // actual results, so a permission left out of the request because it was already
                // held still counts as granted.
                Map<String, Integer> perms = new HashMap<>();
                // Initialize the map with all permissions
                perms.put(WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(CAMERA, PackageManager.PERMISSION_GRANTED);
                perms.put(READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

                // Fill with actual results from user
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);
                    // Check for all permissions

                    if (perms.get(WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && perms.get(CAMERA) == PackageManager.PERMISSION_GRANTED && perms.get(READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        Log.d("in fragment on request", "CAMERA & WRITE_EXTERNAL_STORAGE READ_EXTERNAL_STORAGE permission granted");

                    } else {
                        Log.d("in fragment on request", "Some permissions are not granted ask again ");

                        // If a rationale applies to any of the three, a dialog explains and offers
                        // to ask again. If none applies after a denial, the system will not prompt
                        // again, so a toast points to Settings instead.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, WRITE_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this, CAMERA) || ActivityCompat.shouldShowRequestPermissionRationale(this, READ_EXTERNAL_STORAGE)) {
                            showMessageDialog("Camera and Storage Permission required for this app", new PermissionDialogListener(this));
                        } else {
                            Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();

                        }
                    }
                }
            }
            break;
        }
    }

}
