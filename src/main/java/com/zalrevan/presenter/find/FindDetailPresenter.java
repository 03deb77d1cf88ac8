/*
 * Issues three station-detail requests for the detail view: the status of a list of stations,
 * authentication of a charging device, and saving a station to the user's favourites. Each method
 * packs its arguments into a map, turns that map into a request body, shows a progress message and
 * subscribes through addSubscription. Each callback hands the parsed result to a matching view
 * method and hides progress in onCompleted. No state is kept between calls, so they can be issued
 * in any order.
 */
package com.zalrevan.presenter.find;

import com.zalrevan.bean.EquipAuth;
import com.zalrevan.bean.StationStatusEntity;
import com.zalrevan.contract.find.IFindDetailView;
import com.zalrevan.data.JsonRequestBody;
import com.zalrevan.data.SubscriberCallBack;
import com.zalrevan.network.api.RetrofitApiFactory;
import com.zalrevan.presenter.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class FindDetailPresenter extends BasePresenter<IFindDetailView> {
    public FindDetailPresenter(IFindDetailView MvpView) {
        super(MvpView);
    }

    /**
     * 获取场站状态信息
     */
    public void stationStatus(List<String> StationIDs) {
        // The whole list is stored as one value under StationIDs rather than as one map entry per
        // ID.
        MvpView.showProgress("请稍后...");
        Map<String, Object> param = new HashMap<>();
        param.put("StationIDs", StationIDs);
        RequestBody body = JsonRequestBody.createJsonBody(param);
        addSubscription(RetrofitApiFactory.getFindApi().stationStatus(body), new SubscriberCallBack<StationStatusEntity>() {
            @Override
            protected void onSuccess(StationStatusEntity entity) {
                MvpView.stationStatusSuccess(entity);
            }

            @Override
            public void onCompleted() {
                MvpView.hideProgress();
            }
        });
    }


    /**
     * 设备认证
     */
    public void equipAuth(String OperatorID, String ConnectorID, String equipmentID, String equipmentType, String stationType) {
        // stationType is not put in the body; the callback captures it and passes it to
        // equipAuthSuccess alongside the server's result.
        Map<String, Object> param = new HashMap<>();
        param.put("OperatorID", OperatorID);
        param.put("ConnectorID", ConnectorID);
        param.put("equipmentID", equipmentID);
        param.put("equipmentType", equipmentType);
        RequestBody body = JsonRequestBody.createJsonBody(param);
        MvpView.showProgress("请求设备认证...");
        addSubscription(RetrofitApiFactory.getScandApi().equipAuth(body), new SubscriberCallBack<EquipAuth>() {
            @Override
            protected void onSuccess( EquipAuth data) {
                MvpView.equipAuthSuccess(data,stationType);
            }

            @Override
            public void onCompleted() {
                MvpView.hideProgress();
            }
        });
    }
    /**
     *保存收藏
     */
    public void collection(String stationCode) {
        Map<String, Object> param = new HashMap<>();
        param.put("stationCode", stationCode);
        RequestBody body = JsonRequestBody.createJsonBody(param);
        MvpView.showProgress("请稍后...");
        // The endpoint's result is read as a plain String message and handed straight to
        // collectionSuccess.
        addSubscription(RetrofitApiFactory.getFindApi().collection(body), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String  msg) {
                MvpView.collectionSuccess(msg);
            }
            @Override
            public void onCompleted() {
                MvpView.hideProgress();
            }
        });
    }


}
