/*
 * Stand-in for BGASwipeBackLayout's BGASwipeBackHelper (swipe right to close an activity; served
 * by no registry). A small working helper: it watches the activity window's touches, and a drag
 * to the right that starts at the left edge and not on one of the problem views given to init()
 * slides the window content along with the finger. Let go past 30% of the width, the delegate
 * hears onSwipeBackLayoutExecuted (and is expected to call swipeBackward()); otherwise the content
 * slides back and the delegate hears onSwipeBackLayoutCancel. backward() closes the activity the
 * ordinary way.
 */
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.app.Application;
import android.support.v7.view.WindowCallbackWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;

public class BGASwipeBackHelper {
    private static final float EXECUTE_FRACTION = 0.3f;
    private static final int EDGE_SIZE_DP = 20;
    private static final List<Class<? extends View>> sProblemViewClasses = new ArrayList<>();

    private final Activity mActivity;
    private final Delegate mDelegate;

    private boolean mTracking;
    private boolean mSliding;
    private float mDownX;
    private float mDownY;

    /**
     * Registers the views on which a swipe must not start (e.g. maps that pan horizontally).
     */
    public static void init(Application application, List<Class<? extends View>> problemViewClassList) {
        synchronized (sProblemViewClasses) {
            sProblemViewClasses.clear();
            if (problemViewClassList != null) {
                sProblemViewClasses.addAll(problemViewClassList);
            }
        }
    }

    /**
     * Call from the activity's onCreate (the window must exist). Whether swiping is possible is
     * asked of delegate.isSupportSwipeBack() at the start of each touch.
     */
    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        mActivity = activity;
        mDelegate = delegate;
        Window window = activity.getWindow();
        window.setCallback(new TouchWatcher(window.getCallback()));
    }

    /** True while a swipe is moving the content. */
    public boolean isSliding() {
        return mSliding;
    }

    /** Closes the activity (back button, toolbar back). */
    public void backward() {
        mActivity.finish();
    }

    /** Closes the activity after a finished swipe; the content has already slid away. */
    public void swipeBackward() {
        mActivity.finish();
        mActivity.overridePendingTransition(0, 0);
    }

    private View slidingView() {
        View decor = mActivity.getWindow().peekDecorView();
        if (decor instanceof ViewGroup && ((ViewGroup) decor).getChildCount() > 0) {
            return ((ViewGroup) decor).getChildAt(0);
        }
        return decor;
    }

    /** Returns true when the event was used by the swipe and must not reach the activity. */
    private boolean onTouch(MotionEvent ev) {
        View content = slidingView();
        if (content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mSliding = false;
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                float edge = EDGE_SIZE_DP * mActivity.getResources().getDisplayMetrics().density;
                mTracking = mDelegate.isSupportSwipeBack()
                        && mDownX <= edge
                        && !isOnProblemView(content.getRootView(), mDownX, mDownY);
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!mTracking) {
                    return false;
                }
                float dx = ev.getRawX() - mDownX;
                float dy = ev.getRawY() - mDownY;
                if (!mSliding) {
                    int slop = ViewConfiguration.get(mActivity).getScaledTouchSlop();
                    if (dx > slop && dx > Math.abs(dy)) {
                        mSliding = true;
                        return true;
                    }
                    if (Math.abs(dy) > slop || dx < -slop) {
                        mTracking = false;
                    }
                    return false;
                }
                int width = Math.max(content.getWidth(), 1);
                float offset = Math.max(0, Math.min(dx, width));
                content.setTranslationX(offset);
                mDelegate.onSwipeBackLayoutSlide(offset / width);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTracking = false;
                if (!mSliding) {
                    return false;
                }
                mSliding = false;
                float fraction = content.getTranslationX() / Math.max(content.getWidth(), 1);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && fraction >= EXECUTE_FRACTION) {
                    mDelegate.onSwipeBackLayoutExecuted();
                } else {
                    content.setTranslationX(0);
                    mDelegate.onSwipeBackLayoutCancel();
                }
                return true;
            default:
                return mSliding;
        }
    }

    private static boolean isOnProblemView(View view, float rawX, float rawY) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        synchronized (sProblemViewClasses) {
            for (Class<? extends View> problem : sProblemViewClasses) {
                if (problem.isInstance(view)) {
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    if (rawX >= location[0] && rawX < location[0] + view.getWidth()
                            && rawY >= location[1] && rawY < location[1] + view.getHeight()) {
                        return true;
                    }
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (isOnProblemView(group.getChildAt(i), rawX, rawY)) {
                    return true;
                }
            }
        }
        return false;
    }

    private class TouchWatcher extends WindowCallbackWrapper {
        TouchWatcher(Window.Callback wrapped) {
            super(wrapped);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            boolean wasSliding = mSliding;
            if (onTouch(event)) {
                if (!wasSliding && mSliding) {
                    // The swipe takes the gesture over: the views below get a cancel.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                return true;
            }
            return super.dispatchTouchEvent(event);
        }
    }

    public interface Delegate {
        /** Whether this activity may be closed by swiping. */
        boolean isSupportSwipeBack();

        /** The content has slid; slideOffset runs from 0 (in place) to 1 (gone). */
        void onSwipeBackLayoutSlide(float slideOffset);

        /** The swipe was let go too early; the content is back in place. */
        void onSwipeBackLayoutCancel();

        /** The swipe went far enough: close the activity with swipeBackward(). */
        void onSwipeBackLayoutExecuted();
    }
}
