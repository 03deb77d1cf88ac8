/*
 * Connects RoastActivity's views to its fields and forwards clicks to its one onClick handler. The
 * scan button, picture view and back view are stored as fields and made clickable. The submit
 * button only gets a click listener, with no field. Each listener is debounced and calls
 * target.onClick, which uses the view id to pick the action.
 */
package com.zalrevan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrevan.R;

public class RoastActivity$$ViewBinder<T extends RoastActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from source, so
    // every id here must exist in the layout.
    view = finder.findRequiredView(source, R.id.btn_scancode, "field 'btnScancode' and method 'onClick'");
    target.btnScancode = finder.castView(view, R.id.btn_scancode, "field 'btnScancode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_subpic, "field 'ivSubpic' and method 'onClick'");
    target.ivSubpic = finder.castView(view, R.id.iv_subpic, "field 'ivSubpic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // btn_submit is looked up only to attach the listener; it has no field, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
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
   * Only the four fields are cleared; the listeners attached in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.btnScancode = null;
    target.ivSubpic = null;
    target.tvTitle = null;
    target.tvBack = null;
  }
}
