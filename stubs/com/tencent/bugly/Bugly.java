/*
 * Stand-in for Tencent Bugly's entry point (crash reporting, patches, upgrades; served by no
 * registry and no server here). init records the app id and puts in place a crash handler that
 * writes uncaught crashes to the log (there is nowhere to upload them) and then hands them on to
 * the handler that was there before.
 */
package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

public class Bugly {
    private static final String TAG = "Bugly";
    private static String appId;
    private static boolean debug;
    private static boolean initialised;

    public static synchronized void init(Context context, String appId, boolean isDebug) {
        Bugly.appId = appId;
        Bugly.debug = isDebug;
        if (initialised) {
            return;
        }
        initialised = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                Log.e(TAG, "crash in " + thread.getName() + " (app " + Bugly.appId + ")", throwable);
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
        if (debug) {
            Log.d(TAG, "init " + appId + ": no server, crashes go to the log only");
        }
    }
}
