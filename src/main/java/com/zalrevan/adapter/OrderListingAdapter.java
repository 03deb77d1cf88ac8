/*
 * Shows charging orders in a RecyclerView, with view type 1 as an empty placeholder row and every
 * other view type as an order row. onCreateViewHolder picks the layout by view type.
 * onBindViewHolder fills order rows from the first element of each entity's inner list. When a
 * listener has been set, it also wires click and long-click to that listener. The listener is read
 * during binding, so rows bound before setOnItemClickLitener is called get no listeners until they
 * are bound again.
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
import com.zalrevan.bean.OrderListingEntity;

public class OrderListingAdapter extends  AbstractRecyclerViewAdapter<OrderListingEntity>{

    public OrderListingAdapter(Context context) {
        super(context);
    }

    /**
     * Null until setOnItemClickLitener is called; while null, bound rows get no click handling.
     */
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Both callbacks receive the row view and the adapter position captured when the row was
     * bound.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);

    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type 1 is the empty placeholder
        if (viewType == 1) {
            // attachToRoot is false so the RecyclerView attaches the view itself while the parent
            // still supplies layout params.
            View view = getInflater().inflate(R.layout.layout_empty_view, parent, false);
            return new EmptyViewHolder(view);
        } else {
            View view = getInflater().inflate(R.layout.order_list_item, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Placeholder holders fail this check and are left as inflated.
        if (holder instanceof ViewHolder) {
            final ViewHolder vHolder = (ViewHolder) holder;
            // Each field comes from the entity's inner list, which holds just this row's order.
            OrderListingEntity entity = getItem(position);
            // get(0) needs a non-empty inner list; an empty list throws IndexOutOfBoundsException
            // and stops the bind.
            vHolder.tvOrderid.setText("订单号："+entity.getList().get(0).getStartchargeseq());
            vHolder.mStartTime.setText("创建时间："+entity.getList().get(0).getCreateTime());
            vHolder.mEndTime.setText("更新时间："+entity.getList().get(0).getUpdateTime());

            vHolder.mTotlePower.setText("设备id："+entity.getList().get(0).getConnectorid());
            // The money view is hidden but still given its text, so showing it needs only a
            // visibility change.
            vHolder.mTotleMoney.setVisibility(View.GONE);
            vHolder.mTotleMoney.setText("充电id："+entity.getList().get(0).getChargeId());
            vHolder.mPayStatus.setText("充电状态："+"正在充电");
            //条目点击事件
            if (mOnItemClickLitener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the position from bind time, not the holder's current position
                        // at click time.
                        mOnItemClickLitener.onItemClick(vHolder.itemView, position);
                    }
                });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickLitener.onItemLongClick(vHolder.itemView, position);

                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });

        }
    }
}
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind((R.id.tv_start_time))
        TextView mStartTime;
        @Bind((R.id.tv_end_time))
        TextView mEndTime;
        @Bind((R.id.tv_totalpower))
        TextView mTotlePower;
        @Bind((R.id.tv_totalmoney))
        TextView mTotleMoney;
        @Bind((R.id.tv_paystatus))
        TextView mPayStatus;
        @Bind((R.id.tv_orderid))
        TextView tvOrderid;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
