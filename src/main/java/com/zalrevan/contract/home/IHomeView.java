/*
 * View contract for home content, receiving a list of banner entries and a TweetBean of ad info.
 */
package com.zalrevan.contract.home;

import com.zalrevan.bean.BannerEntity;
import com.zalrevan.bean.TweetBean;
import com.zalrevan.contract.IBaseMvpView;

import java.util.List;

public interface IHomeView extends IBaseMvpView {
    void getBannerAdv(List<BannerEntity> bannerList);

    void getAdsInfo(TweetBean tweetBean);
}
