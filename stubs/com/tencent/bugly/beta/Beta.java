/*
 * Stand-in for Bugly Beta (upgrade and Tinker patch service; served by no registry, no server
 * here). It keeps the settings the app assigns, knows no upgrade (getUpgradeInfo() is null) and
 * receives no patch: checkUpgrade and downloadPatch find nothing, so no listener is called and
 * nothing is shown.
 */
package com.tencent.bugly.beta;

import android.app.Activity;

import com.tencent.bugly.beta.interfaces.BetaPatchListener;

import java.util.ArrayList;
import java.util.List;

public class Beta {
    public static String strToastCheckingUpgrade;
    public static String strToastCheckUpgradeError;
    public static String strNotificationHaveNewVersion;
    public static String strToastYourAreTheLatestVersion;
    public static boolean canAutoDownloadPatch = true;
    public static boolean canAutoPatch = true;
    public static final List<Class<? extends Activity>> canShowUpgradeActs = new ArrayList<>();
    public static BetaPatchListener betaPatchListener;

    /** There is no patch to load into the application-like. */
    public static void installTinker(Object applicationLike) {
    }

    /** No patch server: nothing is downloaded and betaPatchListener hears nothing. */
    public static void downloadPatch() {
    }

    /** No upgrade server: the check finds nothing. */
    public static void checkUpgrade() {
    }

    /** No upgrade is ever known. */
    public static UpgradeInfo getUpgradeInfo() {
        return null;
    }
}
