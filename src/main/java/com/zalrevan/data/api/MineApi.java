/*
 * Declares the account and charging-record Retrofit calls: login, password change, registration,
 * SMS code, charge status and order queries. Each posts a caller-built RequestBody and returns an
 * Observable of BaseData, so encoding the request is the caller's job.
 */
package com.zalrevan.data.api;

import com.zalrevan.data.BaseData;
import com.zalrevan.data.entity.ChargeStatusEntity;
import com.zalrevan.data.entity.CodeEntity;
import com.zalrevan.data.entity.LoginInfo;
import com.zalrevan.data.entity.OrderEntity;
import com.zalrevan.data.entity.OrderListingEntity;
import com.zalrevan.data.entity.UserEntity;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface MineApi {

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path. The
     * other paths here start with a slash and resolve from the host root.
     */
    @POST("shop/user/user/toLogin")
    Observable<BaseData<UserEntity>> getUserById(@Body RequestBody requestBody);

    @POST("/electric-pile/app/updatePwd")
    Observable<BaseData<UserEntity>> updateUserPwd(@Body RequestBody requestBody);


    @POST("/electric-pile/app/login")
    Observable<BaseData<LoginInfo>> toLogin(@Body RequestBody requestBody);


    /**
     * Raw BaseData with no type argument, so the reply's payload is not mapped to an entity.
     */
    @POST("/electric-pile/app/register")
    Observable<BaseData> register(@Body RequestBody requestBody);

    @POST("/electric-pile/sms/code")
    Observable<BaseData<CodeEntity>> getCode(@Body RequestBody requestBody);

    @POST("/electric-pile/shevcs/v1.0/query_equip_charge_status")
    Observable<BaseData<ChargeStatusEntity>> chargeStatus(@Body RequestBody requestBody);

    @POST("/electric-pile/shevcs/v1.0/start_charge_list")
    Observable<BaseData<OrderListingEntity>> orderListing(@Body RequestBody requestBody);

    @POST("/electric-pile/shevcs/v1.0/charge_order_info")
    Observable<BaseData<OrderEntity>> orderList(@Body RequestBody requestBody);
}
