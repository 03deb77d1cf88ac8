/*
 * Screen that starts and stops charging on one connector. initUI reads the operator, connector and
 * equipment IDs from the launch extras, and the start button passes them to the presenter. The
 * presenter's success callback stores the returned charge sequence. That sequence is the state
 * shared between start and stop: the stop button sends it with the connector ID and is refused
 * until a start has succeeded.
 */
package com.zalrevan.ui.scan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrevan.R;
import com.zalrevan.base.BaseMvpActivity;
import com.zalrevan.contract.scan.IStartChargeView;
import com.zalrevan.data.entity.StartChargeEntity;
import com.zalrevan.data.entity.StopChargeEntity;
import com.zalrevan.presenter.scan.StartChargePresenter;
import com.zalrevan.widget.MLoadingDialog;
import com.dorrotix.libs.utils.ToastUtils;

public class StartChargeActivity extends BaseMvpActivity<StartChargePresenter> implements IStartChargeView {


    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.status)
    TextView tv_status;


    /**
     * Filled from the launch extras in initUI and left null when there are no extras;
     * equipmentType also stays null when the connector ID is not 9 characters long.
     */
    private String OperatorID, ConnectorID, equipmentID, equipmentType;
    String StartChargeSeq;


    @Override
    protected StartChargePresenter createPresenter() {
        // Builds the presenter only once, so repeated calls return the same instance.
        if (mPresenter == null) {
            mPresenter = new StartChargePresenter(this);
        }
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_charge);
    }

    @Override
    protected void initUI() {
        mTitle.setText("充电控制");
        Bundle b = getIntent().getExtras();
        if (b != null) {
            OperatorID = b.getString("OperatorID");
            ConnectorID = b.getString("ConnectorID");
            equipmentID = b.getString("equipmentID");

            // the last character of a 9-character connector ID is the equipment type
            if (ConnectorID.length() == 9) {
                // For a connector ID such as "123456782", length 9 minus 1 gives index 8, so
                // equipmentType becomes "2".
                equipmentType = ConnectorID.substring(ConnectorID.length() - 1);
            } else {
                ToastUtils.showShort("ConnectorID格式出错");
            }
        }

    }

    @OnClick({R.id.tv_back, R.id.btn_startCharge, R.id.btn_stopCharge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_startCharge:
                mPresenter.startCharge(OperatorID, ConnectorID, equipmentID, equipmentType);
                break;
            case R.id.btn_stopCharge:
                // TextUtils.isEmpty covers both null and "", so stop is refused before any
                // successful start.
                if (!TextUtils.isEmpty(StartChargeSeq)){
                    mPresenter.stopCharge(StartChargeSeq, ConnectorID);
                }else {
                    ToastUtils.showShort("您还未启动充电");
                }

                break;
        }
    }

    @Override
    public void startChargeSuccess(StartChargeEntity entity) {
        ToastUtils.showShort("启动成功" + entity.getFailReason());
        tv_status.setVisibility(View.VISIBLE);
        tv_status.setText("正在充电...");
        // A later successful start overwrites this with the newer sequence; stopChargeSuccess does
        // not clear it, so stop stays available afterwards.
        StartChargeSeq=entity.getStartChargeSeq();
        
    }

    @Override
    public void stopChargeSuccess(StopChargeEntity entity) {
        ToastUtils.showShort("停止成功" + entity.getFailReason());
        tv_status.setVisibility(View.VISIBLE);
        tv_status.setText("已停止");

    }

    @Override
    public void showProgress(String content) {
        MLoadingDialog.show(this, content);
    }

    @Override
    public void hideProgress() {
        MLoadingDialog.dismiss();
    }
}
