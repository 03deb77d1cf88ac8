/*
 * Runs the QR scan screen in a fixed order. onResume waits for the preview surface; startCamera
 * then opens the shared CameraManager, starts the preview and asks for one frame. onPreviewFrame
 * hands the frame and its size to a dedicated HandlerThread for decoding, and mainHandler brings
 * the text back to the main thread. There onDecoded either asks for the next frame or stops the
 * preview and gives the text to the view. The flags hasSurface, scanning and resultSent carry
 * state between these steps, and onDestroy ends the decode thread, after which startCamera does
 * nothing.
 */
package com.zalrevan.utils.zxing.view;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zalrevan.utils.LogUtil;
import com.zalrevan.utils.zxing.camera.CameraManager;

import java.io.IOException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Opens the camera on the preview surface, decodes preview frames (NV21) one at a time on a
 * background thread with zxing's QR reader, and hands the first decoded text to the view. A frame
 * without a code asks for the next one.
 */
public class ScanCodeCamarePresenterImpl implements ScanCodeCamarePresenter, SurfaceHolder.Callback,
        Camera.PreviewCallback {

    private static final String TAG = "ScanCodeCamarePresenter";

    private final ScanCodeCamareView mView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Hints are set once in the constructor; decodeWithState reuses them for every frame.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private HandlerThread decodeThread;
    private Handler decodeHandler;

    private SurfaceHolder surfaceHolder;
    private boolean hasSurface;
    /**
     * True while frames are wanted: from camera start until pause, destroy or a result.
     */
    private volatile boolean scanning;
    /**
     * Set once a text has gone to the view; after that startCamera returns at once, so resuming
     * the screen does not start a new scan.
     */
    private boolean resultSent;

    public ScanCodeCamarePresenterImpl(ScanCodeCamareView view) {
        this.mView = view;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
        // The decode thread lives from construction until onDestroy, so decoding never runs on the
        // main thread.
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
    }

    @Override
    public void onResume(SurfaceView surfaceView) {
        surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            startCamera(surfaceHolder);
        } else {
            // The camera opens once the surface exists (surfaceCreated).
            surfaceHolder.addCallback(this);
        }
    }

    @Override
    public void onPause() {
        stopCamera();
        // Without a surface, the callback added in onResume is still waiting; removing it keeps a
        // later surfaceCreated from opening the camera on a paused screen.
        if (!hasSurface && surfaceHolder != null) {
            surfaceHolder.removeCallback(this);
        }
    }

    @Override
    public void onDestroy() {
        stopCamera();
        if (decodeThread != null) {
            // With decodeHandler null, both startCamera and onPreviewFrame return early.
            decodeThread.quit();
            decodeThread = null;
            decodeHandler = null;
        }
    }

    @Override
    public void camareLightState() {
        CameraManager cameraManager = CameraManager.get();
        if (cameraManager != null && cameraManager.isOpen()) {
            // Toggles from the manager's own torch state; if setTorch returns false (no torch),
            // that state stays unchanged.
            cameraManager.setTorch(!cameraManager.isTorchOn());
        }
    }

    private void startCamera(SurfaceHolder holder) {
        if (resultSent || decodeHandler == null) {
            return;
        }
        CameraManager cameraManager = CameraManager.get();
        try {
            cameraManager.openDriver(holder);
        } catch (IOException | RuntimeException e) {
            // No camera or it is in use: the screen stays without a preview.
            LogUtil.error(TAG, "" + e);
            cameraManager.closeDriver();
            return;
        }
        cameraManager.startPreview();
        // scanning turns true only once the preview runs and before the first frame is requested,
        // because onPreviewFrame and onDecoded drop everything while it is false.
        scanning = true;
        if (mView instanceof ScanCodeCamareActivity) {
            ((ScanCodeCamareActivity) mView).drawViewfinder();
        }
        // The request is one-shot, so each further frame must be asked for again; onDecoded does
        // that after a frame without a code.
        cameraManager.requestPreviewFrame(this);
    }

    private void stopCamera() {
        scanning = false;
        // Drops decoded results already posted to the main thread, so a late result cannot reach
        // the view after pause.
        mainHandler.removeCallbacksAndMessages(null);
        CameraManager cameraManager = CameraManager.get();
        if (cameraManager != null) {
            cameraManager.closeDriver();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Read once into a local, so the null check and the post use the same handler.
        final Handler handler = decodeHandler;
        CameraManager cameraManager = CameraManager.get();
        if (!scanning || handler == null || data == null) {
            return;
        }
        final byte[] frame = data;
        // The size is read now and passed with the frame, so decoding does not depend on the
        // manager's later state.
        final int width = cameraManager.getPreviewWidth();
        final int height = cameraManager.getPreviewHeight();
        handler.post(new Runnable() {
            @Override
            public void run() {
                final String text = decode(frame, width, height);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onDecoded(text);
                    }
                });
            }
        });
    }

    /**
     * Runs on the decode thread. Returns the code's text, or null when the frame holds none.
     */
    private String decode(byte[] data, int width, int height) {
        // The Y plane alone needs width*height bytes; for example, a 1280x720 preview needs at
        // least 921600. A shorter buffer gives no result instead of an exception.
        if (width <= 0 || height <= 0 || data.length < width * height) {
            return null;
        }
        // Reads only the luminance plane at the start of the NV21 buffer, over the whole frame,
        // without mirroring (the last argument is false).
        PlanarYUVLuminanceSource source =
                new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        try {
            Result result = reader.decodeWithState(bitmap);
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // reset runs after every attempt, whether it succeeded or not, so each frame starts
            // with a fresh reader state.
            reader.reset();
        }
    }

    private void onDecoded(String text) {
        // A result that arrives after pause, or after an earlier result, is dropped here.
        if (!scanning) {
            return;
        }
        if (text == null) {
            CameraManager.get().requestPreviewFrame(this);
            return;
        }
        // The flags change before the view is told, so any frame still in flight is ignored and a
        // later resume does not restart the camera.
        scanning = false;
        resultSent = true;
        CameraManager.get().stopPreview();
        mView.returnResult(text);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            // The guard stops a second surfaceCreated from opening the camera twice.
            hasSurface = true;
            startCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is not closed here; onPause does that. Clearing the flag makes the next
        // onResume wait for a new surface.
        hasSurface = false;
    }
}
