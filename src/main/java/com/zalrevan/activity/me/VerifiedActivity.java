/*
 * Shows activity_face_re and gives tv_face_sub a gradient shadow background from ShadeUtils
 * through ShadowHelper, all in onCreate.
 */
package com.zalrevan.activity.me;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.davidsu.library.ShadowHelper;

import com.zalrevan.R;
import com.zalrevan.base.BaseActivity;
import com.zalrevan.utils.ShadeUtils;

public class VerifiedActivity extends BaseActivity {

    @Bind(R.id.tv_face_sub)
    TextView tvFaceSub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_re);
        ButterKnife.bind(this);
        // This runs after ButterKnife.bind because tvFaceSub is null until then.
        initShade();
    }

    /**
     * Left empty; all setup happens in onCreate.
     */
    @Override
    protected void initUI() {

    }

    private void initShade(){
        ShadowHelper.setShadowBgForView(tvFaceSub, ShadeUtils.getGradientShade());
    }

}
