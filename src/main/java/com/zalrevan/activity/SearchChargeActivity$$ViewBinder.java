/*
 * Looks up three required views by resource id in the given source and stores them in the search
 * activity's annotated fields. It also sends taps on the cancel view to the activity's onClick
 * through a debouncing listener. The layout holding these ids must already be in place when bind
 * runs, because findRequiredView is asked for each one. The quoted description is the text used to
 * name the field or method when a view is missing.
 */
package com.zalrevan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrevan.R;
import com.zalrevan.widget.FlowLayout;

public class SearchChargeActivity$$ViewBinder<T extends com.zalrevan.activity.SearchChargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shopprodsearch_fl_hisitem, "field 'shopprodsearchFlHisitem'");
    // castView converts the found view to the declared field type, here FlowLayout, with the same
    // id and description used to report a mismatch.
    target.shopprodsearchFlHisitem = finder.castView(view, R.id.shopprodsearch_fl_hisitem, "field 'shopprodsearchFlHisitem'");
    view = finder.findRequiredView(source, R.id.shopprodsearch_et_name, "field 'shopprodsearchEtName'");
    target.shopprodsearchEtName = finder.castView(view, R.id.shopprodsearch_et_name, "field 'shopprodsearchEtName'");
    view = finder.findRequiredView(source, R.id.shopprodsearch_ll_bg, "field 'shopprodsearchLlBg'");
    target.shopprodsearchLlBg = finder.castView(view, R.id.shopprodsearch_ll_bg, "field 'shopprodsearchLlBg'");
    // The cancel view is looked up only to attach the listener; no field keeps it.
    view = finder.findRequiredView(source, R.id.shopprodsearch_tv_cancel, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The raw clicked view is passed through, so onClick can branch on its id.
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the three fields are cleared; the click listener stays on the cancel view until that view
   * is discarded.
   */
  @Override
  public void unbind(T target) {
    target.shopprodsearchFlHisitem = null;
    target.shopprodsearchEtName = null;
    target.shopprodsearchLlBg = null;
  }
}
