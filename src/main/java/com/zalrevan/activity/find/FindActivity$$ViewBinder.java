/*
 * Looks up the recycler view and the title text in the given source by resource id and stores them
 * in FindActivity's annotated fields. It also routes taps on the back view to the activity's
 * onClick through a debouncing listener. unbind nulls both fields but leaves the listener on the
 * back view.
 */
package com.zalrevan.activity.find;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrevan.R;
import com.zalrevan.widget.xrecyclerview.XRecyclerView;

public class FindActivity$$ViewBinder<T extends com.zalrevan.activity.find.FindActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xRecyclerView, "field 'xRecyclerView'");
    target.xRecyclerView = finder.castView(view, R.id.xRecyclerView, "field 'xRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    // The back view is found only to receive the listener; no field holds it.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.xRecyclerView = null;
    target.mTitle = null;
  }
}
