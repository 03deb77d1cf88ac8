/*
 * Wires the order detail screen's views into the activity: bind looks up each view by resource ID
 * and casts it into the matching field. It also attaches a debounced click handler to the
 * stop-charge and back views, and both handlers forward to the one onClick method. unbind later
 * clears the same fields; the back view is never stored in a field, so there is nothing to clear
 * for it.
 */
package com.zalrevan.activity.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrevan.R;
import com.zalrevan.widget.FlashChargeView;

public class OrderListingDetailActivity$$ViewBinder<T extends com.zalrevan.activity.me.OrderListingDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string if the layout lacks
    // this ID, so every view bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.stopCharge, "field 'tvStop' and method 'onClick'");
    target.tvStop = finder.castView(view, R.id.stopCharge, "field 'tvStop'");
    // The debounced listener drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap on stop charge reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_orderid, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_orderid, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_power, "field 'tvPower'");
    target.tvPower = finder.castView(view, R.id.tv_power, "field 'tvPower'");
    view = finder.findRequiredView(source, R.id.tv_helpprice, "field 'tvHelpprice'");
    target.tvHelpprice = finder.castView(view, R.id.tv_helpprice, "field 'tvHelpprice'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime'");
    target.tvStarttime = finder.castView(view, R.id.tv_starttime, "field 'tvStarttime'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_chargeid, "field 'tvChargeid'");
    target.tvChargeid = finder.castView(view, R.id.tv_chargeid, "field 'tvChargeid'");
    view = finder.findRequiredView(source, R.id.ll_power, "field 'llPower'");
    target.llPower = finder.castView(view, R.id.ll_power, "field 'llPower'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.fc_status, "field 'fcStatus'");
    target.fcStatus = finder.castView(view, R.id.fc_status, "field 'fcStatus'");
    // The back view is looked up only to attach the handler; onClick tells it apart from stop
    // charge by view ID.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each field set in bind so the activity stops holding the views; the click listeners set
   * on the views are not removed here.
   */
  @Override public void unbind(T target) {
    target.tvStop = null;
    target.tvOrderId = null;
    target.tvPower = null;
    target.tvHelpprice = null;
    target.tvTotal = null;
    target.tvStarttime = null;
    target.tvState = null;
    target.tvChargeid = null;
    target.llPower = null;
    target.mTitle = null;
    target.fcStatus = null;
  }
}
