/*
 * Stand-in for the LMBanners banner view (com.allure:lbanners; served by no registry). A
 * FrameLayout holding a support-library ViewPager whose pages come from an LBaseAdapter and a row
 * of indicator dots at the bottom centre. It pages horizontally (the app never asks for vertical
 * paging), loops, auto-plays at the set interval while it is attached and visible, and pauses
 * while a finger is down. Inflatable from XML.
 */
package com.allure.lbanners;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.allure.lbanners.adapter.LBaseAdapter;
import com.allure.lbanners.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class LMBanners extends FrameLayout {

    /** Where the indicator row sits over the pages; the app only uses the bottom centre. */
    public enum IndicaTorPosition {
        BOTTOM_MID
    }

    /** When looping, the pager offers this many rounds of the list and starts in the middle. */
    private static final int LOOP_ROUNDS = 1000;

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;

    private LBaseAdapter adapter;
    private List datas = new ArrayList();
    private ViewPagerAdapter pagerAdapter;

    private boolean autoPlay;
    private int durationMs = 3000;
    private int selectIndicatorRes;
    private int unSelectIndicatorRes;
    private int indicatorWidthDp = 6;
    private boolean attached;
    private boolean touching;

    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            if (pagerAdapter == null || pagerAdapter.getCount() < 2) return;
            int next = viewPager.getCurrentItem() + 1;
            if (next >= pagerAdapter.getCount()) {
                viewPager.setCurrentItem(pagerAdapter.startItem(), false);
            } else {
                viewPager.setCurrentItem(next, true);
            }
            updatePlay();
        }
    };

    public LMBanners(Context context) {
        this(context, null);
    }

    public LMBanners(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LMBanners(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (pagerAdapter != null && !datas.isEmpty()) {
                    updateIndicators(pagerAdapter.realPosition(position));
                }
            }
        });
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        indicatorLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        int margin = ScreenUtils.dip2px(context, 10);
        lp.setMargins(margin, 0, margin, ScreenUtils.dip2px(context, 8));
        addView(indicatorLayout, lp);
    }

    /** Shows one page per item of the list (the list is copied); each page's view comes from the adapter. */
    public void setAdapter(LBaseAdapter adapter, List list) {
        this.adapter = adapter;
        this.datas = list == null ? new ArrayList() : new ArrayList(list);
        applyPages();
    }

    /** The pager's adapter; null before setAdapter. */
    public ViewPagerAdapter getAdapter() {
        return pagerAdapter;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        updatePlay();
    }

    /** Only horizontal paging is stood in: the app always passes false. */
    public void setVertical(boolean vertical) {
    }

    /** The pages always loop: the app always passes true. */
    public void setCanLoop(boolean canLoop) {
    }

    public void setSelectIndicatorRes(int res) {
        selectIndicatorRes = res;
        buildIndicators();
    }

    public void setUnSelectUnIndicatorRes(int res) {
        unSelectIndicatorRes = res;
        buildIndicators();
    }

    /** Width (and height) of one indicator dot, in dp. */
    public void setIndicatorWidth(int widthDp) {
        indicatorWidthDp = widthDp;
        buildIndicators();
    }

    /** Page animation used while paging horizontally. */
    public void setHoriZontalCustomTransformer(ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(true, transformer);
    }

    /** Auto-play interval in milliseconds. */
    public void setDurtion(int durationMs) {
        this.durationMs = durationMs;
        updatePlay();
    }

    public void showIndicatorLayout() {
        indicatorLayout.setVisibility(View.VISIBLE);
    }

    /** BOTTOM_MID, the only position, is where the row sits from the start. */
    public void setIndicatorPosition(IndicaTorPosition position) {
    }

    private void applyPages() {
        removeCallbacks(playTask);
        if (adapter == null) return;
        pagerAdapter = new ViewPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(pagerAdapter.startItem(), false);
        buildIndicators();
        updatePlay();
    }

    private void buildIndicators() {
        indicatorLayout.removeAllViews();
        int size = ScreenUtils.dip2px(getContext(), indicatorWidthDp);
        for (int i = 0; i < datas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = Math.max(2, size / 2);
            indicatorLayout.addView(dot, lp);
        }
        if (pagerAdapter != null && !datas.isEmpty()) {
            updateIndicators(pagerAdapter.realPosition(viewPager.getCurrentItem()));
        }
    }

    private void updateIndicators(int selected) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ImageView dot = (ImageView) indicatorLayout.getChildAt(i);
            dot.setImageResource(i == selected ? selectIndicatorRes : unSelectIndicatorRes);
        }
    }

    /** Schedules the next auto-play step, or cancels it when auto-play cannot run now. */
    private void updatePlay() {
        removeCallbacks(playTask);
        if (autoPlay && attached && !touching && getWindowVisibility() == View.VISIBLE
                && pagerAdapter != null && pagerAdapter.getCount() > 1) {
            postDelayed(playTask, durationMs);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
            updatePlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            updatePlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        updatePlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        removeCallbacks(playTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        updatePlay();
    }

    /** Pages of the banner: every item of the list, repeated LOOP_ROUNDS times when there are two or more. */
    public class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            int n = datas.size();
            return n > 1 ? n * LOOP_ROUNDS : n;
        }

        int realPosition(int position) {
            return position % datas.size();
        }

        int startItem() {
            int n = datas.size();
            return n > 1 ? n * (LOOP_ROUNDS / 2) : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int real = realPosition(position);
            View page = adapter.getView(LMBanners.this, getContext(), real, datas.get(real));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
