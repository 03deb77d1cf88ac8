/*
 * Shows charging orders in a paged XRecyclerView, with OrderListingPresenter fetching each page.
 * initUI sets up the list and its click handler, then starts a refresh. The loading listener
 * requests 10 orders per page, and the presenter answers through orderListingSuccess and then
 * hideProgress. The static state field tells those two callbacks whether a pull-refresh or a
 * load-more is in flight, so they replace or append rows and stop the matching spinner. A click
 * copies the chosen order's fields into a Bundle and opens its detail screen.
 */
package com.zalrevan.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.zalrevan.IntentUtils;
import com.zalrevan.R;
import com.zalrevan.activity.me.OrderListingDetailActivity;
import com.zalrevan.adapter.OrderListingAdapter;
import com.zalrevan.base.BaseMvpFragment;
import com.zalrevan.bean.OrderListingEntity;
import com.zalrevan.contract.mine.IOrderListingView;
import com.zalrevan.presenter.mine.OrderListingPresenter;
import com.zalrevan.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：充电订单
 */
public class FragmentOrderListing extends BaseMvpFragment<OrderListingPresenter> implements IOrderListingView {
    @Override
    protected OrderListingPresenter createPresenter() {
        // Reuses an existing presenter and creates one bound to this view only when none is set.
        if (mPresenter == null) mPresenter = new OrderListingPresenter(this);
        return mPresenter;
    }

    /**
     * 刷新状态区分
     */
    private static int state = -1;
    private static int STATE_LOAD_MORE = 0x0010;
    private static int STATE_PULL_REFRESH = 0x0020;

    @Bind(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;

    OrderListingAdapter mAdapter;
    /**
     * Next page to request: a refresh asks for 1 and the result moves it to 2, so the next
     * load-more asks for 2 and leaves 3.
     */
    private int page = 1;

    public static Fragment newInstance() {
        FragmentOrderListing fragment = new FragmentOrderListing();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the inflated view to the fragment host.
        View view = inflater.inflate(R.layout.activity_orderlisting, container, false);
        return view;
    }

    @Override
    protected void initUI() {
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Load-more starts off here; hideProgress turns it on once the list holds two or more items.
        xRecyclerView.setNoMore(true);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        xRecyclerView.setLoadingMoreProgressStyle(XRecyclerView.ProgressStyle.SemiCircleSpin);
        xRecyclerView.setRefreshProgressStyle(XRecyclerView.ProgressStyle.SemiCircleSpin);
        xRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mAdapter = new OrderListingAdapter(getActivity());
        xRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickLitener(new OrderListingAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Every value comes from the clicked entry's own order, the only one in its list.
                bundle.putString("startchargeseq", mAdapter.getItem(position).getList().get
                        (0).getStartchargeseq());
                bundle.putString("createTime", mAdapter.getItem(position).getList().get(0).getCreateTime());
                bundle.putString("updateTime", mAdapter.getItem(position).getList().get(0).getUpdateTime());
                bundle.putString("equipmentid", mAdapter.getItem(position).getList().get(0).
                        getEquipmentid());
                // chargeId goes in as an int, so it must be read back with getInt.
                bundle.putInt("chargeId", mAdapter.getItem(position).getList().get(0).getChargeId());
                bundle.putString("ConnectorID", mAdapter.getItem(position).getList().get(0).getConnectorid());
                IntentUtils.gotoActivity(getActivity(), OrderListingDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resets to the first page before asking, so a refresh reloads from the start.
                page = 1;
                state = STATE_PULL_REFRESH;
                mPresenter.orderListing(page, 10);
            }

            @Override
            public void onLoadMore() {
                state = STATE_LOAD_MORE;
                // Asks for page as the previous result already advanced it.
                mPresenter.orderListing(page, 10);
            }
        });
        // Runs last so the adapter and loading listener are in place when the first refresh
        // starts.
        xRecyclerView.setRefreshing(true);
    }

    @Override
    public void orderListingSuccess(OrderListingEntity orderListingEntity) {
        // Builds one entry per received order, each holding a list of just that order.
        List<OrderListingEntity> lists = new ArrayList<>();
        // An empty result adds no entries, so on a refresh setData then clears the list.
        for (int i = 0; i < orderListingEntity.getList().size(); i++) {
            OrderListingEntity entry = new OrderListingEntity();
            // subList(i, i + 1) is a view over the received list covering only index i; with 3
            // orders, i = 0, 1 and 2 give three entries.
            entry.setList(orderListingEntity.getList().subList(i, i + 1));
            lists.add(entry);
        }
        if (state == STATE_PULL_REFRESH) {
            // Set to 1 again so the page++ below leaves 2 after any refresh.
            page = 1;
            mAdapter.setData(lists);
        } else if (state == STATE_LOAD_MORE) {
            // Inserting at the current item count appends after the last row.
            mAdapter.insert(mAdapter.getItemCount(), lists);
        } else {
            // With no refresh or load-more started, the result is not shown and the list is only
            // marked as having no more.
            if (xRecyclerView != null)
                xRecyclerView.setNoMore(true);
        }
        page++;
    }

    @Override
    public void showProgress(String msg) {
    }

    @Override
    public void hideProgress() {
        // Stops the spinner that matches the request in flight; the null checks cover a view
        // already cleared by the binder's unbind.
        if (state == STATE_PULL_REFRESH) {
            if (xRecyclerView != null)
                xRecyclerView.refreshComplete();
        } else if (state == STATE_LOAD_MORE) {
            if (xRecyclerView != null)
                xRecyclerView.loadMoreComplete();
        }
        // Load-more is on with two or more items and off with 0 or 1.
        if (mAdapter.getItemCount() - 1 > 0) {
            if (xRecyclerView != null) xRecyclerView.setLoadingMoreEnabled(true);
        } else if (mAdapter.getItemCount() - 1 <= 0) {
            if (xRecyclerView != null) xRecyclerView.setLoadingMoreEnabled(false);
        }
    }
}
