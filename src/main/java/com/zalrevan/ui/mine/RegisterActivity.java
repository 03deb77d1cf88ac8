/*
 * Registers a user with a phone number, an SMS verification code and a password, and runs a
 * 60-second resend countdown on the get-code button. Input checks happen in onClick before the
 * presenter's getCode or register is called; getCodeSuccess and a TimerEvent from EventBus both
 * start the countdown. A java.util.Timer fires every second on its own thread and only posts an
 * empty message to handler, which runs on the main thread and updates the button text, so view
 * changes stay on the UI thread. When seconds reaches 0 the timer is closed and the button is
 * restored.
 */
package com.zalrevan.ui.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrevan.MApplication;
import com.zalrevan.R;
import com.zalrevan.base.BaseMvpActivity;
import com.zalrevan.contract.mine.IRegisterView;
import com.zalrevan.data.event.TimerEvent;
import com.zalrevan.presenter.mine.RegisterPresenter;
import com.zalrevan.widget.MLoadingDialog;
import com.dorrotix.libs.utils.ResourceUtils;
import com.dorrotix.libs.utils.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity-注册界面
 */

public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements IRegisterView {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_phone)
    EditText mPhone;
    @BindView(R.id.vcode)
    EditText mVCode;
    @BindView(R.id.getCode)
    TextView mGetCode;
    @BindView(R.id.et_pwd)
    EditText mPwd;

    /**
     * timer and task are always replaced together: closeTimer nulls both and startTimer creates
     * both.
     */
    private Timer timer = null;
    private TimerTask task = null;
    private static final int DEFAULT_SECONDS = 60;
    /**
     * Remaining countdown seconds; only resetValidityData puts it back to 60, so restarting the
     * timer mid-countdown resumes from the current value.
     */
    private int seconds = DEFAULT_SECONDS;

    @Override
    protected RegisterPresenter createPresenter() {
        if (mPresenter == null) {
            mPresenter = new RegisterPresenter(this);
        }
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_pwd);
    }

    @Override
    protected void initUI() {
        mTitle.setText("注册");
    }

    @Override
    public void getCodeSuccess(String msg) {
        ToastUtils.showShort(RegisterActivity.this, msg);

        mGetCode.setEnabled(false);
        mGetCode.setBackgroundResource(R.drawable.textview_send_vode_style);
        startTimer();
    }

    @Override
    public void registerSuccess(String msg) {
        ToastUtils.showShort(msg);
        finish();
    }

    @OnClick({R.id.tv_back, R.id.btn_register, R.id.getCode})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.getCode:
                if(TextUtils.isEmpty(mPhone.getText().toString().trim())){
                    ToastUtils.showShort(RegisterActivity.this,"手机号不能为空");
                    mPhone.setFocusable(true);
                    mPhone.requestFocus();
                    break;
                }
                // The trimmed number must be exactly 11 characters long; its content is not
                // checked for digits.
                if(mPhone.getText().toString().trim().length()!=11){
                    ToastUtils.showShort(RegisterActivity.this,"手机号格式错误");
                    mPhone.setFocusable(true);
                    mPhone.requestFocus();
                    break;
                }
                mPresenter.getCode(mPhone.getText().toString().trim());
                break;
            case R.id.btn_register:
                // Unlike getCode, registration checks the phone only for emptiness, not for
                // length.
                String phone = mPhone.getText().toString().trim();
                String pwd = mPwd.getText().toString().trim();
                String code = mVCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(RegisterActivity.this,"手机号不能为空");
                    mPhone.setFocusable(true);
                    mPhone.requestFocus();
                    break;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort(RegisterActivity.this,"请输入验证码");
                    mVCode.setFocusable(true);
                    mVCode.requestFocus();
                    break;
                }
                // The length limits apply to the trimmed password: "  abc  " passes the untrimmed
                // emptiness test, but its trimmed length of 3 is rejected.
                if (TextUtils.isEmpty(mPwd.getText().toString()) || pwd.length() < 6 || pwd.length() > 16) {
                    ToastUtils.showShort(RegisterActivity.this,"请输入6-16位的密码");
                    mPwd.setFocusable(true);
                    mPwd.requestFocus();
                    break;
                }
                mPresenter.register(phone,code,pwd);
                break;
            default:
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showTimer(TimerEvent timerEvent) {
        mGetCode.setEnabled(false);
        startTimer();
    }

    /**
     * Created while the activity is constructed, so this Handler uses that thread's Looper (the
     * main one), and handleMessage runs where views may be changed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Decrements before display: from 60, the first tick shows 59s, and the 60th tick
            // shows 0s, which resetValidityData then replaces with the default label.
            seconds--;
            mGetCode.setText("获取验证码("+seconds+"s)");
            if (seconds <= 0) {
                resetValidityData();
            }
        }
    };

    /**
     * 初始化定时器
     */
    private void startTimer() {
        // A running countdown is closed first: an already scheduled task cannot be scheduled again.
        closeTimer();
        // After closeTimer both fields are null, so each start creates a fresh Timer and task; the
        // first tick comes 1 second after scheduling, then once every second.
        if (timer == null) {
            timer = new Timer();
        }
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                }
            };
        }
        timer.schedule(task, 1000L, 1000L);
    }

    /**
     * 关闭定时器
     */
    private void closeTimer() {
        // Cancelling the task stops further runs, and setting both fields to null lets startTimer
        // rebuild them on the next start.
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 重置数据
     */
    private void resetValidityData() {
        closeTimer();
        seconds = DEFAULT_SECONDS;
        // Restores the default get-code label from resources in place of the seconds text.
        mGetCode.setText(ResourceUtils.getString(MApplication.getAppContext(), R.string.get_code));
        mGetCode.setEnabled(true);
    }

    @Override
    public void showProgress(String msg) {
        MLoadingDialog.show(this, msg);

    }

    @Override
    public void hideProgress() {
        MLoadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the timer here stops its thread from posting more ticks to handler after the
        // activity is destroyed.
        closeTimer();
        EventBus.getDefault().unregister(this);
    }
}
