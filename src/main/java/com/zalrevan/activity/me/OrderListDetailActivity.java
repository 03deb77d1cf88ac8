/*
 * Shows a finished charging order. initUI reads the order's startchargeseq from the launching
 * Intent, sets the title and asks OrderListingDetailPresenter for that order. getOrderInfo then
 * fills the id, power, connector, amounts and times. It hides the power row when the connector id
 * starts with "M", keeps the order id and total, and writes the amount into the pay button's
 * label. Of the two clickable views, only the back view's id is handled, and it finishes the
 * screen.
 */
package com.zalrevan.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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

public class OrderListDetailActivity extends BaseMvpActivity<OrderListingDetailPresenter> implements IOrderListingDetailView {
    String Ip ="";
    double payment = 0.01;
    private int index = 1;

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
    @Bind(R.id.tv_endtime)
    TextView tvEndtime;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_chargeid)
    TextView tvChargeid;
    @Bind(R.id.ll_power)
    LinearLayout llPower;
    @Bind(R.id.btn_pay)
    Button btn_pay;
    @Bind(R.id.tv_title)
    TextView mTitle;
    /**
     * This holds the Intent extra "startchargeseq". It is null if the extra is absent and is
     * passed to the presenter unchanged.
     */
    private String startchargeseq;
    String orderId;

    /**
     * This is copied from the order in getOrderInfo and used for the pay button label.
     */
    double totalMoney;

    @Override
    protected OrderListingDetailPresenter createPresenter() {
        if (mPresenter == null) {
            mPresenter = new OrderListingDetailPresenter(this);
        }
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_order_list_detail);
    }

    @Override
    protected void initUI() {
        startchargeseq = getIntent().getStringExtra("startchargeseq");
        mTitle.setText("已完成详情");
        mPresenter.getChargeOrderInfo(startchargeseq);
    }

    @OnClick({R.id.tv_back,R.id.btn_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public void getChargeStatusSuccess(ChargeStatusEntity entity) {

    }

    @Override
    public void stopChargeSuccess(StopChargeEntity entity) {

    }

    @Override
    public void getProgress(ProgressEntity entity) {

    }

    @Override
    public void getOrderInfo(OrderInfoBean entity) {
        // Concatenating "" makes a String even when a getter returns null; a null becomes the text
        // "null".
        tvOrderId.setText(entity.getStartChargeSeq()+"");
        tvPower.setText(entity.getTotalPower()+"");
        tvChargeid.setText(entity.getConnectorID()+"");
        // The try covers only these two amount conversions. If either throws, those labels keep
        // their old text while the rest of the order is still filled in.
        try {
            tvHelpprice.setText(AmountUtils.changeF2Y(entity.getTotalSeviceMoney() + ""));
            tvTotal.setText(AmountUtils.changeF2Y(entity.getTotalMoney() + ""));
        }catch (Exception e){
            e.printStackTrace();
        }
        //判断是否M开头
        if (entity.getConnectorID().startsWith("M")) {
            llPower.setVisibility(View.GONE);
        } else {
            llPower.setVisibility(View.VISIBLE);
            tvPower.setText(entity.getTotalPower() + "");
        }
        tvStarttime.setText(entity.getStartTime()+"");
        tvEndtime.setText(entity.getEndTime()+"");

        // The order id is saved from the response, not from the Intent extra, and it is kept as a
        // field of the activity.
        orderId = entity.getStartChargeSeq();
        totalMoney = entity.getTotalMoney();
        // totalMoney is a double, so totalMoney+"" gives, for example, "150.0" for 150, and
        // changeF2Y receives that string. Unlike the amounts above, this conversion is outside the
        // try, so any exception it throws is not caught here.
        btn_pay.setText("立即支付"+AmountUtils.changeF2Y(totalMoney+"")+"元");

    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void hideProgress() {

    }

    CcbPayResultListener listener;



}
