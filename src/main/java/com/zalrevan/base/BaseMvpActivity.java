package com.zalrevan.base;

import android.os.Bundle;
import android.text.TextUtils;

import com.zalrevan.contract.IBaseMvpView;
import com.zalrevan.presenter.BasePresenter;
import com.zalrevan.widget.LoadingDialog;

/**
 * 基于Mvp模式的Activity基类
 * The presenter is created before the subclass sets its layout, so initUI can already use it;
 * it is detached when the screen is destroyed, which also drops its running requests.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements IBaseMvpView {

    protected P mPresenter; //界面代理层

    private LoadingDialog mLoadingDialog;

    /**
     * May return null for a screen without a presenter.
     */
    protected abstract P createPresenter(); //确保子类实现

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
    }

    /**
     * Shows the loading dialog with msg (no text when msg is empty).
     */
    @Override
    public void showProgress(String msg) {
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        boolean hasText = !TextUtils.isEmpty(msg);
        if (hasText) {
            mLoadingDialog.setText(msg);
        }
        mLoadingDialog.showLoadingText(hasText);
        mLoadingDialog.showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        if (mLoadingDialog != null) {
            mLoadingDialog.hideLoadingDialog();
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mLoadingDialog != null) {
            mLoadingDialog.hideLoadingDialog();
            mLoadingDialog = null;
        }
        super.onDestroy();
    }
}
