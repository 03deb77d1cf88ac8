/*
 * Shows a paged list of charging stations with pull-to-refresh and load-more, fetching each page
 * through FindPresenter and opening FindDetailActivity for a tapped row. The loading listener sets
 * state and page before it asks the presenter for data. stationInfoSuccess then replaces or
 * appends rows according to state and advances page, and hideProgress closes the matching
 * indicator. state is static, so every instance of this fragment shares it.
 */
package com.zalrevan.ui.find;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrevan.R;
import com.zalrevan.base.BaseMvpFragment;
import com.zalrevan.contract.find.IFindView;
import com.zalrevan.data.entity.StationInfoEntity;
import com.zalrevan.presenter.find.FindPresenter;
import com.zalrevan.ui.find.adapter.StationInfoAdapter;
import com.dorrotix.libs.utils.JumpUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FindFragment extends BaseMvpFragment<FindPresenter> implements IFindView {
    /**
     * -1 means the listener has not started a request yet; stationInfoSuccess treats that case as
     * no more data.
     */
    private static int state=-1;
    private static int STATE_LOAD_MORE=0x10;
    private static int STATE_PULL_REFRESH=0x20;
    /**
     * The next page to request. A refresh asks for page 1 and its success moves this to 2, so the
     * first load-more asks for page 2 and then moves it to 3.
     */
    private int page=1;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_back)
    TextView mBack;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;

    StationInfoAdapter mAdapter;

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected FindPresenter createPresenter() {
        if(mPresenter==null){
            mPresenter=new FindPresenter(this);
        }
        return mPresenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_find,container,false);
        return view;
    }

    @Override
    protected void initUI() {
        mTitle.setText("找桩");
        mBack.setVisibility(View.GONE);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Load-more starts off, and hideProgress turns it on only once enough rows are present.
        xRecyclerView.setNoMore(true);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        xRecyclerView.setLoadingMoreProgressStyle(0);
        xRecyclerView.setRefreshProgressStyle(0);
        mAdapter = new StationInfoAdapter(getActivity());
        xRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickLitener(new StationInfoAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle=new Bundle();
                // The item is read at click time, and the detail screen gets both the whole
                // station object and its ID, under separate keys.
                bundle.putSerializable("stationInfo",mAdapter.getItem(position));
                bundle.putString("stationId",mAdapter.getItem(position).getStationID());
                JumpUtil.overlay(getActivity(),FindDetailActivity.class,bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page=1;
                state=STATE_PULL_REFRESH;
                // A refresh resets page to 1 before the request, so it always reloads from the
                // first page of 20.
                mPresenter.stationInfo("",page,20);
            }

            @Override
            public void onLoadMore() {
                state=STATE_LOAD_MORE;
                mPresenter.stationInfo("",page,20);
            }
        });
        // Shows the refresh header and starts the first request through the listener set above, so
        // that listener has to be in place before this call.
        xRecyclerView.setRefreshing(true);
    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void hideProgress() {
        // Each touch of xRecyclerView is guarded for null; when it is null, the method returns
        // after the state checks without changing the list.
        if(state==STATE_PULL_REFRESH){
            if (xRecyclerView != null) {
                xRecyclerView.refreshComplete();
            }

        }else if (state==STATE_LOAD_MORE){
            if (xRecyclerView != null) {
                xRecyclerView.loadMoreComplete();
            }
        }
        if (xRecyclerView == null) {
            return;
        }
        // Load-more is enabled only with at least two items: a single item gives 1 - 1 = 0 and
        // keeps it off.
        if(mAdapter.getItemCount()-1>0){
            xRecyclerView.setLoadingMoreEnabled(true);
        }else {
            xRecyclerView.setLoadingMoreEnabled(false);
        }
    }

    @Override
    public void stationInfoSuccess(StationInfoEntity entity) {
        if (state==STATE_PULL_REFRESH){
            page=1;
            mAdapter.setData(entity.getStationInfos());
        }else if(state==STATE_LOAD_MORE){
            mAdapter.insert(mAdapter.getItemCount(),entity.getStationInfos());
        }else {
            if (xRecyclerView != null) {
                xRecyclerView.setNoMore(true);
            }
        }
        // This runs after every response, including the no-more branch.
        page++;
    }
}
