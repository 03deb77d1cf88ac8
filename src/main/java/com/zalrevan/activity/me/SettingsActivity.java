/*
 * Settings screen. onCreate inflates the layout, binds the views, applies shadow backgrounds and
 * installs the logout handler. onClick sends the five bound entries to the app's store page, the
 * feedback screen, an update check, or one of two web pages. Logout clears the stored user and
 * token and then opens the login screen.
 */
package com.zalrevan.activity.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.davidsu.library.ShadowHelper;

import com.zalrevan.IntentUtils;
import com.zalrevan.R;
import com.zalrevan.activity.LoginActivity;
import com.zalrevan.base.BaseActivity;
import com.zalrevan.data_manager.AppManager;
import com.zalrevan.listener.OnNoDoubleClickListener;
import com.zalrevan.utils.ShadeUtils;
import com.zalrevan.utils.ToastUtil;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

/**
 * 设置
 */
public class SettingsActivity extends BaseActivity {

    @Bind(R.id.ll_item_1)
    LinearLayout llItem1;
    @Bind(R.id.tv_logout)
    TextView tvLogout;
    @Bind(R.id.tv_highscore)
    TextView tvHighscore;
    @Bind(R.id.tv_feedback)
    TextView tvFeedback;
    @Bind(R.id.tv_checkversion)
    TextView tvCheckversion;
    @Bind(R.id.tv_aboutus)
    TextView tvAboutus;
    @Bind(R.id.tv_aboutuser)
    TextView tvAboutuser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout. It must also come before initShade and the logout listener, which use fields
        // that are null until bound.
        ButterKnife.bind(this);
        initShade();
        tvLogout.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Both stored values are cleared before LoginActivity is opened.
                AppManager.putUserInfo(null);
                AppManager.putToken(null);
                IntentUtils.gotoActivity(mActivity, LoginActivity.class);
            }
        });
    }

    @Override
    protected void initUI() {

    }

    @OnClick({R.id.tv_highscore, R.id.tv_feedback, R.id.tv_checkversion, R.id.tv_aboutus, R.id.tv_aboutuser})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_highscore:
                toMarket();
                break;
            case R.id.tv_feedback:
                IntentUtils.gotoActivity(mActivity, FeedbackActivity.class);
                break;
            case R.id.tv_checkversion:
                loadUpgradeInfo();
                break;
            case R.id.tv_aboutus:
                IntentUtils.gotoH5Activity(mActivity, "http://203.0.113.81:9081/h5/model/yhxy/gsjj.html", "关于我们");
                break;
            case R.id.tv_aboutuser:
                IntentUtils.gotoH5Activity(mActivity, "http://203.0.113.81:9081/h5/model/yhxy/xy.html", "用户协议");
                break;
            default:
                break;
        }
    }

    private void loadUpgradeInfo() {
        // The toast depends only on the info read here, which happens before checkUpgrade is asked
        // for a new check.
        UpgradeInfo info = Beta.getUpgradeInfo();
        Beta.checkUpgrade();
        if (info == null) {
            ToastUtil.TextToast(mActivity, "暂无升级信息");
        }
    }

    public void toMarket() {
        try {
            Uri uri = Uri.parse("market://details?id=com.zalrevan");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // FLAG_ACTIVITY_NEW_TASK starts the store app in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.TextToast(mActivity, "打开应用市场失败");
        }
    }

    //初始化阴影
    private void initShade() {
        // The settings group gets the general shade, and the logout button gets the red-button
        // shade.
        ShadowHelper.setShadowBgForView(llItem1, ShadeUtils.getBackgroundShade());
        ShadowHelper.setShadowBgForView(tvLogout, ShadeUtils.getRedBtnShade());
    }
}
