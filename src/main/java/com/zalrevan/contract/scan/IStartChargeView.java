/*
 * View contract that receives the StartChargeEntity and StopChargeEntity results of starting and
 * stopping a charge.
 */
package com.zalrevan.contract.scan;

import com.zalrevan.bean.StartChargeEntity;
import com.zalrevan.bean.StopChargeEntity;
import com.zalrevan.contract.IBaseMvpView;

public interface IStartChargeView extends IBaseMvpView {

    void startChargeSuccess(StartChargeEntity entity);

    void stopChargeSuccess(StopChargeEntity entity);
}
