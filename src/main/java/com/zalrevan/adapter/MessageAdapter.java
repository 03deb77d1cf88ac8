/*
 * Creates a row or the placeholder for each view type. For message rows, it fills the title and
 * content from the entity at that position and attaches the click callback.
 */
package com.zalrevan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalrevan.R;
import com.zalrevan.base.AbstractRecyclerViewAdapter;
import com.zalrevan.bean.MessageEntity;

/**
 * Message rows show a title and its content. View type 1 rows are the empty placeholder and get
 * no binding.
 */
public class MessageAdapter extends AbstractRecyclerViewAdapter<MessageEntity> {

    /**
     * Stays null until setOnItemClickLitener is called; rows bound while it is null get no click
     * handler.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public MessageAdapter(Context context) {
        super(context);
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type 1 is the empty placeholder
        if (viewType == 1) {
            View view = getInflater().inflate(R.layout.layout_empty_view, parent, false);
            return new EmptyViewHolder(view);
        } else {
            View view = getInflater().inflate(R.layout.item_message_layout, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Placeholder holders are skipped, so getItem is never called for them.
        if (holder instanceof ViewHolder) {
            MessageEntity entity = getItem(position);
            ((ViewHolder) holder).tvMessageTitle.setText(entity.getTitle());
            ((ViewHolder) holder).tvMessageContent.setText(entity.getContent());
            // The listener is read at bind time, so setting it later only affects rows bound after
            // that.
            if (mOnItemClickLitener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the whole row view and the position given when the row was
                        // bound.
                        mOnItemClickLitener.onItemClick(holder.itemView, position);
                    }
                });
            }
        }
    }

    /**
     * Fields are package-private so MessageAdapter$ViewHolder$$ViewBinder can assign them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_message_title)
        TextView tvMessageTitle;
        @Bind(R.id.tv_message_content)
        TextView tvMessageContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
