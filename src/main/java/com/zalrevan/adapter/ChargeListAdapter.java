/*
 * Feeds an LMBanners carousel of CarInfo items, inflating a fresh charge list item view with no
 * parent for each page it is asked for.
 */
package com.zalrevan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.allure.lbanners.LMBanners;
import com.allure.lbanners.adapter.LBaseAdapter;
import com.zalrevan.R;
import com.zalrevan.bean.CarInfo;

public class ChargeListAdapter implements LBaseAdapter<CarInfo> {
    public ChargeListAdapter(Context context) {
        this.context=context;
    }

    /**
     * Set by the constructor; inside getView the context parameter of the same name hides it.
     */
    Context context;


    @Override
    public View getView(LMBanners banners, Context context, int position, CarInfo data) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vp_charge_list,null);

        return view;
    }
}
