/*
 * View contract that receives the LoginInfo from a successful login.
 */
package com.zalrevan.contract;

import com.zalrevan.bean.LoginInfo;

public interface ILoginView extends IBaseMvpView {
    void loginSuccess(LoginInfo loginInfo);
}
