package com.zalrevan.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * 懒加载Fragment基类
 * The subclass inflates its layout in onCreateView; the base binds the view's fields (ButterKnife)
 * when the view is created and runs lazyLoad, and with it initUI, once per view, as soon as the
 * fragment is visible to the user. A fragment shown by itself (a tab) is visible at once; a page of
 * a ViewPager waits until it becomes the current page.
 */
public abstract class LazyLoadFragment extends Fragment {

    protected final String TAG = getClass().getSimpleName();
    protected FragmentActivity mActivity;

    /**
     * The view exists and is bound.
     */
    private boolean isViewCreated;
    /**
     * initUI has run for the current view.
     */
    private boolean isLoaded;

    /**
     * Fills the bound views; runs once per created view.
     */
    protected abstract void initUI();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        isViewCreated = true;
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    private void loadIfVisible() {
        if (isViewCreated && !isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            lazyLoad();
        }
    }

    /**
     * Runs the first time the created view is visible.
     */
    protected void lazyLoad() {
        initUI();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound fields are null from here on; late callbacks check them before use.
        ButterKnife.unbind(this);
        isViewCreated = false;
        isLoaded = false;
    }
}
