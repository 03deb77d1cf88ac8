/*
 * Run by ButterKnife.bind(this, itemView) in MessageAdapter.ViewHolder, with the row view as
 * source, so both ids are looked up within that row.
 */
package com.zalrevan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zalrevan.R;

/**
 * Binds the message row's title and content views by id.
 */
public class MessageAdapter$ViewHolder$$ViewBinder<T extends MessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws when the row layout lacks either id, naming the field in the message.
    view = finder.findRequiredView(source, R.id.tv_message_title, "field 'tvMessageTitle'");
    target.tvMessageTitle = finder.castView(view, R.id.tv_message_title, "field 'tvMessageTitle'");
    view = finder.findRequiredView(source, R.id.tv_message_content, "field 'tvMessageContent'");
    target.tvMessageContent = finder.castView(view, R.id.tv_message_content, "field 'tvMessageContent'");
  }

  @Override public void unbind(T target) {
    target.tvMessageTitle = null;
    target.tvMessageContent = null;
  }
}
