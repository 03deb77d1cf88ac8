/*
 * View contract for the splash screen that receives the loaded UserInfo.
 */
package com.zalrevan.contract.mine;

import com.zalrevan.bean.UserInfo;
import com.zalrevan.contract.IBaseMvpView;

public interface ISplashView extends IBaseMvpView {
    void getUserInfo(UserInfo userInfo);
}
