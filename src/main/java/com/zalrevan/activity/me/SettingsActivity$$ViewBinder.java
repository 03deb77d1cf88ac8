/*
 * Binds SettingsActivity's views: seven fields are filled from the layout by id. The tv_highscore,
 * tv_feedback, tv_checkversion, tv_aboutus and tv_aboutuser views also get a click listener that
 * calls the activity's onClick. llItem1 and tvLogout are bound as fields only; their behaviour is
 * set up in the activity. unbind clears all seven fields but leaves the listeners on the views.
 */
package com.zalrevan.activity.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrevan.R;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_item_1, "field 'llItem1'");
    target.llItem1 = finder.castView(view, R.id.ll_item_1, "field 'llItem1'");
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'tvLogout'");
    target.tvLogout = finder.castView(view, R.id.tv_logout, "field 'tvLogout'");
    // One required lookup serves both the field and the listener. A missing id fails with a
    // message naming both the field and the method.
    view = finder.findRequiredView(source, R.id.tv_highscore, "field 'tvHighscore' and method 'onClick'");
    target.tvHighscore = finder.castView(view, R.id.tv_highscore, "field 'tvHighscore'");
    // The debouncing listener drops a click that arrives before the previous one has finished
    // dispatching, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onClick'");
    target.tvFeedback = finder.castView(view, R.id.tv_feedback, "field 'tvFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_checkversion, "field 'tvCheckversion' and method 'onClick'");
    target.tvCheckversion = finder.castView(view, R.id.tv_checkversion, "field 'tvCheckversion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_aboutus, "field 'tvAboutus' and method 'onClick'");
    target.tvAboutus = finder.castView(view, R.id.tv_aboutus, "field 'tvAboutus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_aboutuser, "field 'tvAboutuser' and method 'onClick'");
    target.tvAboutuser = finder.castView(view, R.id.tv_aboutuser, "field 'tvAboutuser'");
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
    target.llItem1 = null;
    target.tvLogout = null;
    target.tvHighscore = null;
    target.tvFeedback = null;
    target.tvCheckversion = null;
    target.tvAboutus = null;
    target.tvAboutuser = null;
  }
}
