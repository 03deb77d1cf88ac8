/*
 * Shows an order that is still charging and lets the user refresh its state or stop the charge.
 * Creation time, update time, equipment id and charge id come from intent extras and are shown
 * directly; the connector id is also read from the extras for the stop request. Only the status
 * line tv5 depends on the presenter's getChargeStatusSuccess callback. The same start-charge
 * sequence number is used for the initial status request, the manual refresh and the stop request.
 */
package com.zalrevan.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrevan.R;
import com.zalrevan.base.BaseMvpActivity;
import com.zalrevan.contract.mine.IOrderListingDetailView;
import com.zalrevan.data.entity.ChargeStatusEntity;
import com.zalrevan.data.entity.StopChargeEntity;
import com.zalrevan.presenter.mine.OrderListingDetailPresenter;
import com.zalrevan.widget.MLoadingDialog;
import com.dorrotix.libs.utils.ToastUtils;

public class OrderListingDetailActivity extends BaseMvpActivity<OrderListingDetailPresenter> implements IOrderListingDetailView{

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.stopCharge)
    TextView tvStop;
    private String startchargeseq;
    private String createTime,updateTime,equipmentid,ConnectorID;
    private int chargeId;
    /**
     * Stays 1 until the refresh button is first tapped; once set to 0 it is never reset, so every
     * later status response also shows the refresh toast.
     */
    private int status=1;

    @Override
    protected OrderListingDetailPresenter createPresenter() {
        if (mPresenter == null) {
            mPresenter = new OrderListingDetailPresenter(this);
        }
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_listing_detail);

    }

    @Override
    protected void initUI() {
        mTitle.setText("充电中详情");
        startchargeseq = getIntent().getStringExtra("startchargeseq");
        createTime = getIntent().getStringExtra("createTime");
        updateTime = getIntent().getStringExtra("updateTime");
        equipmentid = getIntent().getStringExtra("equipmentid");
        ConnectorID = getIntent().getStringExtra("ConnectorID");
        // A missing extra gives -1, which tv4 then displays after the label.
        chargeId = getIntent().getIntExtra("chargeId",-1);
        tv1.setText("创建时间："+createTime);
        tv2.setText("更新时间："+updateTime);
        tv3.setText("设备Id："+equipmentid);
        tv4.setText("充电Id："+chargeId);

        // The first status request is skipped for a null or empty sequence; the refresh and stop
        // taps send it without this check.
        if(!TextUtils.isEmpty(startchargeseq)){
            mPresenter.getChargeStatus(startchargeseq);
        }
    }

    @OnClick({R.id.tv_back,R.id.update_status,R.id.stopCharge})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.update_status:
                // Marks the coming response as a manual refresh so that getChargeStatusSuccess
                // shows a toast for it.
                status=0;
                mPresenter.getChargeStatus(startchargeseq);
                break;
            case R.id.stopCharge:
                mPresenter.stopCharge(startchargeseq,ConnectorID);
                break;
        }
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
    public void getChargeStatusSuccess(ChargeStatusEntity entity) {
        if(status==0)
        {
            ToastUtils.showShort("刷新成功");
        }
        // Only states 1 to 4 have a label; any other value leaves tv5 unchanged.
        switch (entity.getStartChargeSeqStat()) {
            case 1:tv5.setText("充电状态：启动中");break;
            case 2:tv5.setText("充电状态：充电中");break;
            case 3:tv5.setText("充电状态：占用(充电中)");break;
            case 4:tv5.setText("充电状态：占用(预约锁定)255故障");break;
            default:
                break;
        }
    }

    @Override
    public void stopChargeSuccess(StopChargeEntity entity) {
        // The fail reason from the entity is appended to the success toast as it is.
        ToastUtils.showShort("停止成功"+entity.getFailReason());
        tvStop.setText("已停止");
        // After a successful stop the button stays visible with the new text but no longer reacts
        // to taps.
        tvStop.setClickable(false);

    }

}
