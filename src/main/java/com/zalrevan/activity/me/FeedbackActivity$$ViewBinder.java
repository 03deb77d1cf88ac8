/*
 * Binds FeedbackActivity's title, content and hint fields and routes taps on the back and submit
 * views to its onClick. Each view is looked up with findRequiredView, which throws, naming the
 * field or method, when the ID is missing. Clicks go through DebouncingOnClickListener, which
 * ignores further clicks until the main thread runs the re-enable it posts after the first click,
 * so a quick double tap on submit calls onClick only once.
 */
package com.zalrevan.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrevan.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
      target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
      view = finder.findRequiredView(source, R.id.tv_content, "field 'mContent'");
      target.mContent = finder.castView(view, R.id.tv_content, "field 'mContent'");
      view = finder.findRequiredView(source, R.id.tv_content_hint, "field 'mContentHint'");
      target.mContentHint = finder.castView(view, R.id.tv_content_hint, "field 'mContentHint'");
      view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
      ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
      ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    }

    /**
     * Only the three fields are cleared; the click listeners stay attached to their views.
     */
    @Override public void unbind(T target) {
      target.mTitle = null;
      target.mContent = null;
      target.mContentHint = null;
    }
  }
