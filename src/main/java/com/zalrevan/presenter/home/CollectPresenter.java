/*
 * Binds the collect view to the base presenter without adding any requests.
 */
package com.zalrevan.presenter.home;

import com.zalrevan.contract.home.ICollectView;
import com.zalrevan.presenter.BasePresenter;

public class CollectPresenter extends BasePresenter<ICollectView> {
    public CollectPresenter(ICollectView MvpView) {
        super(MvpView);
    }
}
