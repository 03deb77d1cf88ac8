/*
 * Backs the detail screen of a charging order with four independent requests: live charge status,
 * stopping the charge, charge progress for a connector, and order details after charging ends.
 * Status and order details use the mine API, while stop and progress use the scand API. Each
 * method builds a JSON body from its arguments, shows the progress indicator, forwards the result
 * to the matching view method in onSuccess, and hides the indicator in onCompleted. The methods
 * share no state, so the view decides when and in what order they run.
 */
package com.zalrevan.presenter.mine;

import com.zalrevan.bean.ChargeStatusEntity;
import com.zalrevan.bean.OrderInfoBean;
import com.zalrevan.bean.ProgressEntity;
import com.zalrevan.bean.StopChargeEntity;
import com.zalrevan.contract.mine.IOrderListingDetailView;
import com.zalrevan.data.JsonRequestBody;
import com.zalrevan.data.SubscriberCallBack;
import com.zalrevan.network.api.RetrofitApiFactory;
import com.zalrevan.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class OrderListingDetailPresenter extends BasePresenter<IOrderListingDetailView> {
    public OrderListingDetailPresenter(IOrderListingDetailView MvpView) {
        super(MvpView);
    }

    /**
     * 充电中订单详情
     *
     * @param StartChargeSeq
     */
    public void getChargeStatus(String StartChargeSeq) {
        MvpView.showProgress("请稍后...");
        Map<String, Object> params = new HashMap<>();
        params.put("StartChargeSeq", StartChargeSeq);
        RequestBody requestBody = JsonRequestBody.createJsonBody(params);
        addSubscription(RetrofitApiFactory.getMineApi().chargeStatus(requestBody),
                new SubscriberCallBack<ChargeStatusEntity>() {

                    @Override
                    protected void onSuccess(ChargeStatusEntity entity) {
                        MvpView.getChargeStatusSuccess(entity);
                    }

                    @Override
                    public void onCompleted() {
                        MvpView.hideProgress();
                    }
                });
    }

    /**
     * The body carries both keys, {"StartChargeSeq": ..., "ConnectorID": ...}; the indicator is
     * shown after the body is built, which does not change the request.
     */
    public void stopCharge(String StartChargeSeq, String ConnectorID) {
        Map<String, Object> params = new HashMap<>();
        params.put("StartChargeSeq", StartChargeSeq);
        params.put("ConnectorID", ConnectorID);
        RequestBody requestBody = JsonRequestBody.createJsonBody(params);
        MvpView.showProgress("请稍后...");
        addSubscription(RetrofitApiFactory.getScandApi().stopCharge(requestBody),
                new SubscriberCallBack<StopChargeEntity>() {
                    @Override
                    protected void onSuccess(StopChargeEntity data) {
                        // The stop result is handed over as received; the view reads from it
                        // whether charging actually stopped.
                        MvpView.stopChargeSuccess(data);
                    }

                    @Override
                    public void onCompleted() {
                        MvpView.hideProgress();
                    }
                });
    }

    /**
     * Only the connector ID is sent, so progress is looked up by connector rather than by charge
     * sequence.
     */
    public void getProgress(String ConnectorID) {
        Map<String, Object> params = new HashMap<>();
        params.put("ConnectorID", ConnectorID);
        RequestBody requestBody = JsonRequestBody.createJsonBody(params);
        MvpView.showProgress("请稍后...");
        addSubscription(RetrofitApiFactory.getScandApi().queryProgress(requestBody),
                new SubscriberCallBack<ProgressEntity>() {
                    @Override
                    protected void onSuccess(ProgressEntity data) {
                        MvpView.getProgress(data);
                    }

                    @Override
                    public void onCompleted() {
                        MvpView.hideProgress();
                    }
                });
    }

    /**
     * 充电结束后订单详情
     *
     * @param StartChargeSeq
     */
    public void getChargeOrderInfo(String StartChargeSeq) {
        // Sends the same one-key body as getChargeStatus but to qOrderInfo, and gets back an
        // OrderInfoBean for the finished order instead of the live status.
        MvpView.showProgress("请稍后...");
        Map<String, Object> params = new HashMap<>();
        params.put("StartChargeSeq", StartChargeSeq);
        RequestBody requestBody = JsonRequestBody.createJsonBody(params);
        addSubscription(RetrofitApiFactory.getMineApi().qOrderInfo(requestBody),
                new SubscriberCallBack<OrderInfoBean>() {

                    @Override
                    protected void onSuccess(OrderInfoBean entity) {
                        MvpView.getOrderInfo(entity);
                    }

                    @Override
                    public void onCompleted() {
                        MvpView.hideProgress();
                    }
                });
    }
}
