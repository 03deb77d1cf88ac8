/*
 * Shows a RecyclerView list of tweet entries, each with a picture, title, subtitle and creation
 * time, and opens the entry's content URL in an H5 screen when its row is tapped. Items and the
 * inflater come from AbstractRecyclerViewAdapter. onCreateViewHolder picks the empty view or the
 * item layout by view type, and onBindViewHolder fills only item holders.
 */
package com.zalrevan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalrevan.IntentUtils;
import com.zalrevan.R;
import com.zalrevan.base.AbstractRecyclerViewAdapter;
import com.zalrevan.bean.TweetBean;
import com.zalrevan.utils.glide.GlideShowImageUtils;

public class HomeAdvsItemAdapter extends AbstractRecyclerViewAdapter<TweetBean.ListBean> {


    public HomeAdvsItemAdapter(Context context) {
        super(context);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // view type 1 is the empty view
        if (viewType == 1) {
            // Inflating against parent without attaching applies the parent's layout params while
            // leaving the attaching to RecyclerView.
            final View view = getInflater().inflate(R.layout.layout_empty_view, parent, false);
            holder = new EmptyViewHolder(view);
        } else {
            final View view = getInflater().inflate(R.layout.item_home_advsitems, parent, false);
            holder = new ViewHolder(view);

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Empty-view holders fail this check, so nothing is bound for them.
        if (holder instanceof ViewHolder) {
            final ViewHolder vHolder = (ViewHolder) holder;
            final TweetBean.ListBean entity = getItem(position);
            // 加载并显示图片
            GlideShowImageUtils.displayNetImage(mContext, entity.getTweetPicture(), vHolder.ivAdvIcon, R.mipmap.ic_home_advs1);
            vHolder.ivAdvTitle.setText(entity.getTweetTitle());//标题
            vHolder.ivAdvContent.setText(entity.getTweetSubhead());//内容
            vHolder.ivAdvTime.setText(entity.getCreateTime());//时间
            // A new listener is set on every bind because holders are recycled; the closure holds
            // the entity of this position, so a reused row opens the URL and title it now shows.
            vHolder.llHomeBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.gotoH5Activity(mContext, entity.getContentUrl(), entity.getTweetTitle());
                }
            });
        }

    }

    /**
     * Its fields stay non-private because the matching ViewBinder assigns them directly;
     * ButterKnife.bind in the constructor fills them before any bind call reads them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ll_home_advbg)
        LinearLayout llHomeBg;
        @Bind(R.id.iv_adv_icon)
        ImageView ivAdvIcon;
        @Bind(R.id.iv_adv_title)
        TextView ivAdvTitle;
        @Bind(R.id.iv_adv_content)
        TextView ivAdvContent;
        @Bind(R.id.iv_adv_time)
        TextView ivAdvTime;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
