/*
 * Binds MyMessActivity's views. bind looks up each required id in source, casts it into the
 * matching target field, and attaches click listeners that forward to target.onViewClicked. unbind
 * clears the stored fields. bind has to run after the layout is inflated and before the activity
 * reads these fields, which ButterKnife.bind(this) in onCreate does.
 */
package com.zalrevan.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrevan.R;

public class MyMessActivity$$ViewBinder<T extends MyMessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id. The quoted text names the
    // field in that error, so a renamed id fails at bind time rather than later as a null field.
    view = finder.findRequiredView(source, R.id.ll_item_1, "field 'llItem1'");
    // castView casts the found view to the field's declared type, LinearLayout here, so a
    // mismatched view type in the layout also fails during bind.
    target.llItem1 = finder.castView(view, R.id.ll_item_1, "field 'llItem1'");
    view = finder.findRequiredView(source, R.id.ll_item_2, "field 'llItem2'");
    target.llItem2 = finder.castView(view, R.id.ll_item_2, "field 'llItem2'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_verified_state, "field 'tvVerifiedState'");
    target.tvVerifiedState = finder.castView(view, R.id.tv_verified_state, "field 'tvVerifiedState'");
    view = finder.findRequiredView(source, R.id.tv_driver_license_state, "field 'tvDriverLicenseState'");
    target.tvDriverLicenseState = finder.castView(view, R.id.tv_driver_license_state, "field 'tvDriverLicenseState'");
    // The five row ids are only given listeners, not stored in fields. Each listener calls the
    // same onViewClicked, which tells the rows apart by view id.
    view = finder.findRequiredView(source, R.id.ll_user_pic, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores clicks that arrive right after one has been handled, so a
    // quick double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_user_nick, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_verified, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_driver_license, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the seven bound fields are cleared. The click listeners set in bind stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.llItem1 = null;
    target.llItem2 = null;
    target.ivPic = null;
    target.tvUserName = null;
    target.tvPhone = null;
    target.tvVerifiedState = null;
    target.tvDriverLicenseState = null;
  }
}
