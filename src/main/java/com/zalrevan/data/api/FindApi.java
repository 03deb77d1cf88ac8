/*
 * Declares two Retrofit POST calls for station data. Retrofit generates the implementation, posts
 * the caller-built RequestBody as it is, and wraps the decoded BaseData reply in an RxJava
 * Observable that sends nothing until it is subscribed.
 */
package com.zalrevan.data.api;

import com.zalrevan.data.BaseData;
import com.zalrevan.data.entity.StationInfoEntity;
import com.zalrevan.data.entity.StationStatusEntity;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface FindApi {

    @POST("/electric-pile/shevcs/v1.0/query_stations_info")
    Observable<BaseData<StationInfoEntity>> stationInfo(@Body RequestBody requestBody);

    @POST("/electric-pile/shevcs/v1.0/query_station_status")
    Observable<BaseData<StationStatusEntity>> stationStatus(@Body RequestBody requestBody);
}
