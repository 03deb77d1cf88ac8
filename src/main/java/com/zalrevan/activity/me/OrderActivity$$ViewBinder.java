/*
 * Fills OrderActivity's four view fields by id and routes clicks on both tab titles and on tv_back
 * to the one onClick method, which tells them apart by view id. findRequiredView throws when an id
 * is absent, and castView throws when the view is of the wrong type.
 */
package com.zalrevan.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrevan.R;

public class OrderActivity$$ViewBinder<T extends OrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    // The same found view serves as field and click target, so tvOrderFinished and its listener
    // refer to one view.
    view = finder.findRequiredView(source, R.id.tv_order_finished, "field 'tvOrderFinished' and method 'onClick'");
    target.tvOrderFinished = finder.castView(view, R.id.tv_order_finished, "field 'tvOrderFinished'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_charging, "field 'tvOrderCharging' and method 'onClick'");
    target.tvOrderCharging = finder.castView(view, R.id.tv_order_charging, "field 'tvOrderCharging'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_order, "field 'vpOrder'");
    target.vpOrder = finder.castView(view, R.id.vp_order, "field 'vpOrder'");
    // tv_back gets a listener but no field.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind nulls the fields; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.tvOrderFinished = null;
    target.tvOrderCharging = null;
    target.vpOrder = null;
  }
}
