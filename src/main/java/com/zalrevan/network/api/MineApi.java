package com.zalrevan.network.api;

import com.zalrevan.bean.CarTypeEntity;
import com.zalrevan.bean.ChargeStatusEntity;
import com.zalrevan.bean.CodeEntity;
import com.zalrevan.bean.LoginInfo;
import com.zalrevan.bean.OrderEntity;
import com.zalrevan.bean.OrderInfoBean;
import com.zalrevan.bean.OrderListingEntity;
import com.zalrevan.bean.UserEntity;
import com.zalrevan.bean.UserInfo;
import com.zalrevan.data.BaseData;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

//我的模块
public interface MineApi {
    //登录
    @POST("/electric-pile/app/login")
    Observable<BaseData<LoginInfo>> toLogin(@Body RequestBody body);

    //通过UserID获取用户基本信息
    @POST("shop/user/user/toLogin")
    Observable<BaseData<UserEntity>> getUserById(@Body RequestBody body);

    //注册
    @POST("/electric-pile/app/register")
    Observable<BaseData> register(@Body RequestBody body);

    //找回密码
    @POST("/electric-pile/app/password_back")
    Observable<BaseData> findPwd(@Body RequestBody body);

    //修改密码 updatePwd
    @POST("/electric-pile/app/updatePwd")
    Observable<BaseData> updateUserPwd(@Body RequestBody body);

    //修改用户信息 update
    @POST("/electric-pile/app/user/update")
    Observable<BaseData> updateUserInfo(@Body RequestBody body);

    //获取短信验证码
    @POST("/electric-pile/sms/code")
    Observable<BaseData<CodeEntity>> getCode(@Body RequestBody body);

    //获取车型
    @GET("/electric-pile/sys/dict/queryBrandModelList")
    Observable<BaseData<CarTypeEntity>> getCarType();

    //获取个人信息
    @POST("/electric-pile/app/user/getUserInfo")
    Observable<BaseData<UserInfo>> getUserInfo();

    //获取充电订单详情的充电状态
    @POST("/electric-pile/shevcs/v1.0/query_equip_charge_status")
    Observable<BaseData<ChargeStatusEntity>> chargeStatus(@Body RequestBody body);

    //查询充电订单
    @POST("/electric-pile/shevcs/v1.0/charge_order_info")
    Observable<BaseData<OrderEntity>> orderList(@Body RequestBody body);

    //退出
    @POST("/electric-pile/app/logout")
    Observable<BaseData> logout();

    //意见反馈保存信息 添加保存我的建议
    @POST("/electric-pile/app/userbbs/savebbs")
    Observable<BaseData> suggest(@Body RequestBody body);

    //充电订单详情 查看充电进度（刷新）
    @POST("/electric-pile/shevcs/v1.0/query_order_info")
    Observable<BaseData<OrderInfoBean>> qOrderInfo(@Body RequestBody body);

    //我的充电列表
    @POST("/electric-pile/shevcs/v1.0/start_charge_list")
    Observable<BaseData<OrderListingEntity>> orderListing(@Body RequestBody body);
}
