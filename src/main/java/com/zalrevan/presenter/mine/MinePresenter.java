/*
 * Drives the personal-centre view with three requests: loading the user's profile, sending a
 * suggestion message and logging out. Each method shows a progress indicator, subscribes a
 * callback to the matching mine API call through addSubscription, reports success to the view, and
 * hides the indicator in onCompleted. Only getUserInfo keeps a result beyond the view, storing the
 * profile in AppManager.
 */
package com.zalrevan.presenter.mine;

import com.zalrevan.bean.UserInfo;
import com.zalrevan.contract.mine.IMineView;
import com.zalrevan.data.JsonRequestBody;
import com.zalrevan.data.SubscriberCallBack;
import com.zalrevan.data_manager.AppManager;
import com.zalrevan.network.api.RetrofitApiFactory;
import com.zalrevan.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class MinePresenter extends BasePresenter<IMineView> {
    public MinePresenter(IMineView MvpView) {
        super(MvpView);
    }

    /**
     * 获取个人信息
     */
    public void getUserInfo() {
        MvpView.showProgress("请稍后...");
        addSubscription(RetrofitApiFactory.getMineApi().getUserInfo(),
                new SubscriberCallBack<UserInfo>() {

                    @Override
                    protected void onSuccess(UserInfo entity) {
                        // Stored before the view is told, so anything the view does in getUserInfo
                        // can already read the new profile from AppManager.
                        AppManager.putUserInfo(entity);
                        MvpView.getUserInfo(entity);
                    }

                    @Override
                    public void onCompleted() {
                        MvpView.hideProgress();
                    }
                });
    }

    /**
     * 意见建议
     *
     * @param message
     */
    public void suggest(String message) {
        MvpView.showProgress("请稍后...");
        // The body is a JSON object with the single key "message"; the text is sent as given, with
        // no empty check here.
        Map<String, Object> params = new HashMap<>();
        params.put("message", message);
        RequestBody requestBody = JsonRequestBody.createJsonBody(params);
        addSubscription(RetrofitApiFactory.getMineApi().suggest(requestBody),
                new SubscriberCallBack<String>() {

                    @Override
                    protected void onSuccess(String msg) {
                        // The server's reply string is ignored; the view always gets the same
                        // fixed confirmation text.
                        MvpView.submitSuccess("提交成功");
                    }

                    @Override
                    public void onCompleted() {
                        MvpView.hideProgress();
                    }
                });
    }

    /**
     * 退出
     */
    public void logout() {
        MvpView.showProgress("请稍后...");
        addSubscription(RetrofitApiFactory.getMineApi().logout(),
                new SubscriberCallBack<String>() {

                    @Override
                    protected void onSuccess(String str) {
                        // The returned string is discarded and no local state is cleared here; the
                        // view is only told the logout succeeded.
                        MvpView.logoutSuccess("安全退出");
                    }

                    @Override
                    public void onCompleted() {
                        MvpView.hideProgress();
                    }
                });
    }

}
