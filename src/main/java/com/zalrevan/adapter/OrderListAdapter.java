/*
 * Shows charging orders in a RecyclerView, each row giving the order number, start and end times,
 * total power and total price, all taken from the first entry of the order's inner list. Items and
 * the inflater come from AbstractRecyclerViewAdapter; view type 1 gets the empty view and any
 * other type an order row. Taps and long presses are forwarded, with the row position, to a
 * listener typed by OrderListingAdapter's interface.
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
import com.zalrevan.bean.OrderEntity;
import com.zalrevan.utils.AmountUtils;

public class OrderListAdapter extends AbstractRecyclerViewAdapter<OrderEntity> {
    /**
     * Typed by OrderListingAdapter's interface, not the one declared at the end of this class, so
     * callers must implement that one.
     */
    private OrderListingAdapter.OnItemClickLitener mOnItemClickLitener;
    public OrderListAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickLitener(OrderListingAdapter.OnItemClickLitener mOnItemClickLitener){
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // view type 1 is the empty view
        if (viewType == 1) {
            final View view = getInflater().inflate(R.layout.layout_empty_view, parent, false);
            holder = new AbstractRecyclerViewAdapter.EmptyViewHolder(view);
        }
        else {
            final View view = getInflater().inflate(R.layout.order_list_item, parent, false);
            holder = new OrderListAdapter.ViewHolder(view);

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof ViewHolder){
            final ViewHolder vHolder = (ViewHolder) holder;
            // Every get(0) below needs a non-empty inner list; an empty one throws
            // IndexOutOfBoundsException.
            final OrderEntity entity = getItem(position);
            // Row text comes from the item's own list, which holds just this row's order.
            vHolder.tvOrderid.setText( "订单号："+entity.getList().get(0).getStartchargeseq());
            vHolder.mStartTime.setText("开始时间："+entity.getList().get(0).getStarttime());
            vHolder.mEndTime.setText("结束时间："+entity.getList().get(0).getEndtime());
            // A connector id starting with "M" hides the power line. Both branches set visibility
            // because a recycled holder may keep the state of its previous row. A null connector
            // id throws here.
            if (entity.getList().get(0).getConnectorid().startsWith("M")) {
                vHolder.mTotlePower.setVisibility(View.GONE);
            }else {
                vHolder.mTotlePower.setVisibility(View.VISIBLE);
                vHolder.mTotlePower.setText("总电量："+entity.getList().get(0).getTotalpower());
            }
            // If the conversion throws any exception, the trace is printed and the price text
            // keeps whatever the holder last showed.
            try {
                String money = AmountUtils.changeF2Y(entity.getList().get(0).getTotalmoney()+"");
                vHolder.mTotleMoney.setText("总价："+money+"元   ");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Listeners are attached only when one was set before this bind, and the final
            // position is captured when the row is bound.
            if (mOnItemClickLitener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickLitener.onItemClick(vHolder.itemView, position);
                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mOnItemClickLitener.onItemLongClick(vHolder.itemView, position);
                        // Returning true consumes the long press, so no tap follows it.
                        return true;
                    }
                });
            }
        }
    }
    /**
     * Filled by ButterKnife.bind in the constructor; its fields stay non-private because the
     * matching ViewBinder writes them directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_start_time)
        TextView mStartTime;
        @Bind(R.id.tv_end_time)
        TextView mEndTime;
        @Bind(R.id.tv_totalpower)
        TextView mTotlePower;
        @Bind(R.id.tv_totalmoney)
        TextView mTotleMoney;
        @Bind(R.id.tv_paystatus)
        TextView mPayStatus;
        @Bind(R.id.tv_orderid)
        TextView tvOrderid;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickLitener
    {
        void onItemClick(View view, int position);
        void onItemLongClick(View view , int position);
    }
}
