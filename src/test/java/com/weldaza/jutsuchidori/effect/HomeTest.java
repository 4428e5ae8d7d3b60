/*
 * Robolectric tests of the launch path and SplashActivity. Every test starts home, which at once
 * requests permissions, and keeps that prompt so a refusal can be fed back. The camera and gallery
 * tests return results with receiveResult, run the real UCropActivity on the crop intent home
 * starts, hand its result back and read the uri home passes to MainActivity. Size checks on the
 * cropped files show what the crop did.
 */
package com.weldaza.jutsuchidori.effect;

import static android.Manifest.permission.CAMERA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
    /**
     * Robolectric records a permission request as a started activity with this action.
     */
    private static final String PERMISSION_PROMPT = PackageManager.ACTION_REQUEST_PERMISSIONS;
    private SplashActivity home;
    private Intent permissionPrompt;

    @Before
    public void startHome() throws Exception {
        DeviceStorage.layOut();
        home = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The prompt must be the first started activity; taking it here leaves later
        // getNextStartedActivity calls to see only what the test causes.
        permissionPrompt = shadowOf(home).getNextStartedActivity();
        assertEquals(PERMISSION_PROMPT, permissionPrompt.getAction());
    }

    /** The user refuses the camera in the prompt that home opened. */
    private void refuseCamera() {
        // Shaped like the system permission screen's result: names and grant results as parallel
        // arrays, here CAMERA denied.
        shadowOf(home).receiveResult(permissionPrompt, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{CAMERA})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED}));
    }

    @Test
    public void launcherOpensHome() {
        Activity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertEquals(SplashActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void homeShowsASampleBehindThePackageCheck() {
        assertNotNull(((ImageView) home.findViewById(R.id.imgchange)).getDrawable());
        // Right after setup home is already finishing, yet imgchange still shows its sample image.
        assertTrue(home.isFinishing());
    }

    @Test
    public void rateOpensTheStorePage() {
        home.findViewById(R.id.rate).performClick();
        assertEquals(home.getString(R.string.rateuslink), shadowOf(home).getNextStartedActivity().getDataString());
        // The toast text is a literal string, not a resource.
        assertEquals("Thank you", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyPolicyYesOpensTheLinkAndNoNothing() {
        home.findViewById(R.id.info).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the dialog's posted click handling; the negative button must start nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(home).getNextStartedActivity());
        // The dialog is opened again because the first one was dismissed by its button.
        home.findViewById(R.id.info).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home.getString(R.string.privacy_policy_link), shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void refusalWithRationaleAsksAgainOnOk() {
        // With a rationale to show, a refusal opens a dialog whose OK must request the permission
        // again.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        refuseCamera();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PERMISSION_PROMPT, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void refusalWithoutRationalePointsToSettings() {
        refuseCamera();
        // Without a rationale no dialog appears, only a toast pointing to settings.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraPhotoIsCroppedSquareIntoTheEditor() throws Exception {
        home.findViewById(R.id.camera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // 610 is the camera's request code; the gallery uses 2.
        assertEquals(610, camera.requestCode);
        // The camera gets a FileProvider uri made by home, so the test writes the capture through
        // the content resolver as a camera app would.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.weldaza.jutsuchidori.effect.provider", output.getAuthority());
        try (OutputStream out = home.getContentResolver().openOutputStream(output)) {
            // A 40x20 capture must come out 20x20, so the square crop keeps the shorter side.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        Uri cropped = cropIntoEditor();
        // On the camera path the crop lands in the uri home kept in photoUri.
        assertEquals(home.photoUri, cropped.toString());
        Bitmap square = BitmapFactory.decodeFile(cropped.getPath());
        assertEquals(20, square.getWidth());
        assertEquals(20, square.getHeight());
    }

    @Test
    public void galleryPickIsCroppedIntoANewFile() throws Exception {
        home.findViewById(R.id.gallery).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals(2, picker.requestCode);
        File picked = new File(home.getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(picked)) {
            // A 30x50 pick crops to height 30 while the pick itself stays 50 high, so the crop
            // writes a new file instead of overwriting the pick.
            Bitmap.createBitmap(30, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Uri cropped = cropIntoEditor();
        assertEquals(30, BitmapFactory.decodeFile(cropped.getPath()).getHeight());
        assertEquals(50, BitmapFactory.decodeFile(picked.getPath()).getHeight());
    }

    @Test
    public void pickWhenNoCameraFolderCanBeMadeOpensNoCrop() throws Exception {
        // A plain file named Camera sits where home expects the DCIM/Camera folder, so that folder
        // cannot be made and home must start no crop.
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.getParentFile().mkdirs();
        assertTrue(camera.createNewFile());
        home.findViewById(R.id.gallery).performClick();
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        // Drops the picker intent so the assert sees only what the result starts.
        shadowOf(home).clearNextStartedActivities();
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void cancelledPickOpensNothing() {
        home.findViewById(R.id.gallery).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        shadowOf(home).clearNextStartedActivities();
        // A cancelled result carries no data intent, and home must start nothing.
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /**
     * Runs the crop activity that home started, hands its result back and returns the uri that
     * home gave the editor.
     */
    private Uri cropIntoEditor() {
        ShadowActivity.IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
        // The cropper's result code and intent are read straight after setup, so the test relies
        // on UCropActivity having set them by then.
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        // Handing the cropper's own result back is what makes home start the editor.
        shadowOf(home).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), editor.getComponent().getClassName());
        return editor.getParcelableExtra("uri");
    }
}
