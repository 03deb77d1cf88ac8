/*
 * Sends the user's mobile number and password to the login endpoint and reports the result to the
 * login view. The view shows a progress message before the request is subscribed, receives the
 * returned LoginInfo on success, and hides the progress in onCompleted.
 */
package com.zalrevan.presenter;

import com.zalrevan.bean.LoginInfo;
import com.zalrevan.contract.ILoginView;
import com.zalrevan.data.JsonRequestBody;
import com.zalrevan.data.SubscriberCallBack;
import com.zalrevan.network.api.RetrofitApiFactory;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class LoginPresenter extends BasePresenter<ILoginView> {
    public LoginPresenter(ILoginView MvpView) {
        super(MvpView);
    }

    /**
     * Both values go into the body as given, with no check for null or empty input.
     */
    public void Login(String mobile, String password) {
        Map<String, Object> param = new HashMap<>();
        param.put("password", password);
        param.put("mobile", mobile);
        RequestBody body = JsonRequestBody.createJsonBody(param);
        MvpView.showProgress("登录中...");
        addSubscription(RetrofitApiFactory.getMineApi().toLogin(body), new SubscriberCallBack<LoginInfo>() {
            @Override
            protected void onSuccess(LoginInfo user) {
                MvpView.loginSuccess(user);
            }

            @Override
            public void onCompleted() {
                MvpView.hideProgress();
            }
        });
    }

}
