/*
 * Fetches the car-type data for its view: it shows a progress indicator, subscribes to the mine
 * API's car-type call, hands the returned entity to the view, and hides the indicator when the
 * call completes.
 */
package com.zalrevan.presenter.mine;

import com.zalrevan.bean.CarTypeEntity;
import com.zalrevan.contract.mine.ICarTypeView;
import com.zalrevan.data.SubscriberCallBack;
import com.zalrevan.network.api.RetrofitApiFactory;
import com.zalrevan.presenter.BasePresenter;

public class CarTypePresenter extends BasePresenter<ICarTypeView> {
    public CarTypePresenter(ICarTypeView MvpView) {
        super(MvpView);
    }


    public void getCarType() {
        MvpView.showProgress("请稍后...");
        addSubscription(RetrofitApiFactory.getMineApi().getCarType(),
                new SubscriberCallBack<CarTypeEntity>() {

                    @Override
                    protected void onSuccess(CarTypeEntity entity) {
                        // The entity is passed on as received, with no checks or conversion here.
                        MvpView.getCarType(entity);
                    }

                    @Override
                    public void onCompleted() {
                        MvpView.hideProgress();
                    }
                });
    }
}
