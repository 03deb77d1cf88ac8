/*
 * Connects RegisterActivity's layout views to its fields and routes three of them to its click
 * handler. bind looks up each id in source, casts the view to the field's type and stores it on
 * target. The get-code, register and user-agreement views also get a listener that forwards to
 * target.onViewClicked. unbind clears the nine fields that bind set.
 */
package com.zalrevan.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrevan.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is not in source, so the layout
    // must contain every id bound here.
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_yzm, "field 'etYzm'");
    target.etYzm = finder.castView(view, R.id.et_yzm, "field 'etYzm'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.et_repwd, "field 'etRepwd'");
    target.etRepwd = finder.castView(view, R.id.et_repwd, "field 'etRepwd'");
    view = finder.findRequiredView(source, R.id.user_name_ll, "field 'userNameLl'");
    target.userNameLl = finder.castView(view, R.id.user_name_ll, "field 'userNameLl'");
    view = finder.findRequiredView(source, R.id.tv_get_yzm, "field 'tvGetYzm' and method 'onViewClicked'");
    target.tvGetYzm = finder.castView(view, R.id.tv_get_yzm, "field 'tvGetYzm'");
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs, so a quick double
    // tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    // All three clickable views share the single onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_user, "field 'aboutUser' and method 'onViewClicked'");
    target.aboutUser = finder.castView(view, R.id.about_user, "field 'aboutUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.utb_title, "field 'utbTitle'");
    target.utbTitle = finder.castView(view, R.id.utb_title, "field 'utbTitle'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.etName = null;
    target.etYzm = null;
    target.etPwd = null;
    target.etRepwd = null;
    target.userNameLl = null;
    target.tvGetYzm = null;
    target.tvRegister = null;
    target.aboutUser = null;
    target.utbTitle = null;
  }
}
