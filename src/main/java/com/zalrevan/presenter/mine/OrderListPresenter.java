/*
 * Requests one page of the user's orders: orderList puts the page number and page size into a JSON
 * body, calls the mine API's order-list endpoint, and hands the returned OrderEntity to the view,
 * showing progress first and hiding it on completion.
 */
package com.zalrevan.presenter.mine;

import com.zalrevan.bean.OrderEntity;
import com.zalrevan.contract.mine.IOrderListView;
import com.zalrevan.data.JsonRequestBody;
import com.zalrevan.data.SubscriberCallBack;
import com.zalrevan.network.api.RetrofitApiFactory;
import com.zalrevan.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class OrderListPresenter extends BasePresenter<IOrderListView> {
    public OrderListPresenter(IOrderListView MvpView) {
        super(MvpView);
    }
    /**
     * Both ints are sent unchecked and the caller tracks paging; orderList(2, 10) sends PageNo 2
     * and PageSize 10.
     */
    public void orderList(int PageNo, int PageSize) {
        MvpView.showProgress("请稍后...");
        Map<String, Object> params = new HashMap<>();
        params.put("PageNo", PageNo);
        params.put("PageSize", PageSize);
        RequestBody requestBody = JsonRequestBody.createJsonBody(params);
        addSubscription(RetrofitApiFactory.getMineApi().orderList(requestBody),
                new SubscriberCallBack<OrderEntity>() {

                    @Override
                    protected void onSuccess(OrderEntity entity) {
                        MvpView.orderSuccess(entity);
                    }

                    @Override
                    public void onCompleted() {
                        MvpView.hideProgress();
                    }
                });
    }

}
