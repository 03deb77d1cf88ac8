/*
 * Binds MyWalletActivity's views. bind finds each required id in source, casts six of them into
 * target fields, and attaches click listeners to seven others that all forward to
 * target.onViewClicked. unbind clears the six fields. Any id missing from the layout makes bind
 * throw, naming the field or method in the message.
 */
package com.zalrevan.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrevan.R;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error that findRequiredView throws when the id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.ll_item_1, "field 'llItem1'");
    // castView casts the found view to the field's declared type, so a different view class in the
    // layout fails here at bind time.
    target.llItem1 = finder.castView(view, R.id.ll_item_1, "field 'llItem1'");
    view = finder.findRequiredView(source, R.id.tv_coupon_num, "field 'tvCouponNum'");
    target.tvCouponNum = finder.castView(view, R.id.tv_coupon_num, "field 'tvCouponNum'");
    view = finder.findRequiredView(source, R.id.tv_no_pwd_state, "field 'tvNoPwdState'");
    target.tvNoPwdState = finder.castView(view, R.id.tv_no_pwd_state, "field 'tvNoPwdState'");
    view = finder.findRequiredView(source, R.id.tv_credit_card_state, "field 'tvCreditCardState'");
    target.tvCreditCardState = finder.castView(view, R.id.tv_credit_card_state, "field 'tvCreditCardState'");
    view = finder.findRequiredView(source, R.id.ll_item_2, "field 'llItem2'");
    target.llItem2 = finder.castView(view, R.id.ll_item_2, "field 'llItem2'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    // From here on the views are only given click listeners and are not stored. The back arrow,
    // bill icon, recharge, deposit and three setting rows all go to one handler that switches on
    // view id.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // DebouncingOnClickListener drops taps that arrive right after one has been handled, so a
    // rapid double tap does not open two screens or finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_2_bill, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_2_recharge, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_2_sub_deposit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_coupon, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_no_pwd_setting, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_credit_card_setting, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the six stored fields are nulled. The listeners attached in bind remain on their views.
   */
  @Override public void unbind(T target) {
    target.llItem1 = null;
    target.tvCouponNum = null;
    target.tvNoPwdState = null;
    target.tvCreditCardState = null;
    target.llItem2 = null;
    target.tvBalance = null;
  }
}
