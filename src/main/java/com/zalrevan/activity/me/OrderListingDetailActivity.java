/*
 * Shows one charging session's details and lets the user stop it. initUI reads the session
 * identifiers from the launching intent, shows the order number, and asks the presenter for order
 * info and connector progress. getOrderInfo writes amounts, state and times into the views and
 * schedules the runnable, which repeats both requests five seconds later. A stop tap sends the
 * sequence and connector to the presenter, and stopChargeSuccess then marks the button stopped.
 * onDestroy removes the pending runnable, so no further request is posted once the screen is gone.
 */
package com.zalrevan.activity.me;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ccb.ccbnetpay.message.CcbPayResultListener;
import com.zalrevan.R;
import com.zalrevan.base.BaseMvpActivity;
import com.zalrevan.bean.ChargeStatusEntity;
import com.zalrevan.bean.OrderInfoBean;
import com.zalrevan.bean.ProgressEntity;
import com.zalrevan.bean.StopChargeEntity;
import com.zalrevan.contract.mine.IOrderListingDetailView;
import com.zalrevan.presenter.mine.OrderListingDetailPresenter;
import com.zalrevan.utils.AmountUtils;
import com.zalrevan.utils.ToastUtil;
import com.zalrevan.widget.FlashChargeView;

public class OrderListingDetailActivity extends BaseMvpActivity<OrderListingDetailPresenter> implements IOrderListingDetailView {

    @Bind(R.id.stopCharge)
    TextView tvStop;
    @Bind(R.id.tv_orderid)
    TextView tvOrderId;
    @Bind(R.id.tv_power)
    TextView tvPower;
    @Bind(R.id.tv_helpprice)
    TextView tvHelpprice;
    @Bind(R.id.tv_total)
    TextView tvTotal;
    @Bind(R.id.tv_starttime)
    TextView tvStarttime;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_chargeid)
    TextView tvChargeid;
    @Bind(R.id.ll_power)
    LinearLayout llPower;
    @Bind(R.id.tv_title)
    TextView mTitle;
    @Bind(R.id.fc_status)
    FlashChargeView fcStatus;
    private String startchargeseq;
    private String createTime;
    private String updateTime;
    String orderId;
    private String equipmentid;
    private String ConnectorID;
    double totalMoney;
    String Ip="";
    private int chargeId;
    private int status=2;

    @Override
    protected OrderListingDetailPresenter createPresenter() {
        // Reuses an existing presenter, so repeated calls return the same instance.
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
        // Every extra is read as a string except chargeId, which falls back to -1 when the intent
        // lacks it.
        startchargeseq = getIntent().getStringExtra("startchargeseq");
        createTime = getIntent().getStringExtra("createTime");
        updateTime = getIntent().getStringExtra("updateTime");
        equipmentid = getIntent().getStringExtra("equipmentid");
        ConnectorID = getIntent().getStringExtra("ConnectorID");
        chargeId=getIntent().getIntExtra("chargeId",-1);

        // Order info is requested only when a sequence was passed, but progress is requested
        // either way with whatever ConnectorID the intent held.
        if (!TextUtils.isEmpty(startchargeseq)) {
            tvOrderId.setText("" + startchargeseq);
            mPresenter.getChargeOrderInfo(startchargeseq);
        }
        mPresenter.getProgress(ConnectorID);
        fcStatus.startChargeAnimator();
        // The gauge starts at 20 and keeps that value until an order reply with a positive cell
        // SOC replaces it.
        fcStatus.setPower(20);
    }

    @OnClick({R.id.stopCharge, R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stopCharge:
                // Uses the sequence and connector read from the intent, not values from the latest
                // order reply.
                mPresenter.stopCharge(startchargeseq,ConnectorID);
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getChargeStatusSuccess(ChargeStatusEntity data) {

    }

    @Override
    public void stopChargeSuccess(StopChargeEntity data) {
        ToastUtil.showShort("停止成功");
        fcStatus.endChargeAnimator();
        orderId = data.getStartChargeSeq();
        tvStop.setText("已停止");
        // Once the click is disabled, nothing in this class turns it back on, so the button stays
        // inert for the rest of the screen's life.
        tvStop.setClickable(false);
        status=1;

    }

    @Override
    public void getProgress(ProgressEntity data) {
        if(!TextUtils.isEmpty(data.getEnergy_state())){

        }
    }

    @Override
    public void getOrderInfo(OrderInfoBean data) {
        // The gauge follows cell SOC only while the charge status is 0 and SOC is above zero; in
        // any other case it keeps its last value.
        if(data.getPChargeStatus()==0&&data.getCellSoc()>0){
            fcStatus.setPower((int) data.getCellSoc());
        }

        tvOrderId.setText("" + data.getStartChargeSeq());
        tvPower.setText("" + data.getTotalPower());
        tvChargeid.setText("" + data.getConnectorID());
        // Both amounts are passed to AmountUtils.changeF2Y as strings; if either conversion
        // throws, the price views keep their previous text and the rest of the reply is still
        // applied.
        try {
            tvHelpprice.setText("" + AmountUtils.changeF2Y(""+data.getTotalSeviceMoney()));
            tvTotal.setText("" + AmountUtils.changeF2Y(""+data.getTotalMoney()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Connectors whose ID starts with "M" hide the power row.
        if (data.getConnectorID().startsWith("M")) {
            llPower.setVisibility(View.GONE);
        } else {
            llPower.setVisibility(View.VISIBLE);
            tvPower.setText("" + data.getTotalPower());
        }
        tvStarttime.setText("" + data.getStartTime());

        orderId = data.getStartChargeSeq();
        totalMoney = data.getTotalMoney();
        // Any status other than 0, not just one specific code, is shown as stopped.
        if (data.getPChargeStatus() == 0) {
            tvState.setText("正在充电");
        } else {
            tvState.setText("已停止");
        }
        // Each order reply schedules one more poll, so polling continues only as long as replies
        // keep arriving through this method.
        mHandler.postDelayed(runnable,1000*5);
    }


    private Handler mHandler=new Handler();

    /**
     * Re-requests order info and progress with the identifiers read in initUI; an exception from
     * either call is printed, and no new poll is scheduled from here.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                mPresenter.getChargeOrderInfo(startchargeseq);
                mPresenter.getProgress(ConnectorID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending post of the runnable, which ends the polling cycle.
        mHandler.removeCallbacks(runnable);
    }
    CcbPayResultListener listener;


}
