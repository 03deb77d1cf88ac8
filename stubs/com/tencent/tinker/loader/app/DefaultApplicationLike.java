/*
 * Stand-in for Tinker's DefaultApplicationLike (hot-patch loader, served by no registry): the
 * delegate that TinkerApplication creates by reflection. It keeps the real Application and the
 * values the loader hands over; no patch is ever loaded here.
 */
package com.tencent.tinker.loader.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

public class DefaultApplicationLike {
    private final Application application;
    private final int tinkerFlags;
    private final boolean tinkerLoadVerifyFlag;
    private final long applicationStartElapsedTime;
    private final long applicationStartMillisTime;
    private final Intent tinkerResultIntent;

    public DefaultApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                  long applicationStartElapsedTime, long applicationStartMillisTime,
                                  Intent tinkerResultIntent) {
        this.application = application;
        this.tinkerFlags = tinkerFlags;
        this.tinkerLoadVerifyFlag = tinkerLoadVerifyFlag;
        this.applicationStartElapsedTime = applicationStartElapsedTime;
        this.applicationStartMillisTime = applicationStartMillisTime;
        this.tinkerResultIntent = tinkerResultIntent;
    }

    public Application getApplication() {
        return application;
    }

    /** Called from TinkerApplication.onCreate. */
    public void onCreate() {
    }

    /** Called from TinkerApplication.attachBaseContext once the base context is attached. */
    public void onBaseContextAttached(Context base) {
    }
}
