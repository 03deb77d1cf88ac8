/*
 * Binds the charge-map view to the base presenter and adds no requests of its own.
 */
package com.zalrevan.presenter.home;

import com.zalrevan.contract.home.IChargeMapView;
import com.zalrevan.presenter.BasePresenter;

public class ChargeMapPresenter extends BasePresenter<IChargeMapView> {
    public ChargeMapPresenter(IChargeMapView MvpView) {
        super(MvpView);
    }
}
