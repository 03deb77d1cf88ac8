/*
 * Runs when VerifiedActivity.onCreate calls ButterKnife.bind(this), looking up tv_face_sub in the
 * content view set just before.
 */
package com.zalrevan.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrevan.R;

/**
 * Binds the single tvFaceSub field. A missing tv_face_sub id makes bind throw.
 */
public class VerifiedActivity$$ViewBinder<T extends VerifiedActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.tv_face_sub, "field 'tvFaceSub'");
      target.tvFaceSub = finder.castView(view, R.id.tv_face_sub, "field 'tvFaceSub'");
    }

    /**
     * After unbind, tvFaceSub stays null until the next bind.
     */
    @Override public void unbind(T target) {
      target.tvFaceSub = null;
    }
  }
