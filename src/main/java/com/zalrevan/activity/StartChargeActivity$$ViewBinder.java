/*
 * Connects StartChargeActivity's annotated fields and its click handler to the views of the
 * inflated layout. bind looks up each id in source through the Finder, casts the view into the
 * matching field, and sends clicks on four of the views to the single onClick method. unbind
 * clears the same nineteen fields, so the activity no longer holds references to those views. bind
 * needs the layout to be in place, because every lookup is required.
 */
package com.zalrevan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrevan.R;

/**
 * The type bound lets this binder fill the same fields on any subclass of StartChargeActivity,
 * because it writes only fields that are inherited.
 */
public class StartChargeActivity$$ViewBinder<T extends StartChargeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView fails with the quoted description when source has
   * no view with that id, so a layout missing any of these ids stops binding at that view. The
   * quoted text only names the field or method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    // One view feeds both a field and a listener here, so the listener is attached before the view
    // variable is reused for the next id.
    view = finder.findRequiredView(source, R.id.btn_startCharge, "field 'mStartCharge' and method 'onClick'");
    target.mStartCharge = finder.castView(view, R.id.btn_startCharge, "field 'mStartCharge'");
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before it re-enables itself
    // on the main thread, so a quick double tap on the start button reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_id, "field 'mId'");
    target.mId = finder.castView(view, R.id.tv_id, "field 'mId'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.tv_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.tv_power, "field 'mPower'");
    target.mPower = finder.castView(view, R.id.tv_power, "field 'mPower'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mStatus'");
    target.mStatus = finder.castView(view, R.id.tv_status, "field 'mStatus'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mType'");
    target.mType = finder.castView(view, R.id.tv_type, "field 'mType'");
    // The ids cross over here: R.id.status fills tv_status, while R.id.tv_status above fills
    // mStatus.
    view = finder.findRequiredView(source, R.id.status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.xRecyclerView, "field 'xRecyclerView'");
    target.xRecyclerView = finder.castView(view, R.id.xRecyclerView, "field 'xRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onClick'");
    target.tvRecharge = finder.castView(view, R.id.tv_recharge, "field 'tvRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gv_pay_price, "field 'gvPayPrice'");
    target.gvPayPrice = finder.castView(view, R.id.gv_pay_price, "field 'gvPayPrice'");
    view = finder.findRequiredView(source, R.id.rb_wx_pay, "field 'rbWxPay'");
    target.rbWxPay = finder.castView(view, R.id.rb_wx_pay, "field 'rbWxPay'");
    view = finder.findRequiredView(source, R.id.rb_ali_pay, "field 'rbAliPay'");
    target.rbAliPay = finder.castView(view, R.id.rb_ali_pay, "field 'rbAliPay'");
    view = finder.findRequiredView(source, R.id.rg_pay_type, "field 'rgPayType'");
    target.rgPayType = finder.castView(view, R.id.rg_pay_type, "field 'rgPayType'");
    view = finder.findRequiredView(source, R.id.fc_status, "field 'fcStatus'");
    target.fcStatus = finder.castView(view, R.id.fc_status, "field 'fcStatus'");
    view = finder.findRequiredView(source, R.id.ll_charge_type, "field 'llChargeType' and method 'onClick'");
    target.llChargeType = finder.castView(view, R.id.ll_charge_type, "field 'llChargeType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_charge_type, "field 'tvChargeType'");
    target.tvChargeType = finder.castView(view, R.id.tv_charge_type, "field 'tvChargeType'");
    view = finder.findRequiredView(source, R.id.ll_stcharge_paytype, "field 'llStchargePaytype'");
    target.llStchargePaytype = finder.castView(view, R.id.ll_stcharge_paytype, "field 'llStchargePaytype'");
    view = finder.findRequiredView(source, R.id.tv_orderid, "field 'tvOrderid'");
    target.tvOrderid = finder.castView(view, R.id.tv_orderid, "field 'tvOrderid'");
    // The back view is bound only for its click, so it has no field and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mStartCharge = null;
    target.mId = null;
    target.mName = null;
    target.mPower = null;
    target.mStatus = null;
    target.mType = null;
    target.tv_status = null;
    target.xRecyclerView = null;
    target.tvRecharge = null;
    target.gvPayPrice = null;
    target.rbWxPay = null;
    target.rbAliPay = null;
    target.rgPayType = null;
    target.fcStatus = null;
    target.llChargeType = null;
    target.tvChargeType = null;
    target.llStchargePaytype = null;
    target.tvOrderid = null;
  }
}
