/*
 * View contract that receives a ChargeStatusEntity when a charge status query succeeds.
 */
package com.zalrevan.contract.mine;

import com.zalrevan.bean.ChargeStatusEntity;
import com.zalrevan.contract.IBaseMvpView;

public interface IOrderListDetailView extends IBaseMvpView {

    void getChargeStatusSuccess(ChargeStatusEntity chargeStatusEntity);

}
