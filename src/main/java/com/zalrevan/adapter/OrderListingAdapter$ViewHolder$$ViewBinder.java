/*
 * Connects the six TextView fields of an OrderListingAdapter.ViewHolder to views in an order row
 * and later releases them. bind finds each view by id through the Finder, requires it to exist and
 * casts it to the field's type. The quoted field name goes into the failure message if that fails.
 * unbind nulls the same six fields, so the holder no longer holds those views.
 */
package com.zalrevan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zalrevan.R;

public class OrderListingAdapter$ViewHolder$$ViewBinder<T extends OrderListingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the row, so every id used here must be
    // present in order_list_item.
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mStartTime'");
    target.mStartTime = finder.castView(view, R.id.tv_start_time, "field 'mStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mEndTime'");
    target.mEndTime = finder.castView(view, R.id.tv_end_time, "field 'mEndTime'");
    view = finder.findRequiredView(source, R.id.tv_totalpower, "field 'mTotlePower'");
    target.mTotlePower = finder.castView(view, R.id.tv_totalpower, "field 'mTotlePower'");
    view = finder.findRequiredView(source, R.id.tv_totalmoney, "field 'mTotleMoney'");
    target.mTotleMoney = finder.castView(view, R.id.tv_totalmoney, "field 'mTotleMoney'");
    view = finder.findRequiredView(source, R.id.tv_paystatus, "field 'mPayStatus'");
    target.mPayStatus = finder.castView(view, R.id.tv_paystatus, "field 'mPayStatus'");
    view = finder.findRequiredView(source, R.id.tv_orderid, "field 'tvOrderid'");
    target.tvOrderid = finder.castView(view, R.id.tv_orderid, "field 'tvOrderid'");
  }

  @Override public void unbind(T target) {
    target.mStartTime = null;
    target.mEndTime = null;
    target.mTotlePower = null;
    target.mTotleMoney = null;
    target.mPayStatus = null;
    target.tvOrderid = null;
  }
}
