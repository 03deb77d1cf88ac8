/*
 * View contract with a single success callback that takes no arguments.
 */
package com.zalrevan.contract.mine;

import com.zalrevan.contract.IBaseMvpView;

public interface ISetNewPwdView extends IBaseMvpView {
    void Success();
}
