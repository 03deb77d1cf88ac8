/*
 * Lists price-type strings as single-choice labels. Tapping a label stores its position, rebinds
 * every row so only that label is marked selected, and then tells the OnPosSelectedListener if one
 * is set. selectPosition starts at 0, so the first label shows as selected before any tap.
 */
package com.zalrevan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrevan.R;
import com.zalrevan.listener.OnNoDoubleClickListener;
import com.zalrevan.listener.OnPosSelectedListener;

import java.util.List;

public class PriceTypeAdapter extends RecyclerView.Adapter<PriceTypeAdapter.PriceHolder> {

    Context context;
    List<String> types;
    private OnPosSelectedListener listener;

    public PriceTypeAdapter(Context context, List<String> types) {
        this.context = context;
        this.types = types;
    }

    @Override
    public PriceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PriceHolder(LayoutInflater.from(context).inflate(R.layout.item_price, parent, false));
    }

    @Override
    public void onBindViewHolder(PriceHolder holder, final int position) {
        String priceType = types.get(position);
        holder.tvPriceType.setText(priceType);
        // Exactly one row matches selectPosition, so at most one label carries the selected state.
        holder.tvPriceType.setSelected(selectPosition == position);
        holder.tvPriceType.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The selection is updated before the listener is told, so the listener sees the
                // adapter already showing the new choice.
                selectPos(position);
                if (listener != null) {
                    listener.selected(position);
                }
            }
        });
    }

    /**
     * Defaults to 0; a position past the list's end simply leaves no label selected.
     */
    private int selectPosition;


    private void selectPos(int pos) {
        selectPosition = pos;
        // A full rebind is needed so the previously selected row also drops its selected state.
        notifyDataSetChanged();
    }


    public void setOnPosSelectedListener(OnPosSelectedListener lis) {
        listener = lis;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return types == null ? 0 : types.size();
    }

    class PriceHolder extends RecyclerView.ViewHolder {


        private final TextView tvPriceType;

        PriceHolder(View itemView) {
            super(itemView);
            tvPriceType = (TextView) itemView.findViewById(R.id.tv_price_type);
        }
    }
}
