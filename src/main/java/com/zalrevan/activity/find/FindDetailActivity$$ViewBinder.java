/*
 * Connects the detail screen's views to FindDetailActivity's fields and sends taps on four of them
 * to its single onClick method. bind looks up each view by id in the source, casts it to the
 * field's type and stores it on the target. unbind clears the same fields, so bind must run before
 * the fields are used.
 */
package com.zalrevan.activity.find;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrevan.R;

public class FindDetailActivity$$ViewBinder<T extends FindDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.xRecyclerView, "field 'xRecyclerView'");
    target.xRecyclerView = finder.castView(view, R.id.xRecyclerView, "field 'xRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.tv_back, "field 'mBack'");
    // The debouncing listener ignores rapid repeat taps, then passes the view to onClick, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvRefresh' and method 'onClick'");
    target.tvRefresh = finder.castView(view, R.id.tv_confirm, "field 'tvRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.tv_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.img_like, "field 'mLike' and method 'onClick'");
    target.mLike = finder.castView(view, R.id.img_like, "field 'mLike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The navigation icon gets a click listener only and is not stored in a field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.img_navigation, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets each bound field back to null. The listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.xRecyclerView = null;
    target.mTitle = null;
    target.mBack = null;
    target.tvRefresh = null;
    target.mName = null;
    target.mLike = null;
  }
}
