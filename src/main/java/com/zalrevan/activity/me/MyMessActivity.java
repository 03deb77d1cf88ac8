/*
 * Shows the signed-in user's profile. It fills the name, avatar and phone from the UserInfo cached
 * in AppManager, then asks MinePresenter for fresh data; getUserInfo receives that reply and
 * overwrites the same three views. Taps on rows open the avatar, verification or driver-license
 * screens, or a nickname dialog whose result goes to a separate UserInfoPresenter. In onCreate the
 * layout is set first, then views are bound, then shading and data are applied, because both of
 * those need the bound fields.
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
import com.zalrevan.contract.mine.IUserInfoView;
import com.zalrevan.data_manager.AppManager;
import com.zalrevan.listener.OnStringClickListener;
import com.zalrevan.presenter.mine.MinePresenter;
import com.zalrevan.presenter.mine.UserInfoPresenter;
import com.zalrevan.utils.DialogUtils;
import com.zalrevan.utils.GlideUtil;
import com.zalrevan.utils.ShadeUtils;
import com.othershe.nicedialog.BaseNiceDialog;

/**
 * Profile screen. It shows the cached user info first, then asks the presenter for fresh data. As
 * the IMineView and IUserInfoView, it also receives the presenters' callbacks.
 */
public class MyMessActivity extends BaseMvpActivity<MinePresenter> implements IMineView, IUserInfoView {

    @Bind(R.id.ll_item_1)
    LinearLayout llItem1;
    @Bind(R.id.ll_item_2)
    LinearLayout llItem2;

    @Bind(R.id.iv_pic)
    ImageView ivPic;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_verified_state)
    TextView tvVerifiedState;
    @Bind(R.id.tv_driver_license_state)
    TextView tvDriverLicenseState;

    private BaseNiceDialog modifyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_mess);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout. initShade and initView would dereference null fields if this line moved below
        // them.
        ButterKnife.bind(this);
        initShade();
        UserInfo userInfo = AppManager.getUserInfo();
        // initView calls mPresenter.getUserInfo(), so mPresenter must already be set when onCreate
        // reaches this line.
        initView(userInfo);

    }

    @Override
    protected void initUI() {

    }

    @Override
    protected MinePresenter createPresenter() {
        // The presenter is created on the first call only. Later calls return the same instance,
        // with this activity as its view.
        if (mPresenter == null) {
            mPresenter = new MinePresenter(this);
        }
        return mPresenter;
    }

    /**
     * A null cached UserInfo only skips the immediate fill. The refresh request below still runs,
     * so the views can be filled when getUserInfo is called back.
     */
    private void initView(UserInfo userInfo) {
        if (userInfo != null) {
            tvUserName.setText(userInfo.getNiceName());
            GlideUtil.setUserIcon(this, userInfo.getHeadIcon(), ivPic);
            tvPhone.setText(userInfo.getMobile());
        }

        //获取最新的用户信息
        mPresenter.getUserInfo();
    }

    private void initShade() {
        // Both card containers get the same shadow background settings from ShadeUtils.
        ShadowHelper.setShadowBgForView(llItem1, ShadeUtils.getBackgroundShade());
        ShadowHelper.setShadowBgForView(llItem2, ShadeUtils.getBackgroundShade());

    }

    @OnClick({R.id.ll_user_pic, R.id.ll_user_nick, R.id.ll_phone, R.id.ll_verified, R.id.ll_driver_license})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_user_pic:
                IntentUtils.gotoActivity(mActivity, ModifyIconNewActivity.class);
                break;
            case R.id.ll_user_nick:
                showModifyNickDialog();
                break;
            case R.id.ll_verified:
                IntentUtils.gotoActivity(mActivity, VerifiedActivity.class);
                break;
            case R.id.ll_driver_license:
                IntentUtils.gotoActivity(mActivity, DriverLicenseActivity.class);
                break;
        }
    }

    /**
     * The entered nickname updates tvUserName on screen and is sent to the server through
     * UserInfoPresenter.
     */
    private void showModifyNickDialog() {
        // The dialog receives a title and an input hint, and it hands the entered text to
        // modifyNick on the listener.
        DialogUtils.getInstance().showModifyStringDialog(mActivity, "昵称修改为", "请输入2-6位字符", new OnStringClickListener() {
            @Override
            public void modifyNick(String nick) {
                // The label changes before the update is sent, so the new nickname is shown
                // whether or not the server accepts it. Each edit creates a new UserInfoPresenter
                // with this activity as its view.
                tvUserName.setText(nick);
                new UserInfoPresenter(MyMessActivity.this).updateInfo(nick, null, null);
            }
        });
    }

    private void showModifyPhoneDialog() {
        DialogUtils.getInstance().showModifyStringDialog(mActivity, "手机号修改为", "请输入11位字符", new OnStringClickListener() {
            @Override
            public void modifyNick(String phone) {
                // Only the on-screen phone label changes. No presenter call is made with the new
                // number.
                tvPhone.setText(phone);
            }
        });
    }


    @Override
    public void submitSuccess(String msg) {

    }

    /**
     * Called with MinePresenter's fresh user info. A null result leaves the cached values from
     * initView on screen.
     */
    @Override
    public void getUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            tvUserName.setText(userInfo.getNiceName());
            GlideUtil.setUserIcon(this, userInfo.getHeadIcon(), ivPic);
            tvPhone.setText(userInfo.getMobile());
        }

    }

    @Override
    public void updateSuccess(String msg) {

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
