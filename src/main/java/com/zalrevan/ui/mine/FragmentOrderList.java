/*
 * Shows a pull-to-refresh list of orders loaded through OrderListPresenter, and opens a detail
 * screen when a row is tapped. initUI sets up the XRecyclerView and adapter, attaches a listener
 * whose onRefresh and onLoadMore ask the presenter for pages of ten, and then starts a refresh.
 * The presenter replies through orderSuccess, which fills or extends the adapter. It also calls
 * showProgress and hideProgress, which drive the loading dialog and end the list's refresh or
 * load-more animation. Both orderSuccess and hideProgress branch on the static state field, so it
 * must be set before each request.
 */
package com.zalrevan.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zalrevan.MApplication;
import com.zalrevan.R;
import com.zalrevan.base.BaseMvpFragment;
import com.zalrevan.contract.mine.IOrderListView;
import com.zalrevan.data.entity.OrderEntity;
import com.zalrevan.presenter.mine.OrderListPresenter;
import com.zalrevan.ui.mine.adapter.OrderListAdapter;
import com.zalrevan.ui.mine.adapter.OrderListingAdapter;
import com.zalrevan.widget.MLoadingDialog;
import com.dorrotix.libs.utils.JumpUtil;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FragmentOrderList extends BaseMvpFragment<OrderListPresenter> implements IOrderListView {
    /**
     * Kind of request pending, -1 until the first refresh or load-more; because it is static,
     * every instance of this fragment shares one value.
     */
    private static int state = -1;
    /**
     * Flag values 16 and 32; they are only compared for equality with state, so they just need to
     * differ from each other and from -1.
     */
    private static int STATE_LOAD_MORE = 1 << 4;
    private static int STATE_PULL_REFRESH = 1 << 5;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    OrderListAdapter mAdapter;
    /**
     * Next page to request; onRefresh resets it to 1 and each orderSuccess increments it, so after
     * a refresh the following load-more asks for page 2.
     */
    private int page = 1;
    @Override
    protected OrderListPresenter createPresenter() {
        // Reuses an existing presenter, so repeated calls return the same instance.
        if (mPresenter == null) {
            mPresenter = new OrderListPresenter(this);
        }
        return mPresenter;
    }

    public static  Fragment newInstance() {
        FragmentOrderList fragment = new FragmentOrderList();
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_orderlist, container, false);
        return view;
    }

    @Override
    protected void initUI() {
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list starts with load-more off and the footer in its no-more state, so until
        // something enables it only pull-to-refresh fetches data.
        xRecyclerView.setNoMore(true);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        xRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallPulse);
        xRecyclerView.setRefreshProgressStyle(ProgressStyle.BallPulse);
        xRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mAdapter = new OrderListAdapter(getActivity());
        xRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickLitener(new OrderListingAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // One position indexes both the adapter and that row's list, because orderSuccess
                // gives every row the same full list; tapping row 2 sends the third order's
                // startchargeseq.
                bundle.putString("startchargeseq", mAdapter.getItem(position).getList().get(position).getStartchargeseq());
                Log.d(TAG, mAdapter.getItem(position).getList().get(position).getStartchargeseq() + "-----------------------");
                JumpUtil.overlay(MApplication.context(), OrderListDetailActivity.class,bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts paging from page 1, with ten orders per page.
                page = 1;
                state = STATE_PULL_REFRESH;
                mPresenter.orderList(page, 10);
            }

            @Override
            public void onLoadMore() {
                // Requests the current page without changing it; orderSuccess advances the page
                // once the data arrives.
                state = STATE_LOAD_MORE;
                mPresenter.orderList(page, 10);
            }
        });
        // Comes after setLoadingListener, so a refresh started here has a listener to call.
        xRecyclerView.setRefreshing(true);
    }

    @Override
    public void orderSuccess(OrderEntity orderEntity) {
        // Makes one adapter row per returned order, and each row holds the whole list; a response
        // of 3 orders yields 3 rows sharing that list.
        List<OrderEntity> elist = new ArrayList<OrderEntity>();
        for (int i = 0; i < orderEntity.getList().size(); i++) {
            OrderEntity row = new OrderEntity();
            row.setList(orderEntity.getList());
            elist.add(row);
        }
        // A refresh replaces the adapter data and a load-more appends at the end; with no pending
        // request kind, the list is only marked as having no more.
        if (state == STATE_PULL_REFRESH) {
            page = 1;
            mAdapter.setData(elist);
        } else if (state == STATE_LOAD_MORE) {
            mAdapter.insert(mAdapter.getItemCount(), elist);
        } else if (xRecyclerView != null) {
            xRecyclerView.setNoMore(true);
        }
        // Runs after every branch, so the page-1 refresh leaves page at 2.
        page++;
    }

    @Override
    public void showProgress(String message) {
        MLoadingDialog.show(getActivity(), message);
    }

    @Override
    public void hideProgress() {
        MLoadingDialog.dismiss();
        // Ends whichever spinner the pending request started; the null checks cover a call after
        // unbind has cleared xRecyclerView.
        if (state == STATE_PULL_REFRESH) {
            if (xRecyclerView != null) {
                xRecyclerView.refreshComplete();
            }
        } else if (state == STATE_LOAD_MORE) {
            if (xRecyclerView != null) {
                xRecyclerView.loadMoreComplete();
            }
        }
        // With zero or one item (a count of 1 gives 0), load-more is switched off.
        if (mAdapter.getItemCount() - 1 <= 0) {
            xRecyclerView.setLoadingMoreEnabled(false);
        }
    }
}
