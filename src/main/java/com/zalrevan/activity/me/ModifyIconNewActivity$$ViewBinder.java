/*
 * Looks up the preview image and the two option text views of ModifyIconNewActivity by id and
 * stores them in its fields. unbind sets all three fields back to null.
 */
package com.zalrevan.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrevan.R;

public class ModifyIconNewActivity$$ViewBinder<T extends com.zalrevan.activity.me.ModifyIconNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup, so a layout without one of these ids throws during bind, and the
    // error message names the field.
    view = finder.findRequiredView(source, R.id.show_img_iv, "field 'mShowImgIv'");
    target.mShowImgIv = finder.castView(view, R.id.show_img_iv, "field 'mShowImgIv'");
    view = finder.findRequiredView(source, R.id.camare_tv, "field 'mCamareTv'");
    target.mCamareTv = finder.castView(view, R.id.camare_tv, "field 'mCamareTv'");
    view = finder.findRequiredView(source, R.id.pic_tv, "field 'mPicTv'");
    target.mPicTv = finder.castView(view, R.id.pic_tv, "field 'mPicTv'");
  }

  @Override public void unbind(T target) {
    target.mShowImgIv = null;
    target.mCamareTv = null;
    target.mPicTv = null;
  }
}
