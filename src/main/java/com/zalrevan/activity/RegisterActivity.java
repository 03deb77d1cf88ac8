/*
 * Registers a user by phone number, SMS code and password, or resets the password when the
 * launching intent carries a non-empty "data" extra. Clicks are checked here and then passed to
 * RegisterPresenter: getCode with mode 0 or 1, and register or findPwd. The presenter answers
 * through getCodeSuccess and registerSuccess. After a code is sent, the code button is disabled
 * and a Timer posts one message a second to handler. handler counts seconds down from 60 and
 * restores the button at zero.
 */
package com.zalrevan.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.davidsu.library.ShadowHelper;

import com.zalrevan.IntentUtils;
import com.zalrevan.R;
import com.zalrevan.base.BaseMvpActivity;
import com.zalrevan.contract.mine.IRegisterView;
import com.zalrevan.presenter.mine.RegisterPresenter;
import com.zalrevan.utils.ShadeUtils;
import com.zalrevan.utils.ToastUtil;
import com.zalrevan.widget.UnionToolBar;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements IRegisterView {
    @Bind(R.id.utb_title)
    UnionToolBar utbTitle;
    @Bind(R.id.et_name)
    MaterialEditText etName;
    @Bind(R.id.et_yzm)
    EditText etYzm;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.et_repwd)
    EditText etRepwd;
    @Bind(R.id.user_name_ll)
    RelativeLayout userNameLl;
    @Bind(R.id.tv_get_yzm)
    TextView tvGetYzm;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.about_user)
    TextView aboutUser;

    private static final int DEFAULT_SECONDS = 60;
    private Timer timer = null;
    private TimerTask task = null;
    /**
     * Only handler decrements this, and resetValidityData restores it to 60 for the next
     * countdown.
     */
    private int seconds = DEFAULT_SECONDS;

    /**
     * An empty value means register mode and a non-empty one means reset mode; every later branch
     * checks it with TextUtils.isEmpty.
     */
    private String findPwd = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register);
        // Binding must follow setContentView so the views exist, and must precede initShade, which
        // reads tvRegister.
        ButterKnife.bind(this);
        initShade();
    }

    @Override
    protected void initUI() {
        // getStringExtra returns null when the extra is absent, and TextUtils.isEmpty treats null
        // as empty, so that case stays in register mode.
        findPwd = getIntent().getStringExtra("data");
        if(!TextUtils.isEmpty(findPwd)){
            utbTitle.setTitle("找回密码");
            etPwd.setHint("请输入新密码");
            etRepwd.setHint("请确认新密码");
            tvRegister.setText("确认密码");
        }
    }

    @Override
    protected RegisterPresenter createPresenter() {
        // Reuses an existing presenter instead of creating a second one.
        if (mPresenter == null) {
            mPresenter = new RegisterPresenter(this);
        }
        return mPresenter;
    }

    private void initShade() {
        ShadowHelper.setShadowBgForView(tvRegister, ShadeUtils.getGradientShade());
    }


    @OnClick({R.id.tv_get_yzm, R.id.tv_register, R.id.about_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_yzm:
                // The trimmed phone number must be non-empty and exactly 11 characters long; for
                // example, " 1380000 " trims to 7 characters and fails the second check. Only the
                // length is checked.
                if(TextUtils.isEmpty(etName.getText().toString().trim())){
                    ToastUtil.TextToast(this,"手机号不能为空");
                    etName.setFocusable(true);
                    etName.requestFocus();
                }else if(etName.getText().toString().trim().length() != 11){
                    ToastUtil.TextToast(this,"手机号格式错误");
                    etName.setFocusable(true);
                    etName.requestFocus();
                }else{
                    // The second argument is 0 in register mode and 1 in reset mode.
                    if(TextUtils.isEmpty(findPwd))
                        mPresenter.getCode(etName.getText().toString().trim(),0);
                    else
                        mPresenter.getCode(etName.getText().toString().trim(),1);
                }
                break;
            case R.id.about_user:
                IntentUtils.gotoH5Activity(mActivity, "http://203.0.113.10:9081/h5/model/yhxy/xy.html", "用户协议");
                break;
            case R.id.tv_register:
                String phone = etName.getText().toString().trim();
                String code = etYzm.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();
                String rePwd = etRepwd.getText().toString().trim();
                // The checks run in order and stop at the first failure: phone, code, then both
                // passwords at 6–16 characters after trimming, then equality. For example,
                // "abc123" and "abc1234" both pass the length rule but fail the equality check.
                if(TextUtils.isEmpty(phone)){
                    ToastUtil.TextToast(this,"手机号不能为空");
                    etName.setFocusable(true);
                    etName.requestFocus();
                    return;
                }else if(TextUtils.isEmpty(code)){
                    ToastUtil.TextToast(this,"请输入验证码");
                    etYzm.setFocusable(true);
                    etYzm.requestFocus();
                    return;
                }else if(TextUtils.isEmpty(pwd) || TextUtils.isEmpty(rePwd) || pwd.length()<6||pwd.length()>16||rePwd.length()<6||rePwd.length()>16){
                    ToastUtil.TextToast(this,"请输入6-16位的密码");
                    // Focus is requested on the password field and then on the confirm field, so
                    // the second request leaves the confirm field focused.
                    etPwd.setFocusable(true);
                    etPwd.requestFocus();
                    etRepwd.setFocusable(true);
                    etRepwd.requestFocus();
                    return;
                }else if(!pwd.equals(rePwd)){
                    ToastUtil.TextToast(this,"两次密码输入不一致");
                    return;
                }else{
                    if(TextUtils.isEmpty(findPwd))
                        mPresenter.register(phone,code,pwd);
                    else
                        mPresenter.findPwd(phone,code,pwd);
                }
                break;
        }
    }


    @Override
    public void getCodeSuccess(String msg) {
        ToastUtil.TextToast(this, msg);
        // The button stays disabled until resetValidityData re-enables it when the countdown ends,
        // which blocks repeat code requests.
        tvGetYzm.setEnabled(false);
        startTimer();
    }

    @Override
    public void registerSuccess(String msg) {
        // The trimmed phone number and password are returned to the caller under "phone" and "pwd"
        // before the screen closes.
        ToastUtil.TextToast(this, msg);
        Bundle bundle = new Bundle();
        bundle.putString("phone", etName.getText().toString().trim());
        bundle.putString("pwd", etPwd.getText().toString().trim());
        setResultSuc(bundle);
        finish();
    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the Timer thread, so no further ticks are posted after the screen
        // is destroyed.
        closeTimer();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The first tick comes after 1 s, then one every 1 s. TimerTask runs on the Timer's own
     * thread, so each tick only posts to handler, and the TextView is changed on the main thread.
     * A countdown already running goes on; a TimerTask can be scheduled only once.
     */
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        // The task is scheduled only when it is first created, so a second call while counting
        // does not add a second tick stream.
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                }
            };
            timer.schedule(task, 1000, 1000);
        }
    }

    private void closeTimer() {
        // Both references are set to null because a cancelled TimerTask or Timer cannot be
        // scheduled again; the next startTimer builds new ones.
        if (task != null) {
            //取消任务
            task.cancel();
            task = null;
        }
        if (timer != null) {
            //停止计时器
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Called from handler when seconds reaches zero; it stops the ticks, restores 60 and puts the
     * original label back on the button.
     */
    private void resetValidityData() {
        closeTimer();
        seconds = DEFAULT_SECONDS;
        tvGetYzm.setText("获取验证码");
        tvGetYzm.setEnabled(true);
    }

    // 每秒刷新验证码倒计时
    Handler handler = new Handler() {
        // The Handler is built in a field initializer without a Looper, so it uses the thread that
        // created the activity, which is the main thread. Starting from 60, the first tick shows
        // "(59s)". The sixtieth tick shows "(0s)" and then immediately resets the button.
        public void handleMessage(Message msg) {
            seconds--;
            tvGetYzm.setText("获取验证码(" + seconds + "s)");
            if (seconds <= 0) {
                resetValidityData();
            }
        }
    };
}
