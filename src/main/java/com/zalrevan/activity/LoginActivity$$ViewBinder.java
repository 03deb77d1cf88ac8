/*
 * ButterKnife binder for LoginActivity: it binds seven view fields and wires click handling for
 * three of them. Each lookup uses findRequiredView, so a layout lacking any of these ids throws
 * during bind. The login, register and find-password views all call the same target.onViewClicked,
 * which tells them apart by view id. unbind nulls the fields but leaves the click listeners
 * attached to the views.
 */
package com.zalrevan.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrevan.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.user_name_ll, "field 'userNameLl'");
        target.userNameLl = finder.castView(view, R.id.user_name_ll, "field 'userNameLl'");
        view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
        target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
        view = finder.findRequiredView(source, R.id.verify_code_rl, "field 'verifyCodeRl'");
        target.verifyCodeRl = finder.castView(view, R.id.verify_code_rl, "field 'verifyCodeRl'");
        // The description names both the field and the method because this view also receives a
        // click listener.
        view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
        // DebouncingOnClickListener drops a click that arrives while another is still being
        // handled, so a fast double tap does not send two login requests.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // Same handler as the login view; onViewClicked opens registration for this id.
        view = finder.findRequiredView(source, R.id.tv_to_register, "field 'tvToRegister' and method 'onViewClicked'");
        target.tvToRegister = finder.castView(view, R.id.tv_to_register, "field 'tvToRegister'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // Same handler again; onViewClicked opens the find-password flow for this id.
        view = finder.findRequiredView(source, R.id.tv_to_findPwd, "field 'tvToFindPwd' and method 'onViewClicked'");
        target.tvToFindPwd = finder.castView(view, R.id.tv_to_findPwd, "field 'tvToFindPwd'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
    }

    @Override public void unbind(T target) {
        target.etName = null;
        target.userNameLl = null;
        target.etPwd = null;
        target.verifyCodeRl = null;
        target.tvLogin = null;
        target.tvToRegister = null;
        target.tvToFindPwd = null;
    }
}
