/*
 * Loads and saves the user's profile for the edit screen: getUserInfo fetches the profile and
 * passes it to the view, and updateInfo posts the edited niceName, motoType and plateNumber
 * values. Both show a progress indicator, subscribe to a mine API call, report success to the
 * view, and hide the indicator on completion.
 */
package com.zalrevan.presenter.mine;

import com.zalrevan.bean.UserInfo;
import com.zalrevan.contract.mine.IUserInfoView;
import com.zalrevan.data.JsonRequestBody;
import com.zalrevan.data.SubscriberCallBack;
import com.zalrevan.network.api.RetrofitApiFactory;
import com.zalrevan.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class UserInfoPresenter extends BasePresenter<IUserInfoView> {
    public UserInfoPresenter(IUserInfoView MvpView) {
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
                        // Unlike MinePresenter.getUserInfo, the profile is not stored in
                        // AppManager here; only the view receives it.
                        MvpView.getUserInfo(entity);
                    }

                    @Override
                    public void onCompleted() {
                        MvpView.hideProgress();
                    }
                });
    }

    public void updateInfo(String niceName, String motoType, String plateNumber) {
        MvpView.showProgress("请稍后...");
        Map<String, Object> params = new HashMap<>();
        params.put("niceName", niceName);
        params.put("motoType", motoType);
        params.put("plateNumber", plateNumber);
        RequestBody requestBody = JsonRequestBody.createJsonBody(params);
        addSubscription(RetrofitApiFactory.getMineApi().updateUserInfo(requestBody),
                new SubscriberCallBack<String>() {

                    @Override
                    protected void onSuccess(String msg) {
                        // The server's reply text is discarded and the view gets a fixed message;
                        // no fresh profile is loaded afterwards.
                        MvpView.updateSuccess("保存成功");
                    }

                    @Override
                    public void onCompleted() {
                        MvpView.hideProgress();
                    }
                });
    }

}
