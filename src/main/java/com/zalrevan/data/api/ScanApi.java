/*
 * Declares the three Retrofit POST calls of a charging session: equipment authorisation, start and
 * stop. Each posts a caller-built RequestBody and yields an Observable of BaseData holding
 * EquipAuth, StartChargeEntity or StopChargeEntity.
 */
package com.zalrevan.data.api;

import com.zalrevan.data.BaseData;
import com.zalrevan.data.entity.EquipAuth;
import com.zalrevan.data.entity.StartChargeEntity;
import com.zalrevan.data.entity.StopChargeEntity;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ScanApi {

    /**
     * 业务鉴权
     */
    @POST("/electric-pile/shevcs/v1.0/query_equip_auth_policy")
    Observable<BaseData<EquipAuth>> equipAuth(@Body RequestBody requestBody);


    /**
     *开始充电
     */
    @POST("/electric-pile/shevcs/v1.0/query_start_charge")
    Observable<BaseData<StartChargeEntity>> startCharge(@Body RequestBody requestBody);

    /**
     * 停止充电
     */
    @POST("/electric-pile/shevcs/v1.0/query_stop_charge")
    Observable<BaseData<StopChargeEntity>> stopCharge(@Body RequestBody requestBody);
}
