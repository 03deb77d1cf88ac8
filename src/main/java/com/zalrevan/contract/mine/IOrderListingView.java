/*
 * View contract that receives an OrderListingEntity when loading the order listing succeeds.
 */
package com.zalrevan.contract.mine;

import com.zalrevan.bean.OrderListingEntity;
import com.zalrevan.contract.IBaseMvpView;

public interface IOrderListingView extends IBaseMvpView {

    void orderListingSuccess(OrderListingEntity orderListingEntity);

}
