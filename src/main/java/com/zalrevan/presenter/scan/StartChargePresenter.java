/*
 * Starts and stops a charging session through the scan API and reports each outcome to the
 * charging view. Both methods follow one pattern: fill a map, turn it into a JSON request body,
 * show a progress message, then register the call with addSubscription. On success the parsed
 * entity goes to the view, and on completion the progress is hidden. stopCharge identifies the
 * session by StartChargeSeq and ConnectorID alone, not by the full set of start parameters.
 */
package com.zalrevan.presenter.scan;

import com.zalrevan.bean.StartChargeEntity;
import com.zalrevan.bean.StopChargeEntity;
import com.zalrevan.contract.scan.IStartChargeView;
import com.zalrevan.data.JsonRequestBody;
import com.zalrevan.data.SubscriberCallBack;
import com.zalrevan.network.api.RetrofitApiFactory;
import com.zalrevan.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class StartChargePresenter extends BasePresenter<IStartChargeView> {

    public StartChargePresenter(IStartChargeView MvpView) {
        super(MvpView);
    }

    public void startCharge(    String OperatorID,
                                String ConnectorID,
                                String equipmentID,
                                String equipmentType,
                                String PChargeType,
                                String PChargeTime,
                                String PChargePower,
                                String PChargeMoney ){

        // Every value goes in as a String, including the P-prefixed type, time, power and money,
        // so any numeric formatting is the caller's job. HashMap accepts null, so a null argument
        // becomes a null entry rather than being dropped here.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("OperatorID", OperatorID);
        param.put("ConnectorID", ConnectorID);
        param.put("equipmentID", equipmentID);
        param.put("equipmentType", equipmentType);
        param.put("PChargeType", PChargeType);
        param.put("PChargeTime", PChargeTime);
        param.put("PChargePower", PChargePower);
        param.put("PChargeMoney", PChargeMoney);
        RequestBody body = JsonRequestBody.createJsonBody(param);
        MvpView.showProgress("请稍后...");
        addSubscription(RetrofitApiFactory.getScandApi().startCharge(body), new SubscriberCallBack<StartChargeEntity>() {
            @Override
            protected void onSuccess(StartChargeEntity data) {
                MvpView.startChargeSuccess(data);
            }

            @Override
            public void onCompleted() {
                MvpView.hideProgress();
            }
        });
    }

    /**
     * Ends a session using only the session sequence and the connector. The progress text and
     * callback shape mirror startCharge.
     */
    public void stopCharge(    String StartChargeSeq,
                                String ConnectorID){

        Map<String, Object> param = new HashMap<String, Object>();
        param.put("StartChargeSeq", StartChargeSeq);
        param.put("ConnectorID", ConnectorID);
        RequestBody body = JsonRequestBody.createJsonBody(param);
        MvpView.showProgress("请稍后...");
        addSubscription(RetrofitApiFactory.getScandApi().stopCharge(body), new SubscriberCallBack<StopChargeEntity>() {
            @Override
            protected void onSuccess(StopChargeEntity data) {
                MvpView.stopChargeSuccess(data);
            }

            @Override
            public void onCompleted() {
                MvpView.hideProgress();
            }
        });
    }

}
