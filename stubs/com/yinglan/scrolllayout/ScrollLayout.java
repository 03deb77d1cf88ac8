/*
 * Stand-in for ScrollLayout (com.yinglan.scrolllayout; served by no registry): a bottom drawer.
 * Its children are moved up and down by translation between three stops, measured from the
 * layout's top: CLOSED at minOffset (drawer pulled all the way up), OPENED where maxOffset pixels
 * of content show above the bottom edge, and EXIT where exitOffset pixels show (only when exit is
 * supported). The content is dragged by vertical finger movement, snaps to the nearest stop on
 * release, and every stop reached is reported through OnScrollChangedListener. A touch above the
 * content is not taken, so views beneath (the map) get it. Inflatable from XML.
 */
package com.yinglan.scrolllayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

public class ScrollLayout extends FrameLayout {

    public enum Status {
        EXIT, OPENED, CLOSED
    }

    public interface OnScrollChangedListener {
        /** 1 when CLOSED, 0 when OPENED, -1 when at EXIT; in between while moving. */
        void onScrollProgressChanged(float currentProgress);

        void onScrollFinished(Status currentStatus);

        /** The content's top, in pixels from the layout's top. */
        void onChildScroll(int top);
    }

    private static final int ANIMATION_MS = 300;

    private int minOffset;
    private int maxOffset;
    private int exitOffset;
    private boolean isSupportExit;
    private boolean allowHorizontalScroll = true;
    private OnScrollChangedListener listener;

    private Status status = Status.OPENED;
    private float contentTop = -1;
    private ValueAnimator animator;

    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastY;
    private boolean dragging;

    public ScrollLayout(Context context) {
        this(context, null);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Space left above the content when CLOSED. */
    public void setMinOffset(int minOffset) {
        this.minOffset = minOffset;
        relayoutContent();
    }

    /** Height of content showing when OPENED. */
    public void setMaxOffset(int maxOffset) {
        this.maxOffset = maxOffset;
        relayoutContent();
    }

    /** Height of content still showing at EXIT. */
    public void setExitOffset(int exitOffset) {
        this.exitOffset = exitOffset;
        relayoutContent();
    }

    public void setIsSupportExit(boolean isSupportExit) {
        this.isSupportExit = isSupportExit;
    }

    /** Whether a mostly horizontal drag is left to the children (for example a pager). */
    public void setAllowHorizontalScroll(boolean allowHorizontalScroll) {
        this.allowHorizontalScroll = allowHorizontalScroll;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    /** Moves straight to EXIT (when exit is supported) and reports it. */
    public void setToExit() {
        if (!isSupportExit) return;
        jumpTo(Status.EXIT);
    }

    /** Slides to CLOSED and reports it when there. */
    public void scrollToClose() {
        animateTo(Status.CLOSED);
    }

    private int topOf(Status target) {
        int height = getHeight();
        int closed = minOffset;
        int opened = Math.max(closed, height - maxOffset);
        switch (target) {
            case CLOSED:
                return closed;
            case OPENED:
                return opened;
            default:
                return Math.max(opened, height - exitOffset);
        }
    }

    private void jumpTo(Status target) {
        cancelAnimation();
        status = target;
        if (getHeight() > 0) moveContent(topOf(target));
        if (listener != null) listener.onScrollFinished(target);
    }

    private void animateTo(final Status target) {
        cancelAnimation();
        if (getHeight() == 0) {
            jumpTo(target);
            return;
        }
        float from = contentTop < 0 ? topOf(status) : contentTop;
        animator = ValueAnimator.ofFloat(from, topOf(target));
        animator.setDuration(ANIMATION_MS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveContent((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) return;
                animator = null;
                status = target;
                moveContent(topOf(target));
                if (listener != null) listener.onScrollFinished(target);
            }
        });
        animator.start();
    }

    private void cancelAnimation() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
    }

    private void moveContent(float top) {
        contentTop = top;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(top);
        }
        if (listener != null) {
            listener.onScrollProgressChanged(progressOf(top));
            listener.onChildScroll((int) top);
        }
    }

    private float progressOf(float top) {
        float closed = topOf(Status.CLOSED);
        float opened = topOf(Status.OPENED);
        float exit = topOf(Status.EXIT);
        if (top <= opened) {
            return opened == closed ? 1f : (opened - top) / (opened - closed);
        }
        return exit == opened ? 0f : -(top - opened) / (exit - opened);
    }

    /** After a size or offset change the content is put back on its stop (unless it is moving). */
    private void relayoutContent() {
        if (getHeight() > 0 && animator == null && !dragging) moveContent(topOf(status));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed || contentTop < 0) relayoutContent();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                if (animator != null) {
                    cancelAnimation();
                    dragging = true;
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dy) <= touchSlop) return false;
                if (allowHorizontalScroll && Math.abs(dx) > Math.abs(dy)) return false;
                // at the top stop the content scrolls itself, until it is back at its start
                // and the finger pulls down
                if (status == Status.CLOSED && canContentScroll(dy > 0 ? -1 : 1, ev.getX(), ev.getY())) {
                    return false;
                }
                dragging = true;
                lastY = ev.getY();
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // a touch above the content goes to what lies beneath this layout
                if (contentTop >= 0 && ev.getY() < contentTop) return false;
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    if (Math.abs(ev.getY() - downY) <= touchSlop) return true;
                    dragging = true;
                }
                float lowest = isSupportExit ? topOf(Status.EXIT) : topOf(Status.OPENED);
                float top = (contentTop < 0 ? topOf(status) : contentTop) + ev.getY() - lastY;
                lastY = ev.getY();
                moveContent(Math.max(topOf(Status.CLOSED), Math.min(lowest, top)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    animateTo(nearestStop(ev.getY() - downY));
                }
                return true;
            default:
                return true;
        }
    }

    /** The stop nearest to the content's top; a clear drag goes on to the next stop its way. */
    private Status nearestStop(float dragDistance) {
        float top = contentTop;
        Status[] stops = isSupportExit
                ? new Status[]{Status.CLOSED, Status.OPENED, Status.EXIT}
                : new Status[]{Status.CLOSED, Status.OPENED};
        Status best = status;
        float bestDistance = Float.MAX_VALUE;
        for (Status stop : stops) {
            float distance = Math.abs(topOf(stop) - top);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = stop;
            }
        }
        if (best == status && Math.abs(dragDistance) > touchSlop * 4) {
            int index = java.util.Arrays.asList(stops).indexOf(status);
            int next = index + (dragDistance > 0 ? 1 : -1);
            if (index >= 0 && next >= 0 && next < stops.length) best = stops[next];
        }
        return best;
    }

    /** Whether a view under the point can scroll further its own way in the given direction. */
    private boolean canContentScroll(int direction, float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (canScrollAt(getChildAt(i), direction, x - getChildAt(i).getLeft(),
                    y - getChildAt(i).getTop() - getChildAt(i).getTranslationY())) {
                return true;
            }
        }
        return false;
    }

    private static boolean canScrollAt(View view, int direction, float x, float y) {
        if (view.getVisibility() != View.VISIBLE || x < 0 || y < 0
                || x > view.getWidth() || y > view.getHeight()) {
            return false;
        }
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (canScrollAt(child, direction, x + group.getScrollX() - child.getLeft() - child.getTranslationX(),
                        y + group.getScrollY() - child.getTop() - child.getTranslationY())) {
                    return true;
                }
            }
        }
        return false;
    }
}
