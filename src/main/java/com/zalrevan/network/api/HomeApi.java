/*
 * Retrofit declarations for home-screen data: tweets, recommended goods as a page of GoodEntity,
 * and carousel banners as a list of BannerEntity. Each call POSTs a caller-supplied RequestBody.
 * Every path starts with a slash, so Retrofit resolves it from the host root of the base URL.
 */
package com.zalrevan.network.api;

import com.zalrevan.bean.BannerEntity;
import com.zalrevan.bean.GoodEntity;
import com.zalrevan.bean.TweetBean;
import com.zalrevan.data.BaseData;
import com.zalrevan.data.PageEntity;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface HomeApi {
    // 查询推文
    @POST("/electric-pile/app/query_tweet")
    Observable<BaseData<TweetBean>> queryTweet(@Body RequestBody body);

    // 商品推荐
    @POST("/goods/recommend")
    Observable<BaseData<PageEntity<GoodEntity>>> recommend(@Body RequestBody body);

    // 首页广告位banner
    @POST("/electric-pile/app/query_carousel")
    Observable<BaseData<List<BannerEntity>>> banner(@Body RequestBody body);

}
