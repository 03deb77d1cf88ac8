/*
 * Shows the sale history in a pull-to-refresh list. initUI sets up the XRecyclerView with a
 * SaleHisAdapter, shows the refresh header and calls WalletPresenter.saleHisRecord. Results come
 * back through iView: getSaleRecord loads them into the adapter, and hideProgress ends the
 * animation and turns load-more on or off. The shared state flag, set in onRefresh, decides in
 * both callbacks whether a response replaces or extends the list.
 */
package com.zalrevan.activity.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalrevan.R;
import com.zalrevan.adapter.SaleHisAdapter;
import com.zalrevan.base.BaseMvpActivity;
import com.zalrevan.bean.SaleHisEntity;
import com.zalrevan.bean.UserEntity;
import com.zalrevan.bean.WXPayResult;
import com.zalrevan.bean.WalletHistoryEntity;
import com.zalrevan.bean.WxPayInfo;
import com.zalrevan.contract.mine.IWalletView;
import com.zalrevan.presenter.home.WalletPresenter;
import com.zalrevan.utils.ScreenUtils;
import com.zalrevan.widget.RecycleViewDivider;
import com.zalrevan.widget.xrecyclerview.XRecyclerView;

import java.util.List;

public class SaleHistoryActivity extends BaseMvpActivity<WalletPresenter> {
    @Bind(R.id.tv_title)
    TextView mTitle;
    @Bind(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    private SaleHisAdapter mAdapter;
    /**
     * As a static field, state is common to all instances of this activity and survives after one
     * is closed. At -1, no refresh or load-more has been requested yet.
     */
    private static int state = -1;
    private static int STATE_LOAD_MORE = 16;
    private static int STATE_PULL_REFRESH = 32;

    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find);
    }

    @OnClick(R.id.tv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected WalletPresenter createPresenter() {
        if (mPresenter == null) {
            // Because iView is initialized with the instance, it is ready here. The presenter is
            // built only on the first call and returned as is afterwards.
            mPresenter = new WalletPresenter(iView);
        }
        return mPresenter;
    }

    @Override
    protected void initUI() {
        mTitle.setText("消费记录");

        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // These values are set before the request so the answer in getSaleRecord replaces
                // the current rows rather than being added after them.
                page = 1;
                state = STATE_PULL_REFRESH;
                mPresenter.saleHisRecord();

            }

            @Override
            public void onLoadMore() {
            }
        });
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, ScreenUtils.dip2px(mActivity, 2), getResources().getColor(R.color.viewfinder_mask)));
        xRecyclerView.setNoMore(true);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        xRecyclerView.setLoadingMoreProgressStyle(XRecyclerView.ProgressStyle.SemiCircleSpin);
        xRecyclerView.setRefreshProgressStyle(XRecyclerView.ProgressStyle.SemiCircleSpin);
        mAdapter = new SaleHisAdapter(this);
        xRecyclerView.setAdapter(mAdapter);
        // The refresh header is shown for the first request, which skips onRefresh, so state is
        // not changed by this path.
        xRecyclerView.setRefreshing(true);
        mPresenter.saleHisRecord();
    }

    IWalletView iView = new IWalletView() {
        @Override
        public void getWxPayInfo(WxPayInfo result) {

        }

        @Override
        public void getWalletBlance(UserEntity result) {

        }

        @Override
        public void getPayResult(WXPayResult result) {

        }

        @Override
        public void getWalletRecord(List<WalletHistoryEntity> result) {

        }

        @Override
        public void getSaleRecord(List<SaleHisEntity> result) {
            // After a refresh, state 32 replaces the rows, and page goes from 1 to 2. In state -1
            // the rows are not passed to the adapter, and the list is only flagged as having no
            // more items.
            if (state == STATE_PULL_REFRESH) {
                page = 1;
                mAdapter.setData(result);
            } else if (state == STATE_LOAD_MORE) {
                mAdapter.insert(mAdapter.getItemCount(), result);
            } else {
                if (xRecyclerView != null) {
                    xRecyclerView.setNoMore(true);
                }
            }
            page++;
        }

        @Override
        public void showProgress(String message) {

        }

        @Override
        public void hideProgress() {
            // Only the animation matching the current state is completed. At -1, neither is
            // called.
            if (state == STATE_PULL_REFRESH) {
                if (xRecyclerView != null) {
                    xRecyclerView.refreshComplete();
                }
            } else if (state == STATE_LOAD_MORE) {
                if (xRecyclerView != null) {
                    xRecyclerView.loadMoreComplete();
                }
            }
            // An item count of 2 or more enables load-more. A count of 1 gives 1 - 1 = 0, which
            // fails the first test, so the else branch disables it.
            if (mAdapter.getItemCount() - 1 > 0) {
                if (xRecyclerView != null) {
                    xRecyclerView.setLoadingMoreEnabled(true);// 滑到底部可以继续加载更多
                }
            } else if (mAdapter.getItemCount() - 1 <= 0) {
                if (xRecyclerView != null) {
                    xRecyclerView.setLoadingMoreEnabled(false);
                }
            }

        }
    };
}
