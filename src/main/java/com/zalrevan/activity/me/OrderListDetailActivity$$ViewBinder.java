/*
 * Binds OrderListDetailActivity's views. bind finds each required id in source and casts eleven of
 * them into target fields. The pay button and the back view both get click listeners that call
 * target.onClick. unbind clears the eleven fields. A missing id makes bind throw with the quoted
 * field or method name.
 */
package com.zalrevan.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrevan.R;

public class OrderListDetailActivity$$ViewBinder<T extends OrderListDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field name mTitle differs from the id tv_title, and the quoted text uses the field name
    // so the error points at the Java side.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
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
    view = finder.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime'");
    target.tvEndtime = finder.castView(view, R.id.tv_endtime, "field 'tvEndtime'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_chargeid, "field 'tvChargeid'");
    target.tvChargeid = finder.castView(view, R.id.tv_chargeid, "field 'tvChargeid'");
    view = finder.findRequiredView(source, R.id.ll_power, "field 'llPower'");
    target.llPower = finder.castView(view, R.id.ll_power, "field 'llPower'");
    // btn_pay is both stored and given a listener, so its description names the field and the
    // method; the cast below uses the field-only text.
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onClick'");
    target.btn_pay = finder.castView(view, R.id.btn_pay, "field 'btn_pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // tv_back is only given a listener and is not kept in a field.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The eleven fields are nulled. The listeners on btn_pay and tv_back stay attached.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.tvOrderId = null;
    target.tvPower = null;
    target.tvHelpprice = null;
    target.tvTotal = null;
    target.tvStarttime = null;
    target.tvEndtime = null;
    target.tvState = null;
    target.tvChargeid = null;
    target.llPower = null;
    target.btn_pay = null;
  }
}
