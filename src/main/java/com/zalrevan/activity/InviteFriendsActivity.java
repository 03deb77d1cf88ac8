/*
 * Activity whose initUI does nothing and whose createPresenter returns null, so it runs without a
 * presenter; setContentView only forwards to the superclass.
 */
package com.zalrevan.activity;

import android.view.View;

import com.zalrevan.base.BaseMvpActivity;
import com.zalrevan.presenter.BasePresenter;

public class InviteFriendsActivity extends BaseMvpActivity {

    @Override
    protected void initUI() {

    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
