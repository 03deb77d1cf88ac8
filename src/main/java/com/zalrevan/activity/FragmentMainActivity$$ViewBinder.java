/*
 * ButterKnife binder that fills FragmentMainActivity's three bound fields from the inflated
 * layout. bind looks each id up with findRequiredView, which throws if the view is absent, then
 * casts it to the field's type. unbind nulls the same three fields.
 */
package com.zalrevan.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.zalrevan.R;
import com.zalrevan.widget.FragmentStatusSaveTabHost;

public class FragmentMainActivity$$ViewBinder<T extends FragmentMainActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.realtabcontent, "field 'mRealtabcontent'");
        target.mRealtabcontent = finder.castView(view, R.id.realtabcontent, "field 'mRealtabcontent'");
        // The tab content and tab host use the platform ids android.R.id.tabcontent and
        // android.R.id.tabhost, not app ids.
        view = finder.findRequiredView(source, android.R.id.tabcontent, "field 'mTabContent'");
        target.mTabContent = finder.castView(view, android.R.id.tabcontent, "field 'mTabContent'");
        view = finder.findRequiredView(source, android.R.id.tabhost, "field 'mTabHost'");
        target.mTabHost = finder.castView(view, android.R.id.tabhost, "field 'mTabHost'");
    }

    @Override public void unbind(T target) {
        target.mRealtabcontent = null;
        target.mTabContent = null;
        target.mTabHost = null;
    }
}
