/*
 * Retrofit declarations for a charging session at a pile. They cover starting and stopping a
 * charge, polling charge progress, and fetching pile details. They also check whether the pile's
 * authorization policy admits the scanning user. Each of the five calls POSTs a caller-built
 * RequestBody and returns an RxJava Observable wrapping BaseData of a typed entity. No request is
 * sent until that Observable is subscribed.
 */
package com.zalrevan.network.api;

import com.zalrevan.bean.EquipAuth;
import com.zalrevan.bean.PileAboutEntity;
import com.zalrevan.bean.ProgressEntity;
import com.zalrevan.bean.StartChargeEntity;
import com.zalrevan.bean.StopChargeEntity;
import com.zalrevan.data.BaseData;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ScanApi {
    //充电开始
    @POST("/electric-pile/shevcs/v1.0/query_start_charge")
    Observable<BaseData<StartChargeEntity>> startCharge(@Body RequestBody body);

    //充电结束
    @POST("/electric-pile/shevcs/v1.0/query_stop_charge")
    Observable<BaseData<StopChargeEntity>> stopCharge(@Body RequestBody body);

    //充电进度查询
    @POST("/electric-pile/shevcs/v1.0/chargeSchedule")
    Observable<BaseData<ProgressEntity>> queryProgress(@Body RequestBody body);

    //查询桩关于信息
    @POST("/electric-pile/shevcs/v1.0/query_pile_about")
    Observable<BaseData<PileAboutEntity>> queryPileAbout(@Body RequestBody body);


    //门店充电 桩是否授权给扫一扫的 用户
    @POST("/electric-pile/shevcs/v1.0/query_equip_auth_policy")
    Observable<BaseData<EquipAuth>> equipAuth(@Body RequestBody body);


}
