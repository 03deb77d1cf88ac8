package com.zalrevan.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the app keeps its temporary files.
 */
public class StorageUtils {

    private StorageUtils() {
    }

    /**
     * The app's external cache directory when external storage is mounted, else its internal
     * cache directory.
     */
    public static File getCacheDirectory(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir;
    }
}
