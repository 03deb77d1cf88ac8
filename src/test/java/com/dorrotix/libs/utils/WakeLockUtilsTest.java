/*
 * Checks that WakeLockUtils, reached through getInstance, balances acquire and release by tag. Two
 * acquires under the same tag followed by two releases must leave each wake lock captured along
 * the way unheld.
 */
package com.dorrotix.libs.utils;

import static org.junit.Assert.assertFalse;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

/** Wake locks held by tag: each acquire is matched by one release, and no lock stays held. */
@RunWith(RobolectricTestRunner.class)
public class WakeLockUtilsTest {
    @Test
    public void acquireTwiceThenReleaseTwiceHoldsNoLock() {
        Context context = RuntimeEnvironment.getApplication();
        // An anonymous Service with no binding, present only because acquire takes a Service
        // argument.
        Service service = new Service() {
            @Override
            public IBinder onBind(Intent intent) {
                return null;
            }
        };
        WakeLockUtils.getInstance().acquire(context, service, "charge");
        // getLatestWakeLock returns the lock most recently created through PowerManager. Reading
        // it after each acquire captures whatever that call produced. If the second acquire reuses
        // the first lock, both references are one object and the assertions still hold.
        PowerManager.WakeLock first = ShadowPowerManager.getLatestWakeLock();
        WakeLockUtils.getInstance().acquire(context, service, "charge");
        PowerManager.WakeLock second = ShadowPowerManager.getLatestWakeLock();
        WakeLockUtils.getInstance().release("charge");
        WakeLockUtils.getInstance().release("charge");
        assertFalse(first.isHeld());
        assertFalse(second.isHeld());
    }
}
