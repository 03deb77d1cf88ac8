package com.zalrevan.network.api;

import com.zalrevan.bean.SaleHisEntity;
import com.zalrevan.bean.UserEntity;
import com.zalrevan.bean.WXPayResult;
import com.zalrevan.bean.WalletHistoryEntity;
import com.zalrevan.bean.WxPayInfo;
import com.zalrevan.data.BaseData;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

//钱包模块
public interface WalletApi {
    //用户余额查询接口
    @POST("/electric-pile/walletController/query_wallet_balance")
    Observable<BaseData<UserEntity>> walletBalance(@Body RequestBody body);

    //创建充值支付记录
    @POST("/electric-pile/walletController/create_wallet_recharge_record")
    Observable<BaseData<WxPayInfo>> createRecord(@Body RequestBody body);

    //钱包充值记录
    @POST("/electric-pile/walletController/query_wallet_recharge_record")
    Observable<BaseData<List<WalletHistoryEntity>>> rechargeRecord(@Body RequestBody body);

    //消费记录查询
    @POST("/electric-pile/walletController/query_wallet_consume_record")
    Observable<BaseData<List<SaleHisEntity>>> saleHisRecord(@Body RequestBody body);

    //充值支付状态查询
    @POST("/electric-pile/walletController/qeury_payment_status")
    Observable<BaseData<WXPayResult>> paymentStatus(@Body RequestBody body);
}
