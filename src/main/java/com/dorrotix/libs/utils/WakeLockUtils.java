package com.dorrotix.libs.utils;

import android.app.Service;
import android.content.Context;
import android.os.PowerManager;

import java.util.HashMap;
import java.util.Map;

public class WakeLockUtils {

    private static WakeLockUtils instance;

    /**
     * Static, and keyed by caller tag. Acquiring again with one tag first releases the lock held
     * under it; release removes the entry.
     */
    private static Map<String, PowerManager.WakeLock> wakeLocks = new HashMap<>();

    public static synchronized WakeLockUtils getInstance() {
        if (instance == null)
            instance = new WakeLockUtils();
        return instance;
    }

    /**
     * 唤醒锁持有
     */
    public void acquire(Context context, Service service, String tag) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The lock's own tag is the service class name, not the map key.
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, service.getClass().getName());
        PowerManager.WakeLock old = wakeLocks.put(tag, wl);
        if (old != null && old.isHeld())
            old.release();
        // No timeout is given, so the lock stays held until release(tag).
        wl.acquire();
    }

    public void release(String tag) {
        // An unknown tag does nothing. The entry is removed, so a second release does nothing.
        if (wakeLocks.get(tag) != null)
            wakeLocks.remove(tag).release();
    }

}
