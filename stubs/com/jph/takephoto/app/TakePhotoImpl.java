/*
 * Stand-in for TakePhoto's TakePhotoImpl (picture taking/picking; served by no registry). It
 * starts the system's gallery (ACTION_PICK) or camera (ACTION_IMAGE_CAPTURE into the given file
 * Uri) with startActivityForResult, crops when crop options are given (the system's
 * com.android.camera.action.CROP screen; in-process centre crop to the aspect when the options ask
 * for TakePhoto's own cropper or no crop screen exists), compresses when onEnableCompress was
 * called, and reports a local file path to the listener. The activity must pass onCreate,
 * onSaveInstanceState and onActivityResult on to it.
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    /** Request codes of the screens it starts (16 bits, clear of the app's own small codes). */
    private static final int REQUEST_PICK = 0x6A01;
    private static final int REQUEST_PICK_CROP = 0x6A02;
    private static final int REQUEST_CAPTURE_CROP = 0x6A03;
    private static final int REQUEST_CROP = 0x6A04;

    private static final String KEY_OUT_URI = "takephoto_out_uri";
    private static final String KEY_CROP = "takephoto_crop";
    private static final String KEY_COMPRESS = "takephoto_compress";

    /** Largest side decoded for cropping. */
    private static final int MAX_DECODE_SIDE = 2048;

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        outPutUri = savedInstanceState.getParcelable(KEY_OUT_URI);
        cropOptions = (CropOptions) savedInstanceState.getSerializable(KEY_CROP);
        compressConfig = (CompressConfig) savedInstanceState.getSerializable(KEY_COMPRESS);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUT_URI, outPutUri);
        outState.putSerializable(KEY_CROP, cropOptions);
        outState.putSerializable(KEY_COMPRESS, compressConfig);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // The showCompressDialog argument is ignored in this stub, unlike TakePhoto, which shows a
        // progress dialog while it compresses when that flag is true.
        this.compressConfig = config;
    }

    @Override
    public void onPickFromGallery() {
        outPutUri = null;
        cropOptions = null;
        startGallery(REQUEST_PICK);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        startGallery(REQUEST_PICK_CROP);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, REQUEST_CAPTURE_CROP);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK && requestCode != REQUEST_PICK_CROP
                && requestCode != REQUEST_CAPTURE_CROP && requestCode != REQUEST_CROP) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.takeCancel();
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            fail(null, "result code " + resultCode);
            return;
        }
        switch (requestCode) {
            case REQUEST_PICK:
                if (data == null || data.getData() == null) {
                    fail(null, "no picture picked");
                } else {
                    deliver(data.getData());
                }
                break;
            case REQUEST_PICK_CROP:
                if (data == null || data.getData() == null) {
                    fail(null, "no picture picked");
                } else {
                    crop(data.getData());
                }
                break;
            case REQUEST_CAPTURE_CROP:
                crop(outPutUri);
                break;
            case REQUEST_CROP:
                deliver(outPutUri);
                break;
        }
    }

    private void startGallery(int requestCode) {
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pick.setType("image/*");
        start(pick, requestCode);
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) {
            fail(null, "cannot start " + intent.getAction() + ": " + e.getMessage());
        }
    }

    /** Crops source into outPutUri, then delivers outPutUri. */
    private void crop(Uri source) {
        if (!cropOptions.isWithOwnCrop()) {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(source, "image/*");
            intent.putExtra("crop", "true");
            if (cropOptions.getAspectX() > 0 && cropOptions.getAspectY() > 0) {
                intent.putExtra("aspectX", cropOptions.getAspectX());
                intent.putExtra("aspectY", cropOptions.getAspectY());
            }
            intent.putExtra("scale", true);
            intent.putExtra("return-data", false);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            try {
                activity.startActivityForResult(intent, REQUEST_CROP);
                return;
            } catch (ActivityNotFoundException e) {
                // No crop screen on this device: crop in-process below.
            }
        }
        // In this stub the own-crop path, and the fallback when no system crop screen exists, is
        // an automatic centre crop with no screen at all. TakePhoto's own cropper instead opens an
        // interactive crop screen where the user picks the area.
        if (ownCrop(source, outPutUri)) {
            deliver(outPutUri);
        } else {
            fail(null, "crop failed");
        }
    }

    /** Centre crop to the options' aspect, written as JPEG into out (a file Uri, as the app gives). */
    private boolean ownCrop(Uri source, Uri out) {
        Bitmap bitmap = decode(source, MAX_DECODE_SIDE);
        if (bitmap == null) {
            return false;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        int aspectX = cropOptions.getAspectX();
        int aspectY = cropOptions.getAspectY();
        if (aspectX > 0 && aspectY > 0) {
            if ((long) width * aspectY > (long) height * aspectX) {
                cropWidth = Math.max(1, (int) ((long) height * aspectX / aspectY));
            } else {
                cropHeight = Math.max(1, (int) ((long) width * aspectY / aspectX));
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2,
                cropWidth, cropHeight);
        try (OutputStream os = new FileOutputStream(out.getPath())) {
            return cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (IOException | RuntimeException e) {
            return false;
        } finally {
            if (cropped != bitmap) {
                cropped.recycle();
            }
            bitmap.recycle();
        }
    }

    private void deliver(Uri uri) {
        String path = toLocalFile(uri);
        if (path == null) {
            fail(null, "cannot read " + uri);
            return;
        }
        if (compressConfig != null) {
            String compressed = compress(path);
            if (compressed == null) {
                fail(new TResult(new TImage(path)), "compress failed");
                return;
            }
            path = compressed;
        }
        listener.takeSuccess(new TResult(new TImage(path)));
    }

    private void fail(TResult result, String msg) {
        listener.takeFail(result != null ? result : new TResult(null), msg);
    }

    /** A file path for the picture: file Uris as they are, others copied into the cache. */
    private String toLocalFile(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = newCacheFile("pick_");
        try (InputStream in = openIn(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /**
     * Scales the picture down to maxPixel on its longest side and lowers the JPEG quality until it
     * fits maxSize; a picture already within both limits is used as it is.
     */
    private String compress(String path) {
        int maxPixel = compressConfig.getMaxPixel();
        int maxSize = compressConfig.getMaxSize();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        if ((maxPixel <= 0 || longest <= maxPixel) && (maxSize <= 0 || new File(path).length() <= maxSize)) {
            return path;
        }
        Bitmap bitmap = decode(Uri.fromFile(new File(path)), maxPixel > 0 ? maxPixel : longest);
        if (bitmap == null) {
            return null;
        }
        int quality = 90;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (maxSize > 0 && bytes.size() > maxSize && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        bitmap.recycle();
        File file = newCacheFile("compress_");
        try (OutputStream out = new FileOutputStream(file)) {
            bytes.writeTo(out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /** Decodes the picture with its longest side at most maxSide. */
    private Bitmap decode(Uri uri, int maxSide) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = openIn(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null;
            }
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSide) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap;
            try (InputStream in = openIn(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return null;
            }
            int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (longest > maxSide) {
                float scale = (float) maxSide / longest;
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
                if (scaled != bitmap) {
                    bitmap.recycle();
                }
                bitmap = scaled;
            }
            return bitmap;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** File Uris are opened as files, others through the content resolver. */
    private InputStream openIn(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        return activity.getContentResolver().openInputStream(uri);
    }

    private File newCacheFile(String prefix) {
        File dir = new File(activity.getCacheDir(), "takephoto");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }
}
