/*
 * Loads the status of an order that is still charging: getChargeStatus wraps the charge sequence
 * in a JSON body, posts it to the mine API's charge-status call, and passes the resulting entity
 * to the view, with the progress indicator shown before the request and hidden on completion.
 */
package com.zalrevan.presenter.mine;

import com.zalrevan.bean.ChargeStatusEntity;
import com.zalrevan.contract.mine.IOrderListDetailView;
import com.zalrevan.data.JsonRequestBody;
import com.zalrevan.data.SubscriberCallBack;
import com.zalrevan.network.api.RetrofitApiFactory;
import com.zalrevan.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class OrderListDetailPresenter extends BasePresenter<IOrderListDetailView> {
    public OrderListDetailPresenter(IOrderListDetailView MvpView) {
        super(MvpView);
    }

    /**
     * 充电中订单详情
     * @param StartChargeSeq
     */
    public void getChargeStatus(String StartChargeSeq) {
        MvpView.showProgress("请稍后...");
        Map<String, Object> params = new HashMap<>();
        // The key is sent exactly as written, so the body is {"StartChargeSeq": <seq>}; a null
        // argument is put in the map as is.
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

}
