/*
 * View contract for an order detail screen, receiving order info, the result of stopping a charge,
 * charging progress and charge status, each through its own callback.
 */
package com.zalrevan.contract.mine;

import com.zalrevan.bean.ChargeStatusEntity;
import com.zalrevan.bean.OrderInfoBean;
import com.zalrevan.bean.ProgressEntity;
import com.zalrevan.bean.StopChargeEntity;
import com.zalrevan.contract.IBaseMvpView;

public interface IOrderListingDetailView extends IBaseMvpView {

    void getOrderInfo(OrderInfoBean orderInfoBean);

    void stopChargeSuccess(StopChargeEntity stopChargeEntity);

    void getProgress(ProgressEntity progressEntity);

    void getChargeStatusSuccess(ChargeStatusEntity chargeStatusEntity);

}
