/*
 * Connects a HomeFragment's fields and click handling to its inflated layout. bind looks up each
 * required view by id, casts it into the matching field, and gives the city label and the search
 * view debouncing click listeners that both call onViewClicked. unbind clears the five fields so
 * the fragment no longer holds the views. bind needs the layout to exist already, and the
 * description passed with each lookup names the field in the error raised when an id is missing.
 */
package com.zalrevan.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allure.lbanners.LMBanners;
import com.zalrevan.R;
import com.zalrevan.widget.xrecyclerview.XRecyclerView;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The tvCity view serves both the field and a click listener, so its listener is attached
    // before the view variable is reused.
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.banners, "field 'banners'");
    target.banners = finder.castView(view, R.id.banners, "field 'banners'");
    view = finder.findRequiredView(source, R.id.rv_homeitem, "field 'rvHomeitem'");
    target.rvHomeitem = finder.castView(view, R.id.rv_homeitem, "field 'rvHomeitem'");
    view = finder.findRequiredView(source, R.id.xRecyclerView, "field 'xRecyclerView'");
    target.xRecyclerView = finder.castView(view, R.id.xRecyclerView, "field 'xRecyclerView'");
    view = finder.findRequiredView(source, R.id.sv_home, "field 'svHome'");
    target.svHome = finder.castView(view, R.id.sv_home, "field 'svHome'");
    // tv_search gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvCity = null;
    target.banners = null;
    target.rvHomeitem = null;
    target.xRecyclerView = null;
    target.svHome = null;
  }
}
