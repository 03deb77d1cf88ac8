/*
 * View contract with only the inherited progress callbacks.
 */
package com.zalrevan.contract.mine;

import com.zalrevan.contract.IBaseMvpView;

public interface IOrderView extends IBaseMvpView {

}
