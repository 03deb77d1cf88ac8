/*
 * Lists the connectors of one station with each one's ID, name and status label, and opens
 * StartChargeActivity for a tapped connector. The constructor keeps the list it is given, and
 * binding, counting and click handling all read that same list. A null list therefore throws on
 * getItemCount.
 */
package com.zalrevan.ui.find.adapter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrevan.R;
import com.zalrevan.data.entity.ConnectorInfos;
import com.zalrevan.ui.scan.StartChargeActivity;
import com.dorrotix.libs.utils.JumpUtil;

import java.util.List;

public class FindDetailAdapter extends RecyclerView.Adapter<FindDetailAdapter.ViewHolder> {
    /**
     * Held by reference and not copied, so later changes to it appear only after the adapter is
     * notified.
     */
    private List<ConnectorInfos> connectorInfosList;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.station_detail_info_list_item,parent,false);
        ViewHolder holder=new ViewHolder(view);
        return holder;
    }

    public FindDetailAdapter(List<ConnectorInfos> list){
        connectorInfosList=list;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tv_id.setText("设备id："+connectorInfosList.get(position).getConnectorID());
        holder.tv_name.setText("名称："+connectorInfosList.get(position).getConnectorName());
        // Codes 0x00 to 0x04 and 0xFF each set their own label. Any other value sets nothing, so a
        // recycled holder keeps the status text of the row it showed before.
        switch (connectorInfosList.get(position).getStatus()){
            case 0x00:
                holder.tv_status.setText("状态：离线");
                break;
            case 0x01:
                holder.tv_status.setText("状态：空闲");
                break;
            case 0x02:
                holder.tv_status.setText("状态：占用（未充电）");
                break;
            case 0x03:
                holder.tv_status.setText("状态：占用（充电中）");
                break;
            case 0x04:
                holder.tv_status.setText("状态：占用（预约锁定）");
                break;
            case 0xFF:
                holder.tv_status.setText("状态：故障");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return connectorInfosList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_id;
        TextView tv_name;
        TextView tv_status;
        public ViewHolder(final View view) {
            super(view);
            tv_id= (TextView) view.findViewById(R.id.tv_id);
            tv_name= (TextView) view.findViewById(R.id.tv_name);
            tv_status= (TextView) view.findViewById(R.id.tv_status);
            // The listener is attached once per holder and reads getLayoutPosition at click time.
            // It therefore follows the row the holder currently shows, not the row it was created
            // for.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle=new Bundle();
                    bundle.putString("OperatorID",connectorInfosList.get(getLayoutPosition()).getOperatorID());
                    bundle.putString("ConnectorID",connectorInfosList.get(getLayoutPosition()).getConnectorID());
                    bundle.putString("equipmentID",connectorInfosList.get(getLayoutPosition()).getEquipmentID());
                    // Appending "" turns the equipment type into a String, because the bundle
                    // stores it with putString.
                    bundle.putString("equipmentType",connectorInfosList.get(getLayoutPosition()).getEquipmentType()+"");
                    JumpUtil.overlay(v.getContext(), StartChargeActivity.class,bundle);
                }
            });
        }
    }
}
