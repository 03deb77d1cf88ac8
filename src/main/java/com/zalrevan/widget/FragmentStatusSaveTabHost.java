package com.zalrevan.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import java.util.ArrayList;

/**
 * TabHost whose tabs each show a fragment in a container of the screen. Unlike a plain
 * FragmentTabHost, switching tabs hides the previous fragment instead of destroying its view, so
 * every tab keeps its state (lists, scroll position, loaded data) while another tab is shown.
 * Each tab's fragment is created when its tab is first shown and tagged with the tab's tag; after
 * the activity is recreated the fragment manager's restored fragments are reused.
 * Layout: the usual TabHost children (android:id/tabs TabWidget, android:id/tabcontent) plus the
 * container passed to setup.
 */
public class FragmentStatusSaveTabHost extends TabHost implements TabHost.OnTabChangeListener {

    private final ArrayList<TabInfo> mTabs = new ArrayList<>();
    private Context mContext;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    private OnTabChangeListener mOnTabChangeListener;
    private TabInfo mLastTab;

    public FragmentStatusSaveTabHost(Context context) {
        super(context);
    }

    public FragmentStatusSaveTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call before adding tabs; containerId is the view the fragments are shown in.
     */
    public void setup(Context context, FragmentManager manager, int containerId) {
        super.setup();
        mContext = context;
        mFragmentManager = manager;
        mContainerId = containerId;
        super.setOnTabChangedListener(this);
    }

    /**
     * The listener hears every tab change; it may switch to another tab at once, and then only
     * that tab's fragment is shown.
     */
    @Override
    public void setOnTabChangedListener(OnTabChangeListener l) {
        mOnTabChangeListener = l;
    }

    /**
     * Adds a tab whose fragment is an instance of clss, created with args.
     */
    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        tabSpec.setContent(new DummyTabFactory(mContext));
        TabInfo info = new TabInfo(tabSpec.getTag(), clss, args);
        // A fragment restored with the activity is reused; it stays hidden until its tab is shown.
        info.fragment = mFragmentManager.findFragmentByTag(info.tag);
        if (info.fragment != null && !info.fragment.isHidden()) {
            mFragmentManager.beginTransaction().hide(info.fragment).commit();
        }
        mTabs.add(info);
        // The first tab becomes current here, which shows its fragment.
        addTab(tabSpec);
    }

    @Override
    public void onTabChanged(String tabId) {
        if (mOnTabChangeListener != null) {
            mOnTabChangeListener.onTabChanged(tabId);
        }
        // The listener may have moved on to another tab, which is then already shown.
        if (tabId != null && tabId.equals(getCurrentTabTag())) {
            showTab(tabId);
        }
    }

    private void showTab(String tag) {
        TabInfo newTab = null;
        for (TabInfo tab : mTabs) {
            if (tab.tag.equals(tag)) {
                newTab = tab;
                break;
            }
        }
        if (newTab == null || newTab == mLastTab || mFragmentManager == null) {
            return;
        }
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (mLastTab != null && mLastTab.fragment != null) {
            ft.hide(mLastTab.fragment);
        }
        if (newTab.fragment == null) {
            newTab.fragment = Fragment.instantiate(mContext, newTab.clss.getName(), newTab.args);
            ft.add(mContainerId, newTab.fragment, newTab.tag);
        } else {
            ft.show(newTab.fragment);
        }
        mLastTab = newTab;
        ft.commit();
    }

    private static final class TabInfo {
        final String tag;
        final Class<?> clss;
        final Bundle args;
        Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    /**
     * TabHost wants a content view per tab; the fragments are shown in the container instead, so
     * each tab gets an empty one.
     */
    private static class DummyTabFactory implements TabContentFactory {
        private final Context mContext;

        DummyTabFactory(Context context) {
            mContext = context;
        }

        @Override
        public View createTabContent(String tag) {
            View v = new View(mContext);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        }
    }
}
