/*
 * Shows the user's profile hub: a name and avatar, two shadowed panels, and entries that open
 * other screens. onCreate sets the layout, binds the views and applies the shadows. initUI shows
 * the user info cached in AppManager right away and also asks the presenter for it, and the
 * presenter's reply arrives in getUserInfo, which writes to the same two views. Taps come from the
 * binder into onViewClicked, which either closes this screen or starts another activity.
 */
package com.zalrevan.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.davidsu.library.ShadowHelper;

import com.zalrevan.IntentUtils;
import com.zalrevan.R;
import com.zalrevan.base.BaseMvpActivity;
import com.zalrevan.bean.UserInfo;
import com.zalrevan.contract.mine.IMineView;
import com.zalrevan.data_manager.AppManager;
import com.zalrevan.presenter.mine.MinePresenter;
import com.zalrevan.utils.GlideUtil;
import com.zalrevan.utils.ShadeUtils;

public class MineCenterActivity extends BaseMvpActivity<MinePresenter> implements IMineView {

    @Bind(R.id.ll_item_1)
    LinearLayout llItem1;
    @Bind(R.id.ll_item_2)
    LinearLayout llItem2;
    @Bind(R.id.tv_u_name)
    TextView tvUName;
    @Bind(R.id.user_icon)
    ImageView userIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_center);
        // Binding has to come before initShade, because the shadows are applied to the bound panel
        // fields.
        ButterKnife.bind(this);
        initShade();
    }

    @Override
    protected void initUI() {
        // The cached info is shown at once, and the presenter's answer later overwrites the same
        // name and icon views through getUserInfo.
        mPresenter.getUserInfo();
        UserInfo userInfo = AppManager.getUserInfo();
        // With no cached user the views keep their layout defaults until the presenter replies.
        if (userInfo != null) {
            tvUName.setText(userInfo.getNiceName());
            GlideUtil.setUserIcon(this, userInfo.getHeadIcon(), userIcon);
        }
    }

    @Override
    protected MinePresenter createPresenter() {
        // The presenter is built once and the same instance is returned on every later call.
        if (mPresenter == null) {
            mPresenter = new MinePresenter(this);
        }
        return mPresenter;
    }

    private void initShade() {
        // Both panels get the same shadow background supplied by ShadeUtils.
        ShadowHelper.setShadowBgForView(llItem1, ShadeUtils.getBackgroundShade());
        ShadowHelper.setShadowBgForView(llItem2, ShadeUtils.getBackgroundShade());
    }


    @OnClick({R.id.ll_u_mess, R.id.tv_my_trap, R.id.tv_my_wallet, R.id.tv_my_car_modules, R.id.tv_my_customer_service,
            R.id.tv_my_record, R.id.tv_invite, R.id.iv_back, R.id.iv_2_settings})
    public void onViewClicked(View view) {
        // Ids bound in the binder but without a case here, such as tv_invite, go to default and do
        // nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                // Closing the activity returns the user to the previous screen on the back stack.
                this.finish();
                break;
            case R.id.iv_2_settings:
                IntentUtils.gotoActivity(mActivity, SettingsActivity.class);
                break;
            case R.id.ll_u_mess:
                IntentUtils.gotoActivity(mActivity, MyMessActivity.class);
                break;
            case R.id.tv_my_trap:
                IntentUtils.gotoActivity(mActivity, OrderActivity.class);
                break;
            case R.id.tv_my_wallet:
                IntentUtils.gotoActivity(mActivity, MyWalletActivity.class);
                break;
            case R.id.tv_my_record:
                IntentUtils.gotoActivity(mActivity, SaleHistoryActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void submitSuccess(String msg) {

    }

    @Override
    public void getUserInfo(UserInfo userInfo) {
        // A null reply leaves whatever initUI last put on screen.
        if (userInfo != null) {
            tvUName.setText(userInfo.getNiceName());
            GlideUtil.setUserIcon(this,userInfo.getHeadIcon(),userIcon);
        }
    }



    @Override
    public void logoutSuccess(String msg) {

    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void hideProgress() {

    }

}
