/*
 * Lists wallet recharge records, with view type 1 as an empty placeholder and every other view
 * type as a record row. Each record row shows the order number, the recharge time and an amount
 * line. That line is a payment-status label followed by the recharge money, parsed as a long and
 * passed through AmountUtils.changeF2Y.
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
import com.zalrevan.bean.WalletHistoryEntity;
import com.zalrevan.utils.AmountUtils;

public class RechargeHisAdapter extends  AbstractRecyclerViewAdapter<WalletHistoryEntity> {

    public RechargeHisAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type 1 is the empty placeholder
        if (viewType == 1) {
            // Placeholder rows use the shared empty layout and get no data in onBindViewHolder.
            View view = getInflater().inflate(R.layout.layout_empty_view, parent, false);
            return new EmptyViewHolder(view);
        } else {
            View view = getInflater().inflate(R.layout.item_rechargehis_layout, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // Placeholder holders skip this block entirely.
            WalletHistoryEntity entity=getItem(position);
            ((ViewHolder) holder).tvOrderid.setText(entity.getRecordOrderNo());
            ((ViewHolder) holder).tvTime.setText(entity.getWalletRechargeTime());

            // Long.valueOf throws on a null or non-numeric amount. The catch then clears the
            // amount view, which may still show a recycled row's text.
            try {
                // NOTPAY and SUCCESS get fixed labels. Any other status is shown as its raw text,
                // and a null status becomes the text null. For example, status REFUND with money
                // "1250" shows REFUND, then two spaces, ￥ and the result of changeF2Y(1250L).
                if ("NOTPAY".equals(entity.getPaymentStatus())) {
                    ((ViewHolder) holder).tvAmount.setText("未支付"+"  ￥"+AmountUtils.changeF2Y(Long.valueOf(entity.getWalletRechargeMoney())));

                } else if ("SUCCESS".equals(entity.getPaymentStatus())) {
                    ((ViewHolder) holder).tvAmount.setText("已支付"+"  ￥"+ AmountUtils.changeF2Y(Long.valueOf(entity.getWalletRechargeMoney())));

                } else {
                    ((ViewHolder) holder).tvAmount.setText(entity.getPaymentStatus()+"  ￥"+AmountUtils.changeF2Y(Long.valueOf(entity.getWalletRechargeMoney())));

                }
            } catch (Exception e) {
                ((ViewHolder) holder).tvAmount.setText("");
                // Failures are only logged; the row stays visible with an empty amount.
                e.printStackTrace();
            }
        }

    }

   public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind((R.id.tv_orderid))
        TextView tvOrderid;
        @Bind((R.id.tv_time))
        TextView tvTime;
        @Bind((R.id.tv_amount))
        TextView tvAmount;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
