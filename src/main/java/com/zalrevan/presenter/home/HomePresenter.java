/*
 * Fetches home-screen content: a list of banner entries and a paged TweetBean result. Each is
 * posted as a request body built from a map and delivered to the home view's getBannerAdv or
 * getAdsInfo. Both callbacks hide the view's progress when the request completes.
 */
package com.zalrevan.presenter.home;

import com.zalrevan.bean.BannerEntity;
import com.zalrevan.bean.TweetBean;
import com.zalrevan.contract.home.IHomeView;
import com.zalrevan.data.JsonRequestBody;
import com.zalrevan.data.SubscriberCallBack;
import com.zalrevan.network.api.RetrofitApiFactory;
import com.zalrevan.presenter.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class HomePresenter extends BasePresenter<IHomeView> {
    public HomePresenter(IHomeView MvpView) {
        super(MvpView);
    }

    public void getBannerList() {
        // The map stays empty, so the banner request carries a body with no fields.
        Map<String, Object> param = new HashMap<>();
        RequestBody body = JsonRequestBody.createJsonBody(param);
        addSubscription(RetrofitApiFactory.getHomeApi().banner(body), new SubscriberCallBack<List<BannerEntity>>() {
            @Override
            protected void onSuccess(List<BannerEntity> bannerList) {
                MvpView.getBannerAdv(bannerList);
            }

            @Override
            public void onCompleted() {
                MvpView.hideProgress();
            }
        });
    }

    public void getGoodsList(int page) {

    }

    /**
     * PageNo and PageSize are passed through unchanged, with no range check here.
     */
    public void queryTweet(int PageNo, int PageSize) {
        Map<String, Object> param = new HashMap<>();
        param.put("PageNo", PageNo);
        param.put("PageSize", PageSize);
        RequestBody body = JsonRequestBody.createJsonBody(param);
        addSubscription(RetrofitApiFactory.getHomeApi().queryTweet(body), new SubscriberCallBack<TweetBean>() {
            @Override
            protected void onSuccess(TweetBean tweetBean) {
                MvpView.getAdsInfo(tweetBean);
            }

            @Override
            public void onCompleted() {
                MvpView.hideProgress();
            }
        });

    }
}
