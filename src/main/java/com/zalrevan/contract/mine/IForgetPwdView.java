/*
 * View contract with one success callback carrying an int id and a message.
 */
package com.zalrevan.contract.mine;

import com.zalrevan.contract.IBaseMvpView;

public interface IForgetPwdView extends IBaseMvpView {
    void Success(int id, String msg);
}
