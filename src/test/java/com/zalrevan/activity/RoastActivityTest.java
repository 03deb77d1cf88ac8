/*
 * Tests the 吐槽有礼 screen: its scan button, its picture slot and its submit. The scan button starts
 * the scanner for a result, and the returned code becomes the button's label. The picture slot
 * offers a dialog: camera capture (item 0) goes through a crop step, and gallery pick (item 1)
 * asks for storage permission first and is not cropped. The tests write blank PNGs with ImageIO
 * for the screen to load; the slot then shows each one at half its width and height. Clicks are
 * enabled before each test and the looper is idled after it, because the click debounce is static
 * and outlasts a test.
 */
package com.zalrevan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrevan.R;
import com.zalrevan.TestPlatform;
import com.zalrevan.utils.zxing.view.ScanCodeCamareActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/** J26: 吐槽有礼 with its scan button and picture slot. */
@RunWith(RobolectricTestRunner.class)
public class RoastActivityTest {
    @Before
    public void setUp() {
        // Enables clicks so the first tap of a test is not swallowed by a debounce left over from
        // an earlier test.
        TestPlatform.enableClicks();
    }

    @After
    public void tearDown() {
        // Lets ButterKnife's click debounce re-enable clicks (a static flag) before the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opened as the 吐槽有礼 tile opens it: the scanned code shows on the button; a photo passes the crop screen into the slot; submit toasts and closes. */
    @Test
    public void scanPhotoAndSubmit() throws IOException {
        RoastActivity roast = Robolectric.buildActivity(RoastActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(roast);
        assertEquals("吐槽有礼", ((TextView) roast.findViewById(R.id.tv_title)).getText().toString());

        roast.findViewById(R.id.btn_scancode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The scan button starts the scanner for a result; the test answers in its place.
        ShadowActivity.IntentForResult scan = shadow.getNextStartedActivityForResult();
        assertEquals(ScanCodeCamareActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The code comes back under the data extra, which the screen copies onto the button.
        shadow.receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("data", "310101001"));
        assertEquals("310101001", ((TextView) roast.findViewById(R.id.btn_scancode)).getText().toString());

        // With both permissions granted, the camera item starts the capture at once and requests
        // nothing.
        shadowOf(roast.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        roast.findViewById(R.id.iv_subpic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Item 0 of the picture dialog is the camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent capture = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes a real 200×100 image at the capture's output path, so the crop step and the slot
        // have a file to read.
        writePicture(new File(out.getPath()), 200, 100);
        shadow.receiveResult(capture, Activity.RESULT_OK, null);
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop reads and writes the same Uri the capture wrote to.
        assertEquals(out, crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadow.receiveResult(crop, Activity.RESULT_OK, null);
        // The 200×100 picture shows at 100×50, half of each side.
        assertEquals(100, shownPicture(roast).getWidth());
        assertEquals(50, shownPicture(roast).getHeight());

        roast.findViewById(R.id.btn_submit).performClick();
        // Submitting toasts without waiting on any reply.
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(roast.isFinishing());
    }

    /** Gallery: storage permission asked, then granted; the picked picture fills the slot uncropped. */
    @Test
    public void galleryPictureFillsSlot() throws IOException {
        RoastActivity roast = Robolectric.buildActivity(RoastActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(roast);
        roast.findViewById(R.id.iv_subpic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Item 1 is the gallery; storage is not granted here, so a permission request comes first.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(2, shadow.getLastRequestedPermission().requestCode);
        // Answers request code 2 directly, as the system would after the user grants storage.
        roast.onRequestPermissionsResult(2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Kept in the app's cache directory, which the screen can read through a file Uri.
        File picture = new File(roast.getCacheDir(), "gallery.png");
        writePicture(picture, 120, 300);
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The 120×300 picture shows at 60×150: it is halved like the camera one, and no crop
        // screen is started.
        assertEquals(60, shownPicture(roast).getWidth());
        assertEquals(150, shownPicture(roast).getHeight());
    }

    /** Camera with a rationale due for the camera alone: the rationale's request is the only one. */
    @Test
    public void cameraRationaleForOnePermissionRequestsOnce() {
        RoastActivity roast = Robolectric.buildActivity(RoastActivity.class).setup().get();
        // Only the camera permission has a rationale due; storage does not.
        shadowOf(roast.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        roast.findViewById(R.id.iv_subpic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one request is counted while the camera item is tapped.
        assertEquals(1, permissionRequestsDuring(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)));
    }

    /** Counts the permission requests made through ActivityCompat while tap runs. */
    public static int permissionRequestsDuring(Runnable tap) {
        // A one-element array, so the anonymous delegate can increment a count that the method
        // then reads.
        int[] requests = new int[1];
        ActivityCompat.setPermissionCompatDelegate(new ActivityCompat.PermissionCompatDelegate() {
            @Override
            public boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
                requests[0]++;
                // Returning false leaves the request to ActivityCompat's own handling, so the
                // counter only observes.
                return false;
            }

            @Override
            public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                return false;
            }
        });
        try {
            tap.run();
        } finally {
            // The finally block clears the delegate even when tap throws, so later requests use
            // the default handling.
            ActivityCompat.setPermissionCompatDelegate(null);
        }
        return requests[0];
    }

    private static Bitmap shownPicture(RoastActivity roast) {
        // Assumes the slot holds a BitmapDrawable; anything else fails the test with a
        // ClassCastException.
        return ((BitmapDrawable) ((ImageView) roast.findViewById(R.id.iv_subpic)).getDrawable()).getBitmap();
    }

    private static void writePicture(File file, int width, int height) throws IOException {
        // A blank RGB image of the given size; only its dimensions matter to the assertions.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
    }
}
