/*
 * Turns consumption records into rows: view type 1 inflates the empty view, and any other type
 * inflates a record row whose three text views are found once in the holder and filled on each
 * bind. The amount goes through AmountUtils.changeF2Y after a cast to long.
 */
package com.zalrevan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrevan.R;
import com.zalrevan.base.AbstractRecyclerViewAdapter;
import com.zalrevan.bean.SaleHisEntity;
import com.zalrevan.utils.AmountUtils;

/**
 * Consumption records: the charge's order number, the time and the amount paid from the wallet.
 * View type 1 is the empty view.
 */
public class SaleHisAdapter extends AbstractRecyclerViewAdapter<SaleHisEntity> {

    public SaleHisAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = getInflater().inflate(R.layout.layout_empty_view, parent, false);
            return new EmptyViewHolder(view);
        } else {
            View view = getInflater().inflate(R.layout.item_rechargehis_layout, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Empty-view holders carry no record and are left untouched.
        if (holder instanceof ViewHolder) {
            SaleHisEntity entity = getItem(position);
            ViewHolder vHolder = (ViewHolder) holder;
            // Order number and time are shown as the entity gives them, with no formatting.
            vHolder.tvOrderid.setText(entity.getStartChargeSeq());
            vHolder.tvTime.setText(entity.getWalletConsumeTime());
            // walletConsumeMoney is in fen; shown in yuan as money spent.
            vHolder.tvAmount.setText("-￥" + AmountUtils.changeF2Y((long) entity.getWalletConsumeMoney()));
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderid;
        TextView tvTime;
        TextView tvAmount;

        /**
         * Views are looked up here once per holder, so onBindViewHolder only sets text on recycled
         * rows.
         */
        ViewHolder(View itemView) {
            super(itemView);
            tvOrderid = (TextView) itemView.findViewById(R.id.tv_orderid);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvAmount = (TextView) itemView.findViewById(R.id.tv_amount);
        }
    }
}
