/*
 * Shows the tariff periods of an equipment authorization, one row per policy entry with its start
 * time, electricity price and service price. The list is given once to the constructor and read on
 * every count and bind. A null list therefore throws as soon as the RecyclerView asks for the item
 * count. Later changes to the list show only after the caller notifies the adapter.
 */
package com.zalrevan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrevan.R;
import com.zalrevan.bean.EquipAuth;

import java.util.List;

public class StartChargeAdapter extends RecyclerView.Adapter<StartChargeAdapter.ViewHolder>{
     private List<EquipAuth.PolicyParamsBean.PolicyInfosBean> policyInfosBeans;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.start_charge_list_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    public StartChargeAdapter(List<EquipAuth.PolicyParamsBean.PolicyInfosBean> policyInfosBeans) {
        this.policyInfosBeans = policyInfosBeans;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Appending "" turns each getter's value into text, so a null value appears as the word
        // null.
        holder.tv_star_time.setText(policyInfosBeans.get(position).getStartTime()+"");
        holder.tv_elecprice.setText(policyInfosBeans.get(position).getElecPrice()+"");
        holder.tv_seviceprice.setText(policyInfosBeans.get(position).getSevicePrice()+"");

    }

    @Override
    public int getItemCount() {

        // Throws NullPointerException if the constructor was given a null list.
        return policyInfosBeans.size();

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_star_time;
        TextView tv_elecprice;


        /**
         * Each findViewById needs its id in start_charge_list_item, or that field stays null and
         * binding throws.
         */
        public ViewHolder(View view) {
            super(view);
            tv_star_time = (TextView) view.findViewById(R.id.tv_star_time);
            tv_elecprice = (TextView) view.findViewById(R.id.tv_elecprice);
            tv_seviceprice = (TextView) view.findViewById(R.id.tv_seviceprice);
        }

        /**
         * Declared after the constructor, but it is still assigned there, because field order does
         * not affect initialization in Java.
         */
        TextView tv_seviceprice;

    }
}
