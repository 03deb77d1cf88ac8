/*
 * Stand-in for Tinker's DefaultApplicationLike (hot-patch loader, served by no registry): the
 * delegate that TinkerApplication creates by reflection. It keeps the real Application; the other
 * values the loader hands over are read by nothing here, and no patch is ever loaded.
 */
package com.tencent.tinker.loader.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

public class DefaultApplicationLike {
    private final Application application;

    public DefaultApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                  long applicationStartElapsedTime, long applicationStartMillisTime,
                                  Intent tinkerResultIntent) {
        this.application = application;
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
