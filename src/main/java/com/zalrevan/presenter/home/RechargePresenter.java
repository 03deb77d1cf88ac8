/*
 * Presenter for an IRechargeView that adds nothing beyond handing the view to BasePresenter's
 * constructor.
 */
package com.zalrevan.presenter.home;

import com.zalrevan.contract.home.IRechargeView;
import com.zalrevan.presenter.BasePresenter;

public class RechargePresenter extends BasePresenter<IRechargeView> {

    public RechargePresenter(IRechargeView MvpView) {
        super(MvpView);
    }
}
