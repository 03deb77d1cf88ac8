/*
 * Tests of the avatar screen, with a fresh activity built for each test. The camera test finds the
 * permission request the tap recorded and delivers a grant itself. It then writes a picture to the
 * file named in the capture intent and feeds back the result. The gallery test denies storage
 * first, then grants it and returns a picked file. Pictures are blank PNGs of a chosen size
 * written with `ImageIO`, so the crop and scaling are checked only through the size of the bitmap
 * shown.
 */
package com.zalrevan.activity.me;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import android.widget.ImageView;

import com.zalrevan.R;
import com.zalrevan.activity.RoastActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/** J24: change avatar through the camera or the gallery, with a square crop. */
@RunWith(RobolectricTestRunner.class)
public class ModifyIconNewActivityTest {
    private ModifyIconNewActivity activity;
    private ShadowActivity shadow;
    /**
     * The image view whose drawable every test reads after a result comes back.
     */
    private ImageView shown;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(ModifyIconNewActivity.class).setup().get();
        shadow = shadowOf(activity);
        shown = activity.findViewById(R.id.show_img_iv);
    }

    @After
    public void tearDown() {
        // Lets ButterKnife's click debounce re-enable clicks (a static flag) before the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Camera: both permissions asked, then granted; the capture is cropped square and shown at half size. */
    @Test
    public void cameraPictureIsCroppedAndShown() throws IOException {
        // The scale type is checked before any picture is shown.
        assertEquals(ImageView.ScaleType.CENTER_INSIDE, shown.getScaleType());
        activity.findViewById(R.id.camare_tv).performClick();
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // Request code 1 marks the camera request, and the same code is passed back in the result
        // below.
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                request.requestedPermissions);
        // The request is only recorded and never answered, so the test calls the callback itself
        // with both permissions granted.
        activity.onRequestPermissionsResult(1, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        Intent capture = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // This is the file the activity asked the camera to write to, so the fake capture has to
        // be placed exactly there.
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 200×100 picture is cropped to a 100×100 square on its shorter side, then shown at half
        // size as 50×50.
        writePicture(new File(out.getPath()), 200, 100);
        // The result carries no data, because the picture is already in the output file.
        shadow.receiveResult(capture, Activity.RESULT_OK, null);

        Bitmap bitmap = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        assertEquals(50, bitmap.getWidth());
        assertEquals(50, bitmap.getHeight());
    }

    /** Camera with a rationale due for the camera alone: the rationale's request is the only one. */
    @Test
    public void cameraRationaleForOnePermissionRequestsOnce() {
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        // With a rationale due only for the camera, exactly one permission request may be made
        // during the tap.
        assertEquals(1, RoastActivityTest.permissionRequestsDuring(() -> activity.findViewById(R.id.camare_tv).performClick()));
    }

    /** Gallery: a refused storage permission toasts and picks nothing; granted, the picked picture is cropped and shown. */
    @Test
    public void galleryNeedsStoragePermissionThenShowsPicture() throws IOException {
        activity.findViewById(R.id.pic_tv).performClick();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Request code 2 marks the storage request made by the gallery button.
        assertEquals(2, shadow.getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(2, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("权限获取失败", ShadowToast.getTextOfLatestToast());
        // Only the permission dialog was started, no picker.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.getNextStartedActivityForResult().intent.getAction());
        // After the dialog intent nothing else was started, so the denial opened no picker.
        assertNull(shadow.getNextStartedActivityForResult());

        // Granted at the application level, so the second tap goes straight to the picker as the
        // next assertion expects.
        shadowOf(activity.getApplication()).grantPermissions(storage);
        activity.findViewById(R.id.pic_tv).performClick();
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(activity.getCacheDir(), "gallery.png");
        // A 120×300 picture is cropped to 120×120, then shown at half size as 60×60.
        writePicture(picture, 120, 300);
        // The picked file goes back as the result's data URI.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        Bitmap bitmap = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        assertEquals(60, bitmap.getWidth());
        assertEquals(60, bitmap.getHeight());
    }

    private static void writePicture(File file, int width, int height) throws IOException {
        // Only the width and height matter; the pixels are left blank.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
    }
}
