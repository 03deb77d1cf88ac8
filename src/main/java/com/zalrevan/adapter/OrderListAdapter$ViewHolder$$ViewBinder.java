/*
 * Fills the six text fields of OrderListAdapter.ViewHolder from an order row view, and clears them
 * again. bind looks up each id through the finder, casts the view to TextView and assigns it
 * straight to the holder's package-visible field. unbind nulls the same six fields.
 */
package com.zalrevan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrevan.R;

public class OrderListAdapter$ViewHolder$$ViewBinder<T extends OrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup fails with the quoted field description when its id is absent, so
     * order_list_item has to contain all six ids, tv_paystatus among them.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_start_time, "field 'mStartTime'");
        target.mStartTime = (TextView) finder.castView(view, R.id.tv_start_time, "field 'mStartTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_end_time, "field 'mEndTime'");
        target.mEndTime = (TextView) finder.castView(view, R.id.tv_end_time, "field 'mEndTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_totalpower, "field 'mTotlePower'");
        target.mTotlePower = (TextView) finder.castView(view, R.id.tv_totalpower, "field 'mTotlePower'");
        view = (View) finder.findRequiredView(source, R.id.tv_totalmoney, "field 'mTotleMoney'");
        target.mTotleMoney = (TextView) finder.castView(view, R.id.tv_totalmoney, "field 'mTotleMoney'");
        view = (View) finder.findRequiredView(source, R.id.tv_paystatus, "field 'mPayStatus'");
        target.mPayStatus = (TextView) finder.castView(view, R.id.tv_paystatus, "field 'mPayStatus'");
        view = (View) finder.findRequiredView(source, R.id.tv_orderid, "field 'tvOrderid'");
        target.tvOrderid = (TextView) finder.castView(view, R.id.tv_orderid, "field 'tvOrderid'");
    }

    /**
     * Clearing the fields drops the holder's references to the row's views.
     */
    @Override public void unbind(T target) {
        target.mStartTime = null;
        target.mEndTime = null;
        target.mTotlePower = null;
        target.mTotleMoney = null;
        target.mPayStatus = null;
        target.tvOrderid = null;
    }
}
