/*
 * Stand-in for Testin Bugout (crash reporting; served by no registry, no server here). init
 * puts in place a crash handler that writes uncaught crashes to the log (there is nowhere to
 * upload them) and hands them on to the handler that was there before.
 */
package com.testin.agent;

import android.util.Log;

public class Bugout {
    private static final String TAG = "Bugout";
    private static BugoutConfig config;

    public static synchronized void init(BugoutConfig bugoutConfig) {
        boolean first = config == null;
        config = bugoutConfig;
        if (!first) {
            return;
        }
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                Log.e(TAG, "crash in " + thread.getName() + " (channel " + config.appChannel + ")", throwable);
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
        if (config.debugModel) {
            Log.d(TAG, "init " + config.appKey + ": no server, crashes go to the log only");
        }
    }
}
