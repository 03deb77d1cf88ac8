/*
 * Application delegate that Tinker loads at startup to set up the app's shared services.
 * onBaseContextAttached installs MultiDex and the Tinker patch loader first. onCreate then records
 * the static instance and context and sets up, in order, AppManager, the per-user database, the
 * CCB payment SDK, swipe-back, WeChat registration and Bugly. Static state is shared with the rest
 * of the app: getInstance and getAppContext throw until onCreate has run. When a patch is applied,
 * the listener stores patch code "1", which FragmentMainActivity checks when the back key is
 * pressed.
 */
package com.zalrevan;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.amap.api.maps.MapView;
import com.ccb.ccbnetpay.platform.CCBWXPayAPI;
import com.zalrevan.activity.FragmentMainActivity;
import com.zalrevan.data_manager.AppManager;
import com.greendao.dblib.DbManager;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tinker.loader.app.DefaultApplicationLike;

import java.util.ArrayList;
import java.util.List;

public class DczshApplication extends DefaultApplicationLike {
    /**
     * Set in onCreate; until then getInstance and getAppContext throw IllegalStateException.
     */
    private static DczshApplication instance;
    /**
     * Public and static so initDB can use it without an instance; it is null before onCreate
     * assigns it.
     */
    public static Context context;
    private final String AppId = "YOUR_BUGLY_APP_ID";
    
    
    public DczshApplication(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both statics must be set before AppManager and initDB run, because initDB passes context
        // to DbManager.
        instance = this;
        context = getApplication();
        // Must come before initDB, which reads the stored user info through AppManager.
        AppManager.initAppManager(context);
        initDB();
        //初始化建行的支付
        CCBWXPayAPI.getInstance().init(context, Constants.WXAPP_ID);
        // MapView is handed to the swipe-back helper as a problem view class.
        List<Class<? extends View>> problemViewClassList = new ArrayList<>();
        problemViewClassList.add(MapView.class);
        BGASwipeBackHelper.init(getApplication(), problemViewClassList);//侧滑
        //微信id
        WXAPIFactory.createWXAPI(context, null).registerApp(Constants.WXAPP_ID);
        initTencentBugly();//腾讯补丁
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        MultiDex.install(base);
        Beta.installTinker(this);
    }

    private void initTencentBugly() {
        Beta.strToastCheckingUpgrade = null;
        Beta.strToastCheckUpgradeError = null;
        Beta.strNotificationHaveNewVersion = null;
        Beta.strToastYourAreTheLatestVersion = null;
        // With automatic download off, FragmentMainActivity.onStart calling Beta.downloadPatch is
        // what fetches patches; a downloaded patch is applied without asking.
        Beta.canAutoDownloadPatch = false;
        Beta.canAutoPatch = true;
        // Limits Bugly upgrade dialogs to FragmentMainActivity.
        Beta.canShowUpgradeActs.add(FragmentMainActivity.class);
        Beta.betaPatchListener = new BetaPatchListener() {
            @Override
            public void onPatchReceived(String patchFile) {
            }

            @Override
            public void onDownloadReceived(long savedLength, long totalLength) {
            }

            @Override
            public void onDownloadSuccess(String msg) {
            }

            @Override
            public void onDownloadFailure(String msg) {
            }

            @Override
            public void onApplySuccess(String msg) {
                Log.e("onDownloadSuccess", "" + msg);
                // FragmentMainActivity.onKeyDown reads this "1" on back, resets it to "0" and
                // kills the process.
                AppManager.putPatchCode("1");
                Toast.makeText(getApplication(), "补丁应用成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onApplyFailure(String msg) {
            }

            @Override
            public void onPatchRollback() {
            }
        };
        // Runs after every Beta field above is set, so Bugly starts with that configuration and
        // listener.
        Bugly.init(getApplication(), AppId, false);
    }


    // 获取Application实例
    public static DczshApplication getInstance() {
        if (null == instance)
            throw new IllegalStateException();
        return instance;
    }


    // 获取Application的context
    public static Context getAppContext() {
        if (null == instance)
            throw new IllegalStateException();
        return instance.getApplication();
    }

    /**
     * Opens the per-user database named by the stored user id; returns without creating one when
     * no user info is stored. onCreate calls it for a stored login, LoginActivity after saving user
     * info.
     */
    public static void initDB() {
        if (AppManager.getUserInfo() == null || TextUtils.isEmpty(AppManager.getUserInfo().getUserId() + ""))
            return;
        // The user id, as a string, names the database, so each stored user id maps to its own
        // database.
        DbManager.getInstance().createDbByUserId(context, AppManager.getUserInfo().getUserId() + "");
    }
}
