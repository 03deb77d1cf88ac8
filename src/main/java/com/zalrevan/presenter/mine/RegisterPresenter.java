/*
 * Sends three requests to the mine API (SMS code, register, find password). Each builds a map of
 * fields, turns it into a JSON body, shows a progress message and subscribes through
 * BasePresenter.addSubscription, so the call runs on the io scheduler and its callbacks run on the
 * main thread. On success the view gets a fixed text, and hideProgress is left to onCompleted.
 * Requests still running are dropped when the screen calls detachView.
 */
package com.zalrevan.presenter.mine;

import com.zalrevan.bean.CodeEntity;
import com.zalrevan.contract.mine.IRegisterView;
import com.zalrevan.data.JsonRequestBody;
import com.zalrevan.data.SubscriberCallBack;
import com.zalrevan.network.api.RetrofitApiFactory;
import com.zalrevan.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Sign-up and password reset: SMS code, register, find password. Both register and findPwd report
 * through registerSuccess, which hands phone and password back to the login screen.
 */
public class RegisterPresenter extends BasePresenter<IRegisterView> {
    public RegisterPresenter(IRegisterView MvpView) {
        super(MvpView);
    }

    /**
     * 获取短信验证码
     *
     * @param type 0 for sign-up, 1 for password reset
     */
    public void getCode(String mobile, int type) {
        Map<String, Object> param = new HashMap<>();
        param.put("mobile", mobile);
        // type goes into the JSON body as a number, 0 or 1 as the parameter doc says.
        param.put("type", type);
        RequestBody body = JsonRequestBody.createJsonBody(param);
        MvpView.showProgress("发送中...");
        // The returned CodeEntity is not read; success only passes a fixed confirmation text to
        // the view.
        addSubscription(RetrofitApiFactory.getMineApi().getCode(body), new SubscriberCallBack<CodeEntity>() {
            @Override
            protected void onSuccess(CodeEntity entity) {
                MvpView.getCodeSuccess("验证码已发送");
            }

            @Override
            public void onCompleted() {
                MvpView.hideProgress();
            }
        });
    }

    /**
     * 注册
     */
    public void register(String mobile, String code, String password) {
        Map<String, Object> param = new HashMap<>();
        param.put("mobile", mobile);
        param.put("code", code);
        param.put("password", password);
        RequestBody body = JsonRequestBody.createJsonBody(param);
        MvpView.showProgress("注册中...");
        // The server's message string is ignored; the view always gets the fixed text below.
        addSubscription(RetrofitApiFactory.getMineApi().register(body), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String msg) {
                MvpView.registerSuccess("注册成功");
            }

            @Override
            public void onCompleted() {
                MvpView.hideProgress();
            }
        });
    }

    /**
     * 找回密码: sets a new password with an SMS code of type 1.
     */
    public void findPwd(String mobile, String code, String password) {
        // Same three fields as register; only the endpoint, the progress text and the success text
        // differ.
        Map<String, Object> param = new HashMap<>();
        param.put("mobile", mobile);
        param.put("code", code);
        param.put("password", password);
        RequestBody body = JsonRequestBody.createJsonBody(param);
        MvpView.showProgress("请稍后...");
        addSubscription(RetrofitApiFactory.getMineApi().findPwd(body), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String msg) {
                // A reset reports through the same view callback as a sign-up, with its own text.
                MvpView.registerSuccess("密码重置成功");
            }

            @Override
            public void onCompleted() {
                MvpView.hideProgress();
            }
        });
    }
}
