/*
 * Handles the wallet's server calls: creating a recharge order, checking its payment status, and
 * reading recharge history, spending history and the current balance. Every method builds a map,
 * turns it into a request body, shows the same progress message and subscribes through
 * addSubscription. It then passes the typed result to one view method and hides progress in
 * onCompleted. The map is empty for the three read-only queries. paymentStatus sends its payId
 * under the same recordOrderNo key that createRecord uses for the order number.
 */
package com.zalrevan.presenter.home;

import com.zalrevan.bean.SaleHisEntity;
import com.zalrevan.bean.UserEntity;
import com.zalrevan.bean.WXPayResult;
import com.zalrevan.bean.WalletHistoryEntity;
import com.zalrevan.bean.WxPayInfo;
import com.zalrevan.contract.mine.IWalletView;
import com.zalrevan.data.JsonRequestBody;
import com.zalrevan.data.SubscriberCallBack;
import com.zalrevan.network.api.RetrofitApiFactory;
import com.zalrevan.presenter.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class WalletPresenter extends BasePresenter<IWalletView> {
    public WalletPresenter(IWalletView MvpView) {
        super(MvpView);
    }

    /**
     * 充值
     */
    public void createRecord(String walletRechargeMoney, String recordOrderNo) {
        // The amount is sent as the String it arrives in, not parsed into a number, so its format
        // is whatever the caller passes.
        Map<String, Object> param = new HashMap<>();
        param.put("walletRechargeMoney", walletRechargeMoney);
        param.put("recordOrderNo", recordOrderNo);
        RequestBody body = JsonRequestBody.createJsonBody(param);
        MvpView.showProgress("发送中");
        addSubscription(RetrofitApiFactory.getWalletApi().createRecord(body), new SubscriberCallBack<WxPayInfo>() {
            @Override
            protected void onSuccess(WxPayInfo data) {
                // Only the WxPayInfo result is forwarded; the amount and order number are not
                // passed back to the view.
                MvpView.getWxPayInfo(data);
            }

            @Override
            public void onCompleted() {
                MvpView.hideProgress();
            }
        });
    }

    /**
     * 查询充值状态
     */
    public void paymentStatus(String payId) {
        Map<String, Object> param = new HashMap<>();
        param.put("recordOrderNo", payId);
        RequestBody body = JsonRequestBody.createJsonBody(param);
        MvpView.showProgress("发送中");
        // The WXPayResult is forwarded as is, and getPayResult is left to read the payment state
        // from it.
        addSubscription(RetrofitApiFactory.getWalletApi().paymentStatus(body), new SubscriberCallBack<WXPayResult>() {
            @Override
            protected void onSuccess(WXPayResult data) {
                MvpView.getPayResult(data);
            }

            @Override
            public void onCompleted() {
                MvpView.hideProgress();
            }
        });
    }

    /**
     * 查询充值记录
     */
    public void rechargeRecord() {
        // An empty map still produces a request body, so the endpoint receives a body with no
        // fields.
        Map<String, Object> param = new HashMap<>();
        RequestBody body = JsonRequestBody.createJsonBody(param);
        MvpView.showProgress("发送中");
        addSubscription(RetrofitApiFactory.getWalletApi().rechargeRecord(body), new SubscriberCallBack<List<WalletHistoryEntity>>() {
            @Override
            protected void onSuccess(List<WalletHistoryEntity> data) {
                MvpView.getWalletRecord(data);
            }

            @Override
            public void onCompleted() {
                MvpView.hideProgress();
            }
        });
    }

    /**
     * 查询消费记录
     */
    public void saleHisRecord() {
        Map<String, Object> param = new HashMap<>();
        RequestBody body = JsonRequestBody.createJsonBody(param);
        MvpView.showProgress("发送中");
        addSubscription(RetrofitApiFactory.getWalletApi().saleHisRecord(body), new SubscriberCallBack<List<SaleHisEntity>>() {
            @Override
            protected void onSuccess(List<SaleHisEntity> data) {
                MvpView.getSaleRecord(data);
            }

            @Override
            public void onCompleted() {
                MvpView.hideProgress();
            }
        });
    }

    /**
     * 查询钱包金额
     */
    public void walletBalance() {
        Map<String, Object> param = new HashMap<>();
        RequestBody body = JsonRequestBody.createJsonBody(param);
        MvpView.showProgress("发送中");
        // The callbacks are declared in the reverse order here, which has no effect: onSuccess and
        // onCompleted are separate overrides called by the subscriber, not run in source order.
        addSubscription(RetrofitApiFactory.getWalletApi().walletBalance(body), new SubscriberCallBack<UserEntity>() {
            @Override
            public void onCompleted() {
                MvpView.hideProgress();
            }

            @Override
            protected void onSuccess(UserEntity data) {
                // The view method is spelled getWalletBlance and must be called by that name.
                MvpView.getWalletBlance(data);
            }
        });
    }
}
