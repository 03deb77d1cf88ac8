/*
 * Tests the QR scanner activity and how FragmentMainActivity acts on the connector id it returns,
 * against a PlatformServer holding station SCAN01 with connector SCANC01. Frames are fed by hand:
 * openScanner fires the preview surface's surfaceCreated callbacks, the scanner then holds a
 * one-shot preview callback on the camera that CameraManager keeps, and deliverFrame clears that
 * callback and calls it with an NV21 buffer built by frame() from a ZXing code. Activity starts
 * and results are checked through Robolectric's shadow activity, and refusals through toasts. The
 * scanner's controller lives in a field, so closeScanner can take it down before the next scanner
 * opens and again in tearDown.
 */
package com.zalrevan.utils.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TabHost;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.zalrevan.Constants;
import com.zalrevan.R;
import com.zalrevan.TestPlatform;
import com.zalrevan.activity.FragmentMainActivity;
import com.zalrevan.activity.StartChargeActivity;
import com.zalrevan.activity.StartTest;
import com.zalrevan.utils.zxing.camera.CameraManager;
import com.zalrevan.utils.zxing.view.ScanCodeCamareActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class ScanCodeCamareActivityTest {
    /**
     * The account every test here is logged in as.
     */
    private static final String MOBILE = "13800138071";
    /**
     * The size of the preview frames built here; an NV21 frame of 640×480 takes 640×480×3/2 = 460
     * 800 bytes.
     */
    private static final int W = 640;
    private static final int H = 480;
    private PlatformServer server;
    /**
     * The open scanner's controller, or null once closeScanner has run.
     */
    private ActivityController<ScanCodeCamareActivity> scanner;

    @Before
    public void setUp() {
        server = TestPlatform.start();
        TestPlatform.loginAs(server, MOBILE);
        // SCANC01 starts with Status 1, which the charge intent at 481 carries;
        // connectorStatusToasts changes it on the server.
        server.addStation("{StationID:'SCAN01',OperatorID:'OPSCAN',StationType:1,PolicyInfos:[],EquipmentInfos:"
                + "[{EquipmentID:'EQSCAN1',EquipmentType:1,Power:60,ConnectorInfos:[{ConnectorID:'SCANC01',Status:1}]}]}");
    }

    @After
    public void tearDown() {
        // The scanner is closed before the server stops, which releases the camera it holds.
        closeScanner();
        server.stop();
    }

    /** J4 via the 扫码充电 tab: a frame without code asks for the next; "...connector=ID" returns ID, which opens charging. */
    @Test
    @Config(shadows = {StartTest.RealTabHost.class, StartTest.RealTabSpec.class})
    public void scanTabDecodesCodeAndOpensCharging() throws Exception {
        FragmentMainActivity main = Robolectric.buildActivity(FragmentMainActivity.class).setup().get();
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        // Tab index 1 is the scan tab; clicking it starts the scanner for a result instead of
        // switching tabs, so the current tab is still 0.
        tabs.getTabWidget().getChildTabViewAt(1).performClick();
        assertEquals(0, tabs.getCurrentTab());
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ScanCodeCamareActivity.class.getName(), scan.intent.getComponent().getClassName());
        // Consumed here so that waitForStarted at 478 finds the charge start, not this one.
        shadowOf(main).getNextStartedActivity(); // the same start, in the list of all starts
        ScanCodeCamareActivity scanner = openScanner(scan.intent);
        // An all-zero buffer holds no code, so decoding it fails.
        deliverFrame(new byte[W * H * 3 / 2]);
        // deliverFrame cleared the callback, so a new one appearing shows that the scanner asked
        // for the next frame rather than finishing.
        TestPlatform.waitUntil(() -> frameCallback() != null);
        assertFalse(scanner.isFinishing());
        // The URL's connector parameter is what comes back as the result, not the whole text.
        deliverFrame(frame(qr("http://pile.example/charge?connector=SCANC01")));
        TestPlatform.waitUntil(scanner::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        Intent result = shadowOf(scanner).getResultIntent();
        assertEquals("SCANC01", result.getStringExtra("data"));
        // Delivers the scanner's result to the main activity's onActivityResult, as the system
        // would.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, result);
        Intent charge = waitForStarted(main);
        assertEquals(StartChargeActivity.class.getName(), charge.getComponent().getClassName());
        assertEquals("SCANC01", charge.getStringExtra("ConnectorID"));
        assertEquals("1", charge.getStringExtra("status"));
    }

    /** A returned id of an unusable connector toasts its status (充电中: another user's charge), opens nothing. */
    @Test
    public void connectorStatusToasts() {
        FragmentMainActivity main = Robolectric.buildActivity(FragmentMainActivity.class).setup().get();
        // Each status is paired with the toast at the same index; status 1, the usable one, is
        // left out because it opens charging instead.
        int[] statuses = {0, 3, 4, 255, 7};
        String[] toasts = {"设备离线", "设备占用（充电中）", "设备占用（预约锁定）", "设备故障", "设备故障7"};
        for (int i = 0; i < statuses.length; i++) {
            server.setConnectorStatus("SCANC01", statuses[i]);
            // Clearing the latest toast ensures that the text awaited comes from this round's
            // result.
            ShadowToast.reset();
            // The result is handed to the main activity directly under Constants.REQUESTCAMARE, so
            // no scanner is opened.
            shadowOf(main).callOnActivityResult(Constants.REQUESTCAMARE, Activity.RESULT_OK,
                    new Intent().putExtra("data", "SCANC01"));
            String expected = toasts[i];
            TestPlatform.waitUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    /** The id the home tile's scanner returns is looked up and authorised there too. */
    @Test
    public void homeTileScanResultIsLookedUp() {
        // The camera permission is granted before the main activity exists.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FragmentMainActivity main = Robolectric.buildActivity(FragmentMainActivity.class).setup().get();
        scanFromHomeTile(main);
        assertEquals("SCANC01", waitForStarted(main).getStringExtra("ConnectorID"));
    }

    /** Text without "connector" comes back whole; an empty code toasts and returns no result. */
    @Test
    public void decodedTextRules() throws Exception {
        ScanCodeCamareActivity scanner = openScanner(new Intent());
        // "PILE-42" has no "connector" in it, so it comes back unchanged.
        deliverFrame(frame(qr("PILE-42")));
        TestPlatform.waitUntil(scanner::isFinishing);
        assertEquals("PILE-42", shadowOf(scanner).getResultIntent().getStringExtra("data"));

        ScanCodeCamareActivity empty = openScanner(new Intent());
        // QRCodeWriter refuses empty contents, so the code's module matrix is built with Encoder
        // and drawn by hand.
        ByteMatrix code = Encoder.encode("", ErrorCorrectionLevel.L).getMatrix();
        // Each module becomes 8×8 pixels, with a 32-pixel quiet zone on each side; a 21-module
        // code gives a square of 21×8 + 64 = 232 pixels.
        BitMatrix bits = new BitMatrix(code.getWidth() * 8 + 64);
        for (int y = 0; y < code.getHeight() * 8; y++) {
            for (int x = 0; x < code.getWidth() * 8; x++) {
                // ByteMatrix stores 1 for a dark module.
                if (code.get(x / 8, y / 8) == 1) {
                    bits.set(x + 32, y + 32);
                }
            }
        }
        deliverFrame(frame(bits));
        TestPlatform.waitUntil(empty::isFinishing);
        // The toast text is the app's own, spelling included.
        assertEquals("Scan Faild", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(empty).getResultCode());
        assertNull(shadowOf(empty).getResultIntent());
    }

    /** The 手电筒 button switches the camera's torch on and off again. */
    @Test
    public void torchButtonTogglesLight() {
        // The supported flash modes, OFF and TORCH, are set on a camera that is opened and
        // released before the scanner opens its own.
        Camera device = Camera.open();
        Camera.Parameters parameters = device.getParameters();
        shadowOf(parameters).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF,
                Camera.Parameters.FLASH_MODE_TORCH);
        device.release();
        ScanCodeCamareActivity scanner = openScanner(new Intent());
        scanner.findViewById(R.id.btn_manual).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera().getParameters().getFlashMode());
        scanner.findViewById(R.id.btn_manual).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera().getParameters().getFlashMode());
    }

    /** Taps the home tile 扫码充电 and hands back SCANC01 as its scanner's result. */
    private static void scanFromHomeTile(FragmentMainActivity main) {
        RecyclerView tiles = main.findViewById(R.id.rv_homeitem);
        // Adapter position 0 is the 扫码充电 tile.
        tiles.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ScanCodeCamareActivity.class.getName(), scan.intent.getComponent().getClassName());
        // Consumed so that the later waitForStarted sees the charge start.
        shadowOf(main).getNextStartedActivity(); // the same start, in the list of all starts
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("data", "SCANC01"));
    }

    /** Opens the scanner and lets its preview surface come up, as the device does. */
    private ScanCodeCamareActivity openScanner(Intent intent) {
        // Only one scanner, and so one camera user, is open at a time.
        closeScanner();
        scanner = Robolectric.buildActivity(ScanCodeCamareActivity.class, intent).setup();
        SurfaceView preview = scanner.get().findViewById(R.id.preview_view);
        SurfaceHolder holder = preview.getHolder();
        // The callbacks are copied first, because a callback may add or remove callbacks while
        // surfaceCreated runs.
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(preview).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        return scanner.get();
    }

    /** The system closes a finished scanner, which releases the camera. */
    private void closeScanner() {
        // Clearing the field makes a second call, such as the one in tearDown after a test already
        // closed its scanner, do nothing.
        if (scanner != null) {
            scanner.pause().stop().destroy();
            scanner = null;
        }
    }

    /** The camera the scanner has open. */
    private static Camera camera() {
        // Reads the camera from CameraManager's private field by reflection.
        return ReflectionHelpers.getField(CameraManager.get(), "camera");
    }

    /** The one-shot preview callback the scanner has asked the camera for, or null. */
    private static Camera.PreviewCallback frameCallback() {
        // Reads the one-shot callback from the camera shadow's private field; it is null once
        // deliverFrame has cleared it.
        return ReflectionHelpers.getField(shadowOf(camera()), "previewCallback");
    }

    /** The device hands one preview frame to the one-shot callback and forgets it. */
    private static void deliverFrame(byte[] nv21) {
        // Throws a NullPointerException if no frame has been asked for, since the callback is then
        // null.
        Camera.PreviewCallback callback = frameCallback();
        // The callback is cleared before it is called, so a new one-shot request made inside
        // onPreviewFrame survives; that request is what 470 waits for.
        camera().setOneShotPreviewCallback(null);
        callback.onPreviewFrame(nv21, camera());
    }

    private static BitMatrix qr(String text) throws Exception {
        // A 300×300 code fits inside the 640×480 frame with a margin.
        return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
    }

    /** An NV21 preview frame: white, with the code drawn black in its middle. */
    private static byte[] frame(BitMatrix code) {
        // The buffer is the Y plane (W×H bytes) followed by interleaved chroma; 128 is neutral
        // chroma and 255 is white luma.
        byte[] nv21 = new byte[W * H * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        Arrays.fill(nv21, 0, W * H, (byte) 255);
        // The code is centred: left = (640 − 300) / 2 = 170 and top = (480 − 300) / 2 = 90.
        int left = (W - code.getWidth()) / 2;
        int top = (H - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    // Only the luma byte of a dark module is set to black, at index (top + y) × W
                    // + left + x.
                    nv21[(top + y) * W + left + x] = 0;
                }
            }
        }
        return nv21;
    }

    private static Intent waitForStarted(Activity activity) {
        // A one-element array holds the intent, because the lambda cannot assign a local variable.
        Intent[] started = new Intent[1];
        // Each poll consumes the next recorded start, and the first non-null one is returned.
        TestPlatform.waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }
}
