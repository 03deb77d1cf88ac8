/*
 * Login screen: it checks the phone and password fields, sends them to LoginPresenter.Login and
 * handles the presenter's reply. On loginSuccess it stores the token, login account and a UserInfo
 * holding the phone, opens the per-user database and closes. Register and find-password both open
 * RegisterActivity for a result. A successful return carries a phone and password that are logged
 * in with at once. The phone field links each login request to loginSuccess, since LoginInfo does
 * not carry it back.
 */
package com.zalrevan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.davidsu.library.ShadowHelper;

import com.zalrevan.DczshApplication;
import com.zalrevan.IntentUtils;
import com.zalrevan.R;
import com.zalrevan.base.BaseMvpActivity;
import com.zalrevan.bean.LoginInfo;
import com.zalrevan.bean.UserInfo;
import com.zalrevan.contract.ILoginView;
import com.zalrevan.data_manager.AppManager;
import com.zalrevan.presenter.LoginPresenter;
import com.zalrevan.data_manager.DataCache;
import com.zalrevan.utils.ShadeUtils;
import com.zalrevan.utils.ToastUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements ILoginView {

    @Bind(R.id.et_name)
    MaterialEditText etName;
    @Bind(R.id.user_name_ll)
    RelativeLayout userNameLl;
    @Bind(R.id.et_pwd)
    MaterialEditText etPwd;
    @Bind(R.id.verify_code_rl)
    RelativeLayout verifyCodeRl;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.tv_to_register)
    TextView tvToRegister;
    @Bind(R.id.tv_to_findPwd)
    TextView tvToFindPwd;
    /**
     * One request code serves both the register and find-password flows; onActivityResult handles
     * them the same way.
     */
    private final int GETREGISTERINFO = 2;
    /**
     * Set by every login attempt, from the field or from RegisterActivity's result, and read by
     * loginSuccess.
     */
    private String phone;
    private DataCache aCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView; initShade then uses the bound tvLogin.
        ButterKnife.bind(this);
        initShade();
    }

    @Override
    protected void initUI() {

    }


    @Override
    protected LoginPresenter createPresenter() {
        if (mPresenter == null)
            mPresenter = new LoginPresenter(this);
        return mPresenter;
    }


    private void initShade() {
        ShadowHelper.setShadowBgForView(tvLogin, ShadeUtils.getGradientShade());
    }

    @OnClick({R.id.tv_login, R.id.tv_to_register, R.id.tv_to_findPwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                phone = etName.getText().toString();
                // Only emptiness and length are checked: "1380000" (7 characters) is rejected,
                // while any 11 characters pass.
                if (TextUtils.isEmpty(phone)||phone.length()!=11) {
                    ToastUtil.TextToast(this,"请输入手机号");
                    etName.requestFocus();
                    break;
                }
                String pwd = etPwd.getText().toString();
                if (TextUtils.isEmpty(pwd)){
                    ToastUtil.TextToast(this,"请输入密码");
                    etPwd.requestFocus();
                    break;
                }
                mPresenter.Login(phone, pwd);
                break;

            case R.id.tv_to_register:
                IntentUtils.gotoActivity(mActivity, RegisterActivity.class, GETREGISTERINFO);
                break;

            case R.id.tv_to_findPwd:

                // Same target and request code as registration; only the "findPwd" argument
                // differs.
                IntentUtils.gotoActivity(mActivity, RegisterActivity.class, "findPwd", GETREGISTERINFO);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is checked for null before its extras are read, since a returned result may have no
        // intent.
        if (requestCode == GETREGISTERINFO && resultCode == RESULT_OK && null != data) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                phone = bundle.getString("phone");
                mPresenter.Login(phone, bundle.getString("pwd"));
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void loginSuccess(LoginInfo data) {
        // User info must be stored before initDB, which returns without a database when none is
        // stored; the new UserInfo holds only the mobile number.
        AppManager.putToken(data.getToken());
        UserInfo userInfo = new UserInfo();
        userInfo.setMobile(phone);
        AppManager.putLoginAccount(phone);
        AppManager.putUserInfo(userInfo);
        ToastUtil.TextToast(mActivity,"登录成功");
        DczshApplication.initDB();
        finish();
    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void hideProgress() {

    }
}
