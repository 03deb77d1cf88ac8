/*
 * Connects the three TextView fields of a RechargeHisAdapter.ViewHolder to their views by id,
 * requiring each one to be present and cast to the field's type. unbind sets the same fields back
 * to null.
 */
package com.zalrevan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zalrevan.R;

public class RechargeHisAdapter$ViewHolder$$ViewBinder<T extends RechargeHisAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails if tv_orderid is absent from item_rechargehis_layout; the quoted name appears in the
    // error.
    view = finder.findRequiredView(source, R.id.tv_orderid, "field 'tvOrderid'");
    target.tvOrderid = finder.castView(view, R.id.tv_orderid, "field 'tvOrderid'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
  }

  @Override public void unbind(T target) {
    target.tvOrderid = null;
    target.tvTime = null;
    target.tvAmount = null;
  }
}
