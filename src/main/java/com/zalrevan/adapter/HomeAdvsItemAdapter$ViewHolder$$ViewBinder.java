/*
 * Fills the five view fields of HomeAdvsItemAdapter.ViewHolder from a row view, and clears them
 * again. bind looks up each view by id through the finder, casts it to the field's type and writes
 * it straight into the holder's package-visible field. unbind sets the same five fields back to
 * null.
 */
package com.zalrevan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zalrevan.R;

public class HomeAdvsItemAdapter$ViewHolder$$ViewBinder<T extends HomeAdvsItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the quoted field description when an id is absent, so
     * item_home_advsitems, the layout the adapter inflates for this holder, must hold all five
     * ids.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_home_advbg, "field 'llHomeBg'");
        target.llHomeBg = finder.castView(view, R.id.ll_home_advbg, "field 'llHomeBg'");
        view = finder.findRequiredView(source, R.id.iv_adv_icon, "field 'ivAdvIcon'");
        target.ivAdvIcon = finder.castView(view, R.id.iv_adv_icon, "field 'ivAdvIcon'");
        view = finder.findRequiredView(source, R.id.iv_adv_title, "field 'ivAdvTitle'");
        target.ivAdvTitle = finder.castView(view, R.id.iv_adv_title, "field 'ivAdvTitle'");
        view = finder.findRequiredView(source, R.id.iv_adv_content, "field 'ivAdvContent'");
        target.ivAdvContent = finder.castView(view, R.id.iv_adv_content, "field 'ivAdvContent'");
        view = finder.findRequiredView(source, R.id.iv_adv_time, "field 'ivAdvTime'");
        target.ivAdvTime = finder.castView(view, R.id.iv_adv_time, "field 'ivAdvTime'");
    }

    @Override public void unbind(T target) {
        target.llHomeBg = null;
        target.ivAdvIcon = null;
        target.ivAdvTitle = null;
        target.ivAdvContent = null;
        target.ivAdvTime = null;
    }
}
