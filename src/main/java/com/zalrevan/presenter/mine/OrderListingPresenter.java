/*
 * Requests one page of order listings: orderListing sends the page number and page size as a JSON
 * body to the mine API's order-listing call and passes the OrderListingEntity it gets back to the
 * view, with progress shown first and hidden on completion.
 */
package com.zalrevan.presenter.mine;

import com.zalrevan.bean.OrderListingEntity;
import com.zalrevan.contract.mine.IOrderListingView;
import com.zalrevan.data.JsonRequestBody;
import com.zalrevan.data.SubscriberCallBack;
import com.zalrevan.network.api.RetrofitApiFactory;
import com.zalrevan.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class OrderListingPresenter extends BasePresenter<IOrderListingView> {
    public OrderListingPresenter(IOrderListingView MvpView) {
        super(MvpView);
    }
    /**
     * Both ints go into the body unchecked, e.g. orderListing(1, 20) sends {"PageNo": 1,
     * "PageSize": 20}; the caller keeps track of which page to ask for next.
     */
    public void orderListing(int PageNo, int PageSize) {
        MvpView.showProgress("请稍后...");
        Map<String, Object> params = new HashMap<>();
        params.put("PageNo", PageNo);
        params.put("PageSize", PageSize);
        RequestBody requestBody = JsonRequestBody.createJsonBody(params);
        addSubscription(RetrofitApiFactory.getMineApi().orderListing(requestBody),
                new SubscriberCallBack<OrderListingEntity>() {

                    @Override
                    protected void onSuccess(OrderListingEntity entity) {
                        MvpView.orderListingSuccess(entity);
                    }

                    @Override
                    public void onCompleted() {
                        MvpView.hideProgress();
                    }
                });
    }

}
