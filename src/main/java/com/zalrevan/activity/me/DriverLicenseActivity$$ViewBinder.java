/*
 * Attaches DriverLicenseActivity's five view fields to the views in its layout: a name input, a
 * delete icon, front and back ID card images, and tvDriverSub. Each lookup goes through
 * findRequiredView, so ButterKnife throws, naming the field, if the view ID is absent; castView
 * then casts the view to the field's declared type. unbind nulls the same five fields, so the
 * activity stops holding those views once it is unbound.
 */
package com.zalrevan.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrevan.R;

public class DriverLicenseActivity$$ViewBinder<T extends DriverLicenseActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
      target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
      view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
      target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
      view = finder.findRequiredView(source, R.id.iv_idCard_front, "field 'ivIdCardFront'");
      target.ivIdCardFront = finder.castView(view, R.id.iv_idCard_front, "field 'ivIdCardFront'");
      view = finder.findRequiredView(source, R.id.iv_idCard_back, "field 'ivIdCardBack'");
      target.ivIdCardBack = finder.castView(view, R.id.iv_idCard_back, "field 'ivIdCardBack'");
      view = finder.findRequiredView(source, R.id.tv_driver_sub, "field 'tvDriverSub'");
      target.tvDriverSub = finder.castView(view, R.id.tv_driver_sub, "field 'tvDriverSub'");
    }

    @Override public void unbind(T target) {
      target.etName = null;
      target.ivDelete = null;
      target.ivIdCardFront = null;
      target.ivIdCardBack = null;
      target.tvDriverSub = null;
    }
  }
