/*
 * Fills StationInfoAdapter.ViewHolder's four view fields from a row view and clears them again.
 * bind looks up each ID with findRequiredView, which makes ButterKnife throw, quoting the field
 * name, when the view is absent, and then casts the view to the field's type. unbind sets every
 * field back to null, so the holder no longer references those views.
 */
package com.zalrevan.activity.find.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrevan.R;

public class StationInfoAdapter$ViewHolder$$ViewBinder<T extends StationInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.tv_name, "field 'mName'");
      target.mName = finder.castView(view, R.id.tv_name, "field 'mName'");
      view = finder.findRequiredView(source, R.id.tv_tel, "field 'mTel'");
      target.mTel = finder.castView(view, R.id.tv_tel, "field 'mTel'");
      view = finder.findRequiredView(source, R.id.tv_distance, "field 'mDistance'");
      target.mDistance = finder.castView(view, R.id.tv_distance, "field 'mDistance'");
      view = finder.findRequiredView(source, R.id.btn_navigation, "field 'mButton'");
      target.mButton = finder.castView(view, R.id.btn_navigation, "field 'mButton'");
    }

    @Override public void unbind(T target) {
      target.mName = null;
      target.mTel = null;
      target.mDistance = null;
      target.mButton = null;
    }
  }
