/*
 * Loads the current user's profile on the splash screen. It shows a progress message, requests
 * user info without a parameter map, passes the UserInfo to the view and hides progress on
 * completion.
 */
package com.zalrevan.presenter.home;

import com.zalrevan.bean.UserInfo;
import com.zalrevan.contract.mine.ISplashView;
import com.zalrevan.data.SubscriberCallBack;
import com.zalrevan.network.api.RetrofitApiFactory;
import com.zalrevan.presenter.BasePresenter;

public class SplashPresenter extends BasePresenter<ISplashView> {
    public SplashPresenter(ISplashView MvpView) {
        super(MvpView);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        MvpView.showProgress("请稍后...");
        addSubscription(RetrofitApiFactory.getMineApi().getUserInfo(), new SubscriberCallBack<UserInfo>() {
            @Override
            protected void onSuccess(UserInfo entity) {
                // The result goes to the view's own getUserInfo, a separate ISplashView method
                // that shares this presenter method's name.
                MvpView.getUserInfo(entity);
            }

            @Override
            public void onCompleted() {
                MvpView.hideProgress();
            }
        });
    }

}
