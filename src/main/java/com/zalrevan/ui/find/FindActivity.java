/*
 * Shows a paged list of station entries that loads on pull-to-refresh and on scrolling to the end,
 * with each tap opening a detail screen for that entry. Both load listeners call the presenter
 * with the current page and a size of 20, after recording in state which kind of load is pending.
 * The view callbacks then use that state: hideProgress ends the matching animation and decides
 * whether loading more is allowed, and stationInfoSuccess replaces or appends the list and
 * advances the page.
 */
package com.zalrevan.ui.find;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrevan.R;
import com.zalrevan.base.BaseMvpActivity;
import com.zalrevan.contract.find.IFindView;
import com.zalrevan.data.entity.StationInfoEntity;
import com.zalrevan.presenter.find.FindPresenter;
import com.zalrevan.ui.find.adapter.StationInfoAdapter;
import com.dorrotix.libs.utils.JumpUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FindActivity extends BaseMvpActivity<FindPresenter> implements IFindView {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;

    StationInfoAdapter mAdapter;
    /**
     * Next page number to request, starting at 1.
     */
    private int page = 1;
    /**
     * Which load is pending: -1 before any load, otherwise one of the two constants below. Being
     * static, it is shared across instances and keeps its value after this activity closes.
     */
    private static int state = -1;
    private static int STATE_LOAD_MORE = 16;
    private static int STATE_PULL_REFRESH = 32;

    @Override
    protected FindPresenter createPresenter() {
        if (mPresenter == null) {
            mPresenter = new FindPresenter(this);
        }
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.fragment_find);
    }

    @Override
    protected void initUI() {
        mTitle.setText("找桩");
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Loading more stays off until hideProgress sees enough items to turn it on.
        xRecyclerView.setNoMore(true);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        xRecyclerView.setLoadingMoreProgressStyle(0);
        xRecyclerView.setRefreshProgressStyle(0);
        mAdapter = new StationInfoAdapter(this);
        xRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickLitener(new StationInfoAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle mbundle = new Bundle();
                // FindDetailActivity reads both extras by these exact keys, the whole bean and its
                // station id.
                mbundle.putSerializable("stationInfo", mAdapter.getItem(position));
                mbundle.putString("stationId", mAdapter.getItem(position).getStationID());
                JumpUtil.overlay(FindActivity.this, FindDetailActivity.class,mbundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from the first page, so the list is replaced rather than
                // extended.
                page = 1;
                state = STATE_PULL_REFRESH;
                mPresenter.stationInfo("", page, 20);
            }

            @Override
            public void onLoadMore() {
                state = STATE_LOAD_MORE;
                // Requests the page that stationInfoSuccess advanced to after the last load,
                // without resetting it.
                mPresenter.stationInfo("", page, 20);
            }
        });
        // Showing the refresh header calls onRefresh on the listener set above, which makes the
        // first request, so the listener must be set before this line.
        xRecyclerView.setRefreshing(true);
    }

    @OnClick({R.id.tv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public void showProgress(String loadmsg) {

    }

    @Override
    public void hideProgress() {
        if (state == STATE_PULL_REFRESH) {
            if(xRecyclerView!=null){
                xRecyclerView.refreshComplete();
            }
        } else if (state == STATE_LOAD_MORE) {
            if(xRecyclerView!=null){
                xRecyclerView.loadMoreComplete();
            }
        }
        // More than one item turns on loading more: a count of 1 gives 0 and keeps it off, a count
        // of 2 gives 1 and turns it on.
        if (mAdapter.getItemCount() - 1 > 0) {
            xRecyclerView.setLoadingMoreEnabled(true);
        } else {
            xRecyclerView.setLoadingMoreEnabled(false);
        }
    }

    @Override
    public void stationInfoSuccess(StationInfoEntity entity) {
        // A refresh replaces the adapter data; a load-more appends the new entries after the last
        // existing item.
        if (state == STATE_PULL_REFRESH) {
            //刷新成功后重置页数
            page = 1;
            mAdapter.setData(entity.getStationInfos());
        } else if (state == STATE_LOAD_MORE) {
            mAdapter.insert(mAdapter.getItemCount(),entity.getStationInfos());
        }else{
            // Reached only while state is still -1, meaning no load was started from this screen's
            // listeners.
            if(xRecyclerView!=null){
                xRecyclerView.setNoMore(true);
            }
        }
        // Advances after every success: after a refresh page goes from 1 to 2, so the next
        // load-more asks for page 2.
        page++;
    }
}
