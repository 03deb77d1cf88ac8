/*
 * View contract that receives orders as a single OrderEntity result.
 */
package com.zalrevan.contract.mine;

import com.zalrevan.bean.OrderEntity;
import com.zalrevan.contract.IBaseMvpView;

public interface IOrderListView extends IBaseMvpView {

    void orderSuccess(OrderEntity orderEntity);

}
