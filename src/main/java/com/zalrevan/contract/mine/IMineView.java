/*
 * View contract for the user area, receiving user info and success messages for a submit and for a
 * logout.
 */
package com.zalrevan.contract.mine;

import com.zalrevan.bean.UserInfo;
import com.zalrevan.contract.IBaseMvpView;

public interface IMineView extends IBaseMvpView {
    void getUserInfo(UserInfo userInfo);

    void submitSuccess(String msg);

    void logoutSuccess(String msg);
}
