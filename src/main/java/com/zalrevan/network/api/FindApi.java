/*
 * Retrofit declarations for station lookups: station info, station status, favoriting a station
 * and listing favorited stations. Each call POSTs a caller-built OkHttp RequestBody and returns an
 * RxJava Observable of BaseData, sending nothing until subscribed. The favorite call leaves
 * BaseData raw, so its payload is untyped.
 */
package com.zalrevan.network.api;

import com.zalrevan.bean.StationInfoEntity2;
import com.zalrevan.bean.StationStatusEntity;
import com.zalrevan.data.BaseData;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface FindApi {
    // 查询 门店
    @POST("/electric-pile/shevcs/v1.0/query_stations_info2")
    Observable<BaseData<StationInfoEntity2>> stationInfo(@Body RequestBody body);

    // 获取查询门店状态
    @POST("/electric-pile/shevcs/v1.0/query_station_status")
    Observable<BaseData<StationStatusEntity>> stationStatus(@Body RequestBody body);

    // 收藏门店
    @POST("/electric-pile/app/userfavorites/favorite")
    Observable<BaseData> collection(@Body RequestBody body);

    // 我收藏的门店
    @POST("/electric-pile/shevcs/v1.0/query_favorite_stations_info")
    Observable<BaseData<StationInfoEntity2>> myCollection(@Body RequestBody body);
}
