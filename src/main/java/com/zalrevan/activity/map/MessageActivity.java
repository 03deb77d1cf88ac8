/*
 * Shows the user's messages in a pull-to-refresh list fed by MessagePresenter. A refresh or
 * load-more gesture records which one started in state and asks the presenter for messageInfo. The
 * presenter answers through messageSuccess with the rows and through hideProgress when the request
 * ends. Both callbacks read state to decide whether to replace or append rows and which gesture to
 * finish, so state must be set before each request.
 */
package com.zalrevan.activity.map;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalrevan.R;
import com.zalrevan.adapter.MessageAdapter;
import com.zalrevan.base.BaseMvpActivity;
import com.zalrevan.bean.MessageEntity;
import com.zalrevan.contract.message.IMessageView;
import com.zalrevan.presenter.message.MessagePresenter;
import com.zalrevan.utils.ToastUtil;
import com.zalrevan.widget.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * Message list with pull-to-refresh. Load-more stays off until a response leaves more than one row
 * in the adapter; messageInfo has no pages, so a refresh also marks the list as having no more.
 */
public class MessageActivity extends BaseMvpActivity<MessagePresenter> implements IMessageView {
    /**
     * Static, so every instance of this screen shares it and a new one starts with what the last
     * left; it is -1 until the first gesture.
     */
    private static int state = -1;
    private static int STATE_LOAD_MORE = 1 << 4;
    private static int STATE_PULL_REFRESH = 1 << 5;
    @Bind(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @Bind(R.id.tv_title)
    TextView mTitle;
    MessageAdapter mAdapter;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
    }

    @Override
    protected MessagePresenter createPresenter() {
        // The check keeps a second call from replacing a presenter that is already attached.
        if (mPresenter == null) {
            mPresenter = new MessagePresenter(this);
        }
        return mPresenter;
    }

    @Override
    protected void initUI() {
        mTitle.setText("消息");
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Load-more stays off until hideProgress sees rows, so an empty list cannot start it.
        xRecyclerView.setNoMore(true);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        xRecyclerView.setLoadingMoreProgressStyle(XRecyclerView.ProgressStyle.SemiCircleSpin);
        xRecyclerView.setRefreshProgressStyle(XRecyclerView.ProgressStyle.SemiCircleSpin);
        xRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new MessageAdapter(this);
        xRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickLitener(new MessageAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View itemView, int position) {
                ToastUtil.showShort("sdfdsfdsfddsd");
            }
        });
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                state = STATE_PULL_REFRESH;
                mPresenter.messageInfo();

            }

            @Override
            public void onLoadMore() {
                state = STATE_LOAD_MORE;
                mPresenter.messageInfo();

            }
        });
        xRecyclerView.setRefreshing(true);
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

    /**
     * Overrides the base loading dialog with nothing, so no dialog covers the list during a
     * request.
     */
    @Override
    public void showProgress(String message) {

    }

    @Override
    public void hideProgress() {
        if (state == STATE_PULL_REFRESH) {
            if (xRecyclerView != null) {
                xRecyclerView.refreshComplete();
            }
        } else if (state == STATE_LOAD_MORE) {
            if (xRecyclerView != null) {
                xRecyclerView.loadMoreComplete();
            }
        }
        // getItemCount counts the empty-view row, so an empty reply gives 1 - 1 = 0 and load-more
        // stays off; two messages give 2 - 1 = 1 and turn it on.
        if (mAdapter.getItemCount() - 1 > 0) {
            xRecyclerView.setLoadingMoreEnabled(true);
        } else {
            xRecyclerView.setLoadingMoreEnabled(false);
        }
    }

    @Override
    public void messageSuccess(List<MessageEntity> mListInfo) {
        if (state == STATE_PULL_REFRESH) {
            // Reset to 1 here, so after the increment below a refresh leaves page at 2.
            page = 1;
            mAdapter.setData(mListInfo);
            xRecyclerView.refreshComplete();
            xRecyclerView.setNoMore(true);
        } else if (state == STATE_LOAD_MORE) {
            // While the empty view shows, getItemCount() is 1 but no items are held; insert clamps
            // the position to the end, so the rows still append.
            mAdapter.insert(mAdapter.getItemCount(), mListInfo);
        } else if (xRecyclerView != null) {
            xRecyclerView.setNoMore(true);
        }
        page++;
    }
}
