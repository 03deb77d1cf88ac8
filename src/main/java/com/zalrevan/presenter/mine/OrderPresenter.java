/*
 * Binds an order view to the base presenter and adds no requests or state of its own.
 */
package com.zalrevan.presenter.mine;

import com.zalrevan.contract.mine.IOrderView;
import com.zalrevan.presenter.BasePresenter;

public class OrderPresenter extends BasePresenter<IOrderView> {

    public OrderPresenter(IOrderView MvpView) {
        super(MvpView);
    }
}
