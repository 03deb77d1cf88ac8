/*
 * View contract that receives UserInfo, and a message after an update succeeds.
 */
package com.zalrevan.contract.mine;

import com.zalrevan.bean.UserInfo;
import com.zalrevan.contract.IBaseMvpView;

public interface IUserInfoView extends IBaseMvpView {
    void getUserInfo(UserInfo userInfo);

    void updateSuccess(String msg);
}
