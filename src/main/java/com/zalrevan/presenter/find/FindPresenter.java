/*
 * Loads charging-station lists for the find screen and looks up connector details. stationInfo and
 * myColletion send the same paging and position fields to two different endpoints. The first sorts
 * the returned stations nearest-first around the given position, while the second forwards the
 * favourites unchanged. queryPileAbout sends one connector ID and passes the fee and device-type
 * result to the view.
 */
package com.zalrevan.presenter.find;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.zalrevan.bean.PileAboutEntity;
import com.zalrevan.bean.StationInfoEntity2;
import com.zalrevan.contract.find.IFindView;
import com.zalrevan.data.JsonRequestBody;
import com.zalrevan.data.SubscriberCallBack;
import com.zalrevan.network.api.RetrofitApiFactory;
import com.zalrevan.presenter.BasePresenter;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class FindPresenter extends BasePresenter<IFindView> {
    public FindPresenter(IFindView MvpView) {
        super(MvpView);
    }

    /**
     * 获取场站信息
     */
    public void stationInfo(String LastQueryTime, int PageNo, int PageSize,  double positionLng, double positionLat) {
        MvpView.showProgress("请稍后...");
        // PageNo and PageSize enter the map as boxed Integer values and the coordinates as Double
        // values, while LastQueryTime stays a String.
        Map<String, Object> param = new HashMap<>();
        param.put("LastQueryTime", LastQueryTime);
        param.put("PageNo", PageNo);
        param.put("PageSize", PageSize);
        param.put("positionLng", positionLng);
        param.put("positionLat", positionLat);
        RequestBody body = JsonRequestBody.createJsonBody(param);
        addSubscription(RetrofitApiFactory.getFindApi().stationInfo(body), new SubscriberCallBack<StationInfoEntity2>() {
            @Override
            protected void onSuccess(StationInfoEntity2 entity) {
                final List<StationInfoEntity2.StationInfosBean> list = entity.getStationInfos();
                // A null or empty list skips sorting, but the entity is still handed to the view.
                if (list != null && list.size() > 0) {
                    // 按与当前位置的距离由近到远排序
                    Collections.sort(list, new Comparator<StationInfoEntity2.StationInfosBean>() {
                        @Override
                        public int compare(StationInfoEntity2.StationInfosBean stationInfosBean, StationInfoEntity2.StationInfosBean t1) {
                            // calculateLineDistance gives the distance in metres between the two
                            // points, and dividing by 1000 turns it into kilometres without
                            // changing the order. LatLng takes latitude first, which is why the
                            // arguments run lat, lng.
                            float distance1  =(AMapUtils.calculateLineDistance(new LatLng(stationInfosBean.getStationLat(), stationInfosBean.getStationLng()), new LatLng(positionLat, positionLng))) / 1000.0F;
                            float distance2  =(AMapUtils.calculateLineDistance(new LatLng(t1.getStationLat(), t1.getStationLng()), new LatLng(positionLat, positionLng))) / 1000.0F;
                            // Returns -1 when the first station is nearer, so the sort is
                            // ascending. For stations at 0.5 km and 2.0 km, the test 0.5 < 2.0
                            // gives -1 and puts the 0.5 km station first. Equal distances return
                            // 0, and Collections.sort keeps their original relative order.
                            return   distance1 > distance2 ? 1:distance1 < distance2 ? -1:0;
                        }
                    });
                }
                // Collections.sort reorders in place, so this stores the same list object, now
                // sorted, back on the entity.
                entity.setStationInfos(list);
                // Station search results go to stationInfoSuccess2 and collection results go to
                // collectionSuccess; the two must not be swapped.
                MvpView.stationInfoSuccess2(entity);
            }

            @Override
            public void onCompleted() {
                MvpView.hideProgress();
            }
        });
    }
    /**
     * 获取我的收藏列表信息
     */
    public void myColletion(String LastQueryTime, int PageNo, int PageSize, double positionLng, double positionLat) {
        MvpView.showProgress("请稍后...");
        Map<String, Object> param = new HashMap<>();
        param.put("LastQueryTime", LastQueryTime);
        param.put("PageNo", PageNo);
        param.put("PageSize", PageSize);
        param.put("positionLng", positionLng);
        param.put("positionLat", positionLat);

        RequestBody body = JsonRequestBody.createJsonBody(param);
        // Unlike stationInfo, the favourites result is not sorted here; it keeps the order the
        // server returns.
        addSubscription(RetrofitApiFactory.getFindApi().myCollection(body), new SubscriberCallBack<StationInfoEntity2>() {
            @Override
            protected void onSuccess(StationInfoEntity2 entity) {
                MvpView.collectionSuccess(entity);
            }
            @Override
            public void onCompleted() {
                MvpView.hideProgress();
            }
        });
    }
    /**
     *查询枪信息的费用和设备类型
     */
    public void queryPileAbout(String connectId) {
        // The connector ID is sent under the key ConnectorID, the same key
        // FindDetailPresenter.equipAuth uses.
        Map<String, Object> param = new HashMap<>();
        param.put("ConnectorID", connectId);
        RequestBody body = JsonRequestBody.createJsonBody(param);
        addSubscription(RetrofitApiFactory.getScandApi().queryPileAbout(body), new SubscriberCallBack<PileAboutEntity>() {
            @Override
            protected void onSuccess(PileAboutEntity entity) {
                MvpView.getPileAbout(entity);
            }
            @Override
            public void onCompleted() {
                MvpView.hideProgress();
            }
        });
    }



}
