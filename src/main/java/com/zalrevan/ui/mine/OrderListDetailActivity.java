/*
 * Shows the details of a finished charging order and offers a payment button. The start-charge
 * sequence number arrives as the intent extra "startchargeseq" and is passed to the presenter,
 * whose getChargeStatusSuccess callback fills the text views. initUI also builds the payment
 * result listener and asks IPUtil for the device IP, storing it in Ip. Both fields are read later,
 * when the pay button builds a CcbPayPlatform request, so a tap before the IP lookup succeeds
 * sends the request with an empty CLIENTIP.
 */
package com.zalrevan.ui.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ccb.ccbnetpay.message.CcbPayResultListener;
import com.ccb.ccbnetpay.platform.CcbPayPlatform;
import com.ccb.ccbnetpay.platform.Platform;
import com.ccb.ccbnetpay.util.IPUtil;
import com.zalrevan.R;
import com.zalrevan.base.BaseMvpActivity;
import com.zalrevan.contract.mine.IOrderListDetailView;
import com.zalrevan.data.entity.ChargeStatusEntity;
import com.zalrevan.presenter.mine.OrderListDetailPresenter;
import com.zalrevan.widget.MLoadingDialog;

import java.util.Map;

public class OrderListDetailActivity extends BaseMvpActivity<OrderListDetailPresenter> implements IOrderListDetailView{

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
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv8)
    TextView tv8;
    /**
     * Sequence number read from the intent in initUI; getStringExtra gives null when the extra is
     * absent, and the value is handed to the presenter unchanged.
     */
    private String startchargeseq;
    /**
     * Payment outcome receiver, built in initUI and given to the payment builder on each pay tap;
     * it only logs the result map or the failure text.
     */
    CcbPayResultListener listener ;
    /**
     * Client IP used in the payment parameters; it stays empty until IPUtil reports success, and a
     * failed lookup leaves it unchanged.
     */
    String Ip="";

    @Override
    protected OrderListDetailPresenter createPresenter() {
        // Creates the presenter only once; later calls return the same instance.
        if (mPresenter == null) {
            mPresenter = new OrderListDetailPresenter(this);
        }
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list_detail);

    }

    @Override
    protected void initUI() {
        startchargeseq = getIntent().getStringExtra("startchargeseq");
        mTitle.setText("已完成详情");
        mPresenter.getChargeStatus(startchargeseq);
        listener = new CcbPayResultListener() {
            @Override
            public void onSuccess(Map<String, String> map) {
                Log.d(TAG, "接口请求成功 --" + map);
                // Each key/value pair of the payment result is logged on its own line, after the
                // whole map has been logged once.
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    Log.d(TAG, "key --" + entry.getKey() + "  value --" + entry.getValue());

                }
            }

            @Override
            public void onFailed(String s) {
                Log.d(TAG, "接口请求失败 --" + s);

            }
        };



        IPUtil.getIPAddress(new IPUtil.GetPhoneIPListener() {
            @Override
            public void success(String ip) {

                    // The IP lookup answers asynchronously, so Ip only holds an address from this
                    // point on.
                    Ip=ip;
            }

            @Override
            public void failed(String error) {

            }
        });
    }



    @OnClick({R.id.tv_back,R.id.btn_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_pay:
                // A new Platform is built on every tap, and the parameter string is concatenated
                // at tap time so that it picks up the latest Ip value.
                Platform platform = new CcbPayPlatform.Builder().setActivity(OrderListDetailActivity.this)
                        // 必须设置listener，用来接收支付结果
                        .setListener(listener)
                        // 设置接口请求的入参
                        .setParams("MERCHANTID=YOUR_MERCHANT_ID&POSID=YOUR_POS_ID&BRANCHID=YOUR_BRANCH_ID&ORDERID=46356&PAYMENT=0.01&CURCODE=01&TXCODE=520100&REMARK1=&REMARK2=&TYPE=1&GATEWAY=&CLIENTIP="+Ip+"" +
                                "&INFO=xiaofeixia&PROINFO=digital&REFERER=&THIRDAPPINFO=ccbdemo&MAC=YOUR_MAC")
                        // 支付方式
                        .setPayStyle(Platform.PayStyle.APP_OR_H5_PAY).build();
                // 发起支付请求
                platform.pay();
                break;
        }
    }

    @Override
    public void getChargeStatusSuccess(ChargeStatusEntity entity) {
        tv1.setText("订单号："+entity.getStartChargeSeq());
        tv2.setText("累计充电量："+entity.getTotalPower());
        tv3.setText("服务费："+entity.getServiceMoney());
        tv4.setText("总消费："+entity.getTotalMoney());
        tv5.setText("电费："+entity.getElecMoney());
        tv6.setText("开始时间："+entity.getStartTime());
        tv7.setText("结束时间："+entity.getEndTime());
        // Only states 1 to 4 have a label; any other value leaves tv8 with whatever text it
        // already had.
        switch (entity.getStartChargeSeqStat()) {
            case 1:tv8.setText("充电状态：启动中");break;
            case 2:tv8.setText("充电状态：充电中");break;
            case 3:tv8.setText("充电状态：占用(充电中)");break;
            case 4:tv8.setText("充电状态：占用(预约锁定)255故障");break;
            default:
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

}
