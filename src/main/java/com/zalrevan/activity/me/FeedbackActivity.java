/*
 * Collects feedback text and sends it through MinePresenter, acting as the IMineView that the
 * presenter reports back to. Back closes the screen. Submit trims the input and, if it is empty or
 * blank, shows a toast and moves focus to the field; otherwise it calls suggest. submitSuccess
 * shows the returned message and closes the screen, while the other view callbacks do nothing
 * here.
 */
package com.zalrevan.activity.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalrevan.R;
import com.zalrevan.base.BaseMvpActivity;
import com.zalrevan.bean.UserInfo;
import com.zalrevan.contract.mine.IMineView;
import com.zalrevan.presenter.mine.MinePresenter;
import com.zalrevan.utils.ToastUtil;

public class FeedbackActivity extends BaseMvpActivity<MinePresenter> implements IMineView {

    @Bind(R.id.tv_title)
    TextView mTitle;
    @Bind(R.id.tv_content)
    EditText mContent;
    @Bind(R.id.tv_content_hint)
    TextView mContentHint;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_feedback);
    }

    @Override
    protected void initUI() {
        mTitle.setText("意见反馈");
        // The separate hint view hides while the input has focus and shows again whenever focus
        // leaves it.
        mContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mContentHint.setVisibility(View.GONE);
                } else {
                    mContentHint.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected MinePresenter createPresenter() {
        // The presenter is created once and reused, so repeated calls return the same presenter.
        if (mPresenter == null)
            mPresenter = new MinePresenter(this);
        return mPresenter;
    }

    @OnClick({R.id.tv_back, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_submit:
                // The text is trimmed first, so whitespace alone counts as empty; for example,
                // three spaces bring up the toast instead of a request.
                if (TextUtils.isEmpty(mContent.getText().toString().trim())) {
                    ToastUtil.TextToast(this, "说点什么吧");
                    mContent.setFocusable(true);
                    // Taking focus also hides the hint, through the focus listener set in initUI.
                    mContent.requestFocus();

                } else {
                    // The same trimmed text is sent, and the outcome comes back through
                    // submitSuccess.
                    mPresenter.suggest(mContent.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void getUserInfo(UserInfo object) {

    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void logoutSuccess(String msg) {

    }

    @Override
    public void submitSuccess(String msg) {
        ToastUtil.showShort(msg);
        finish();
    }
}
