/*
 * Binds the fragment's xRecyclerView field to the view with id xRecyclerView and sets that field
 * to null on unbind.
 */
package com.zalrevan.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zalrevan.R;
import com.zalrevan.widget.xrecyclerview.XRecyclerView;

public class FragmentOrderListing$$ViewBinder<T extends FragmentOrderListing> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Fails with the quoted field name in its message if the view is missing.
        view = finder.findRequiredView(source, R.id.xRecyclerView, "field 'xRecyclerView'");
        target.xRecyclerView = finder.castView(view, R.id.xRecyclerView, "field 'xRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.xRecyclerView = null;
    }
}
