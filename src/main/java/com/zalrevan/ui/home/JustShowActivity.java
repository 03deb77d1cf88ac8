/*
 * Shows a static screen whose title comes from the "status" extra, "1" to "4", and whose back
 * button closes it.
 */
package com.zalrevan.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrevan.R;
import com.zalrevan.base.BaseActivity;

public class JustShowActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_just_show);
    }
    @OnClick(R.id.tv_back)
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initUI() {
        // Expects the extras that HomeFragment puts. Without extras, getExtras returns null and
        // the next line throws. A missing status key gives null, and the String switch throws on
        // it.
        Bundle bundle=getIntent().getExtras();
        String status=bundle.getString("status");
        switch (status){
            case "1":
                mTitle.setText("租车服务");
                break;
            case "2":
                mTitle.setText("合作建站");
                break;
            case "3":
                mTitle.setText("网约招募");
                break;
            case "4":
                mTitle.setText("操作指南");
                break;
            // Any other status leaves the title that the layout sets.
            default:
                break;
        }
    }
}
