/*
 * Binds the views of the MineCenterActivity layout to its fields and sends taps on its entries to
 * the activity's click handler. bind looks up four views by id, casts them into the target's
 * fields, and then attaches a listener to nine other ids that all forward the tapped view to
 * target.onViewClicked. unbind sets those four fields back to null but leaves the click listeners
 * on the views. bind has to run before the activity reads any of the bound fields.
 */
package com.zalrevan.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrevan.R;

public class MineCenterActivity$$ViewBinder<T extends com.zalrevan.activity.me.MineCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id, and the quoted text names
    // the field in that error, so a renamed layout id fails at bind time rather than as a later
    // null field.
    view = finder.findRequiredView(source, R.id.ll_item_1, "field 'llItem1'");
    // castView casts to the declared field type, so a layout that gives this id a different widget
    // class fails here with a message that names the field.
    target.llItem1 = finder.castView(view, R.id.ll_item_1, "field 'llItem1'");
    view = finder.findRequiredView(source, R.id.ll_item_2, "field 'llItem2'");
    target.llItem2 = finder.castView(view, R.id.ll_item_2, "field 'llItem2'");
    view = finder.findRequiredView(source, R.id.tv_u_name, "field 'tvUName'");
    target.tvUName = finder.castView(view, R.id.tv_u_name, "field 'tvUName'");
    view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
    target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
    // This view only gets a listener and is not kept in a field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.ll_u_mess, "method 'onViewClicked'");
    // The debouncing listener ignores further clicks until it is re-enabled on the main thread, so
    // a fast double tap opens a screen once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the nine ids reaches the same handler, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_trap, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_wallet, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_car_modules, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_customer_service, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_record, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_invite, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_2_settings, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the four field references are dropped here, and the listeners attached in bind are not
   * removed, so a click that arrives afterwards still calls onViewClicked.
   */
  @Override public void unbind(T target) {
    target.llItem1 = null;
    target.llItem2 = null;
    target.tvUName = null;
    target.userIcon = null;
  }
}
