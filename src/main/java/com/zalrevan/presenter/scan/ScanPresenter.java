/*
 * Sends a device-authentication request for a scanned charging connector and passes the parsed
 * EquipAuth result back to the view. equipAuth packs its four identifiers into a JSON body, shows
 * a progress message, and registers the call through addSubscription. The success callback
 * forwards the data to the view, and the completion callback hides the progress.
 */
package com.zalrevan.presenter.scan;

import com.zalrevan.bean.EquipAuth;
import com.zalrevan.contract.scan.IScanView;
import com.zalrevan.data.JsonRequestBody;
import com.zalrevan.data.SubscriberCallBack;
import com.zalrevan.network.api.RetrofitApiFactory;
import com.zalrevan.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class ScanPresenter extends BasePresenter<IScanView> {

    public ScanPresenter(IScanView MvpView) {
        super(MvpView);
    }

    public void equipAuth(String OperatorID,
                          String ConnectorID,
                          String equipmentID,
                          String equipmentType){

        // The map keys become the JSON field names sent to the server, so their exact spelling and
        // case must match the endpoint. Note that equipmentID is lower-camel while OperatorID is
        // not.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("OperatorID", OperatorID);
        param.put("ConnectorID", ConnectorID);
        param.put("equipmentID", equipmentID);
        param.put("equipmentType", equipmentType);
        RequestBody body = JsonRequestBody.createJsonBody(param);
        MvpView.showProgress("请求设备认证...");
        addSubscription(RetrofitApiFactory.getScandApi().equipAuth(body), new SubscriberCallBack<EquipAuth>() {
            @Override
            protected void onSuccess(EquipAuth data) {
                MvpView.equipAuthSuccess(data);
            }

            @Override
            public void onCompleted() {
                MvpView.hideProgress();
            }
        });
    }

}
