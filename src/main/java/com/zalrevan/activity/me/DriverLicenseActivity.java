/*
 * Sets up a form screen with a name input and two ID card images, then gives tvDriverSub a
 * gradient shadow background.
 */
package com.zalrevan.activity.me;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.davidsu.library.ShadowHelper;

import com.zalrevan.R;
import com.zalrevan.base.BaseActivity;
import com.zalrevan.utils.ShadeUtils;

public class DriverLicenseActivity extends BaseActivity {

    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    @Bind(R.id.iv_idCard_front)
    ImageView ivIdCardFront;
    @Bind(R.id.iv_idCard_back)
    ImageView ivIdCardBack;
    @Bind(R.id.tv_driver_sub)
    TextView tvDriverSub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_license);
        // Must run before initShade, because tvDriverSub stays null until the views are bound.
        ButterKnife.bind(this);
        initShade();
    }

    /**
     * Left empty; all setup for this screen happens in onCreate.
     */
    @Override
    protected void initUI() {

    }

    private void initShade(){
        ShadowHelper.setShadowBgForView(tvDriverSub, ShadeUtils.getGradientShade());
    }

}
