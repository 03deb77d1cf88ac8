/*
 * Shows a station's connectors in a RecyclerView, one row per ConnectorInfos in the list given to
 * the constructor. Each created row inflates an item layout, and its ViewHolder looks up the six
 * row views once. Binding fills those views with prefixed labels for ID, name and power, plus a
 * status text chosen by status code and a type text chosen by equipment type. Row clicks and long
 * clicks go, with the row's position, to an optional OnItemClickLitener, which must be set before
 * rows are bound to take effect.
 */
package com.zalrevan.activity.find.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrevan.R;
import com.zalrevan.bean.ConnectorInfos;

import java.util.List;

public class FindDetailAdapter extends RecyclerView.Adapter<FindDetailAdapter.ViewHolder> {

    /**
     * The constructor stores this list by reference, without copying it. The item count and every
     * bound row read from it, so edits made through the caller's list appear only after the
     * adapter is notified.
     */
    private List<ConnectorInfos> connectorInfosList;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private OnItemClickLitener mOnItemClickLitener;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's own layout params are applied.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.station_detail_info_list_item, parent, false);
        return new ViewHolder(view);
    }

    public FindDetailAdapter(List<ConnectorInfos> connectorInfos) {
        this.connectorInfosList = connectorInfos;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.tv_id.setText("设备id：" + connectorInfosList.get(position).getConnectorID());
        holder.tv_name.setText("名称：" + connectorInfosList.get(position).getConnectorName());
        holder.tv_power.setText("功率：" + connectorInfosList.get(position).getPower());
        // Status codes 0 to 4 and 255 each have their own label; any other code sets no status
        // text here.
        switch (connectorInfosList.get(position).getStatus()) {
            case 0:
                holder.tv_status.setText("状态：离线");
                break;
            case 1:
                holder.tv_status.setText("状态：空闲");
                break;
            case 2:
                holder.tv_status.setText("状态：占用（未充电）");
                break;
            case 3:
                holder.tv_status.setText("状态：占用（充电中）");
                break;
            case 4:
                holder.tv_status.setText("状态：占用（预约锁定）");
                break;
            case 255:
                holder.tv_status.setText("状态：故障");
                break;
        }
        // Only types 1 and 2 have a row icon; a rebound row drops the one it showed before.
        holder.iv_icon.setImageDrawable(null);
        // Equipment types 1 to 5 each set a type label, but types 3, 4 and 5 get text and no icon.
        switch (connectorInfosList.get(position).getEquipmentType()) {
            case 1:
                holder.tv_type.setText("类型：直流");
                holder.iv_icon.setImageResource(R.mipmap.ic_charge_zl);
                break;
            case 2:
                holder.tv_type.setText("类型：交流");
                holder.iv_icon.setImageResource(R.mipmap.ic_charge_jl);
                break;
            case 3:
                holder.tv_type.setText("类型：交直流一体");
                break;
            case 4:
                holder.tv_type.setText("类型：无线设备");
                break;
            case 5:
                holder.tv_type.setText("类型：其他");
                break;
        }
        // Listeners are attached only if a callback is already set when the row is bound; a
        // callback set later reaches only rows bound after that.
        if (mOnItemClickLitener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(holder.itemView,position);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickLitener.onItemLongClick(holder.itemView,position);
                    // Returning false leaves the long press unconsumed, so Android can also
                    // deliver the plain click when the finger lifts, calling onItemClick after
                    // onItemLongClick.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return connectorInfosList.size();
    }

    /**
     * Looks up each row view once, when the row is created, so binding does not search the view
     * hierarchy again.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_id;
        TextView tv_name;
        TextView tv_status;
        TextView tv_type;
        TextView tv_power;
        ImageView iv_icon;
        public ViewHolder(View view) {
            super(view);
            tv_id= (TextView) view.findViewById(R.id.tv_id);
            tv_name= (TextView) view.findViewById(R.id.tv_name);
            tv_status= (TextView) view.findViewById(R.id.tv_status);
            tv_type= (TextView) view.findViewById(R.id.tv_type);
            tv_power= (TextView) view.findViewById(R.id.tv_power);
            iv_icon= (ImageView) view.findViewById(R.id.iv_icon);
        }
    }
    /**
     * Both methods receive the row's root view and the position captured when the row was bound.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }
}
