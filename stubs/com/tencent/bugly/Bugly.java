/*
 * Stand-in for Tencent Bugly's entry point (crash reporting, patches, upgrades; served by no
 * registry and no server here). There is nowhere to upload crashes to, so init does nothing:
 * an uncaught crash goes to the handler that is already in place, as without Bugly.
 */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static void init(Context context, String appId, boolean isDebug) {
    }
}
