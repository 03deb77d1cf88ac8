/*
 * View contract with success messages for requesting a code and for registering.
 */
package com.zalrevan.contract.mine;

import com.zalrevan.contract.IBaseMvpView;

public interface IRegisterView extends IBaseMvpView {

    void getCodeSuccess(String msg);

    void registerSuccess(String msg);
}
