/*
 * Binds the recharge screen's views into the activity's fields by resource ID. It attaches
 * debounced click handlers to the recharge button and the agreement link, and both forward to the
 * activity's onClick. unbind clears each of the nine fields bound here.
 */
package com.zalrevan.activity.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrevan.R;
import com.zalrevan.widget.UnionToolBar;

public class RechargeActivity$$ViewBinder<T extends com.zalrevan.activity.me.RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing ID makes findRequiredView fail with the description string, and castView fails the
    // same way if the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ll_button, "field 'llButton'");
    target.llButton = finder.castView(view, R.id.ll_button, "field 'llButton'");
    view = finder.findRequiredView(source, R.id.rv_price_type, "field 'rvPriceType'");
    target.rvPriceType = finder.castView(view, R.id.rv_price_type, "field 'rvPriceType'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.rb_wx_pay, "field 'rbWxPay'");
    target.rbWxPay = finder.castView(view, R.id.rb_wx_pay, "field 'rbWxPay'");
    view = finder.findRequiredView(source, R.id.rb_ali_pay, "field 'rbAliPay'");
    target.rbAliPay = finder.castView(view, R.id.rb_ali_pay, "field 'rbAliPay'");
    view = finder.findRequiredView(source, R.id.rg_pay_type, "field 'rgPayType'");
    target.rgPayType = finder.castView(view, R.id.rg_pay_type, "field 'rgPayType'");
    view = finder.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onClick'");
    target.tvRecharge = finder.castView(view, R.id.tv_recharge, "field 'tvRecharge'");
    // Debouncing collapses a fast double tap on recharge into one onClick call, so one tap leads
    // to one createRecord call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The agreement link shares onClick with the recharge button; the switch there picks the
    // action by view ID.
    view = finder.findRequiredView(source, R.id.tv_2_recharge_agreement, "field 'tvRechargeAgreement' and method 'onClick'");
    target.tvRechargeAgreement = finder.castView(view, R.id.tv_2_recharge_agreement, "field 'tvRechargeAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the field references only; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.llButton = null;
    target.rvPriceType = null;
    target.tvBalance = null;
    target.rbWxPay = null;
    target.rbAliPay = null;
    target.rgPayType = null;
    target.tvRecharge = null;
    target.tvRechargeAgreement = null;
  }
}
