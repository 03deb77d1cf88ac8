/*
 * Lets the user sign in with an 11-character phone number and a password, or jump to the
 * forgot-password and register screens. onClick checks the input and calls LoginPresenter.Login,
 * and the presenter replies through loginSuccess and the progress methods. onClick writes the
 * phone field and loginSuccess reads it, so the field carries the number from the request to the
 * success handling.
 */
package com.zalrevan.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrevan.R;
import com.zalrevan.base.BaseMvpActivity;
import com.zalrevan.contract.ILoginView;
import com.zalrevan.data.cache.UserCache;
import com.zalrevan.data.cache.UserInfoCache;
import com.zalrevan.data.entity.LoginInfo;
import com.zalrevan.presenter.LoginPresenter;
import com.zalrevan.ulits.ACache;
import com.zalrevan.widget.MLoadingDialog;
import com.dorrotix.libs.utils.JumpUtil;
import com.dorrotix.libs.utils.ToastUtils;
import com.dorrotix.libs.utils.Toasts;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements ILoginView {

    @BindView(R.id.et_phone)
    EditText tvPhone;
    @BindView(R.id.et_pwd)
    EditText tvPwd;
    /**
     * Phone number from the last login attempt, kept so loginSuccess can cache and broadcast it.
     */
    String phone;
    @Override
    protected LoginPresenter createPresenter() {
        if (mPresenter == null) {
            mPresenter = new LoginPresenter(this);
        }
        return mPresenter;
    }

    @Override
    protected void initUI() {

    }




    @OnClick({R.id.tv_forget_password, R.id.tv_register, R.id.tv_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_forget_password:  // 忘记密码
                JumpUtil.overlay(this, ForgetPwdActivity.class);
                break;
            case R.id.tv_register:  // 注册
                JumpUtil.overlay(this, RegisterActivity.class);
                break;
            case R.id.tv_login:  // 登录
                phone = tvPhone.getText().toString();
                // Rejects empty input and any length other than 11 (a 10-digit number, for
                // example), shows a toast and focuses the field.
                if (TextUtils.isEmpty(phone)||phone.length()!=11) {
                    Toasts.showShort(this, "请输入手机号");
                    tvPhone.requestFocus();
                    return;
                }
                String pwd = tvPwd.getText().toString(); // 密码
                if (TextUtils.isEmpty(pwd)) {
                    Toasts.showShort(this, "请输入密码");
                    tvPwd.requestFocus();
                    return;
                }
                // Reached only when both checks pass.
                mPresenter.Login(phone, pwd);
                break;
        }
    }

    @Override
    public void loginSuccess(LoginInfo bean) {
        // Replaces any previously cached login with the one just returned.
        UserCache.clear();
        UserCache.put(bean);
        Log.d(TAG, "loginSuccessuuuuu: ---------"+phone);
        ACache aCache = ACache.get(this);
        // Stores the phone under the key "phone", then posts it as a String event on the default
        // EventBus so subscribers to String events receive it.
        aCache.put("phone",phone);
        EventBus.getDefault().post(phone);
        Log.d(TAG, "loginSuccess: --------"+ UserInfoCache.get().getPhone());
        ToastUtils.showShort("登录成功");
        // Closes the login screen once the success steps are done.
        finish();
    }

    @Override
    public void showProgress(String message) {
        MLoadingDialog.show(this, message);
    }

    @Override
    public void hideProgress() {
        MLoadingDialog.dismiss();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flags are set before setContentView; afterwards body_bg is passed to
        // setTranslucentStatus.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);
        setTranslucentStatus(R.color.body_bg);
    }


}
