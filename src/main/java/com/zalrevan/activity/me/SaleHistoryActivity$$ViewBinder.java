/*
 * Connects SaleHistoryActivity to its layout. bind looks up the list and title views by id,
 * assigns them to the activity's fields, and routes back-button clicks to onClick; unbind clears
 * both fields.
 */
package com.zalrevan.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrevan.R;
import com.zalrevan.widget.xrecyclerview.XRecyclerView;

public class SaleHistoryActivity$$ViewBinder<T extends SaleHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout without any of the three ids makes binding fail with
    // the quoted description.
    view = finder.findRequiredView(source, R.id.xRecyclerView, "field 'xRecyclerView'");
    target.xRecyclerView = finder.castView(view, R.id.xRecyclerView, "field 'xRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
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

  @Override
  public void unbind(T target) {
    target.xRecyclerView = null;
    target.mTitle = null;
  }
}
