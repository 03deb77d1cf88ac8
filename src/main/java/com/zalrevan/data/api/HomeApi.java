/*
 * Declares two Retrofit POST calls, one returning a list of banners and one a page of goods. Each
 * takes a raw RequestBody and answers with a BaseData-wrapped Observable.
 */
package com.zalrevan.data.api;

import com.zalrevan.data.BaseData;
import com.zalrevan.data.PageEntity;
import com.zalrevan.data.entity.BannerEntity;
import com.zalrevan.data.entity.GoodEntity;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface HomeApi {

    @POST("/adv/banner")
    Observable<BaseData<List<BannerEntity>>> banner(@Body RequestBody requestBody);

    /**
     * 推荐商品
     */
    @POST("/goods/recommend")
    Observable<BaseData<PageEntity<GoodEntity>>> recommend(@Body RequestBody requestBody);
}
