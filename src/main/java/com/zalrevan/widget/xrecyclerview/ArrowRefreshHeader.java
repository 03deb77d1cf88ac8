/*
 * Keeps the pull state in mState and the shown height in the container's layout height. onMove
 * resizes the container by each drag delta, releaseAction picks between refreshing and collapsing,
 * and refreshComplete slides it shut. Slides run through a single ValueAnimator, and every drag or
 * new slide cancels the running one first, so a slide and a drag never set the height at the same
 * time. States at or above STATE_REFRESHING ignore drags.
 */
package com.zalrevan.widget.xrecyclerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrevan.R;

/**
 * Pull-to-refresh header of XRecyclerView, built in code: an arrow (or, while refreshing, the
 * progress) beside a state text. It is as tall as it has been pulled; pulled past its full height
 * it asks to be released, released there it refreshes at full height, otherwise it slides back.
 */
class ArrowRefreshHeader extends LinearLayout implements BaseRefreshHeader {

    /**
     * The full height in dp. In pixels it is the height a release must exceed to start a refresh,
     * and the height held while refreshing.
     */
    private static final int CONTENT_HEIGHT_DP = 60;
    /**
     * Duration of each slide in milliseconds.
     */
    private static final long SCROLL_DURATION = 300;

    private final LinearLayout mContainer;
    private final ImageView mArrowImageView;
    private final ProgressView mProgressView;
    private final TextView mStatusTextView;
    /**
     * Example: density 2 gives 120 px; density 1.5 gives 90.
     */
    private final int mMeasuredHeight;
    private int mState = STATE_NORMAL;
    /**
     * The running slide, or null when none is running.
     */
    private ValueAnimator mAnimator;

    ArrowRefreshHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // RecyclerView params, because the header is shown as an item row of the list.
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        float density = getResources().getDisplayMetrics().density;
        mMeasuredHeight = (int) (CONTENT_HEIGHT_DP * density);
        int iconSize = (int) (24 * density);

        // The container's height is the visible height; the content keeps its own height and
        // shows from the bottom up while the header is pulled out.
        mContainer = new LinearLayout(context);
        mContainer.setGravity(Gravity.BOTTOM);
        // Height 0 hides the header until it is pulled. Bottom gravity keeps the content's lower
        // part showing first.
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        // The content keeps the full height even while the container is shorter.
        mContainer.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, mMeasuredHeight));

        FrameLayout iconFrame = new FrameLayout(context);
        // The arrow and the progress share one frame; setState shows at most one of them.
        content.addView(iconFrame, new LayoutParams(iconSize, iconSize));
        mArrowImageView = new ImageView(context);
        mArrowImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iconFrame.addView(mArrowImageView, new FrameLayout.LayoutParams(iconSize, iconSize));
        mProgressView = new ProgressView(context);
        mProgressView.setVisibility(GONE);
        iconFrame.addView(mProgressView, new FrameLayout.LayoutParams(iconSize, iconSize));

        mStatusTextView = new TextView(context);
        mStatusTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mStatusTextView.setTextColor(Color.GRAY);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = (int) (10 * density);
        content.addView(mStatusTextView, textParams);

        setState(STATE_NORMAL);
    }

    void setArrowImageView(int resId) {
        mArrowImageView.setImageResource(resId);
    }

    void setProgressStyle(int style) {
        mProgressView.setProgressStyle(style);
    }

    int getState() {
        return mState;
    }

    /**
     * Only the icons and text change here; callers set the height separately.
     */
    void setState(int state) {
        mState = state;
        switch (state) {
            case STATE_RELEASE_TO_REFRESH:
                mArrowImageView.setVisibility(VISIBLE);
                mArrowImageView.setRotation(180);
                mProgressView.setVisibility(GONE);
                mStatusTextView.setText(R.string.xrecyclerview_release_to_refresh);
                break;
            case STATE_REFRESHING:
                mArrowImageView.setVisibility(GONE);
                mProgressView.setVisibility(VISIBLE);
                mStatusTextView.setText(R.string.xrecyclerview_refreshing);
                break;
            case STATE_DONE:
                mArrowImageView.setVisibility(GONE);
                mProgressView.setVisibility(GONE);
                mStatusTextView.setText(R.string.xrecyclerview_refresh_done);
                break;
            // Any unknown state is shown as the normal pull state.
            case STATE_NORMAL:
            default:
                mArrowImageView.setVisibility(VISIBLE);
                mArrowImageView.setRotation(0);
                mProgressView.setVisibility(GONE);
                mStatusTextView.setText(R.string.xrecyclerview_pull_to_refresh);
                break;
        }
    }

    int getVisibleHeight() {
        // Reads the params, not the measured height, so a height just set is seen before the next
        // layout pass.
        return mContainer.getLayoutParams().height;
    }

    void setVisibleHeight(int height) {
        LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
        // Clamped because a negative layout height would mean MATCH_PARENT or WRAP_CONTENT.
        // Example: height 30 dragged by -50 gives 0.
        lp.height = Math.max(0, height);
        mContainer.setLayoutParams(lp);
    }

    /**
     * Refreshing started by code: shown at full height at once.
     */
    void showRefreshing() {
        // Cancels any slide that is still running.
        cancelScroll();
        setState(STATE_REFRESHING);
        setVisibleHeight(mMeasuredHeight);
    }

    @Override
    public void onMove(float delta) {
        if (mState >= STATE_REFRESHING) {
            return;
        }
        // An upward drag while the header is hidden does nothing, so plain list scrolling leaves
        // the header alone. Once it is showing, it follows the drag in both directions.
        if (getVisibleHeight() > 0 || delta > 0) {
            cancelScroll();
            setVisibleHeight((int) delta + getVisibleHeight());
            // Example with a 120 px threshold: height 100 plus a delta of 30 gives 130, which asks
            // for release; dragging back to 120 returns to normal.
            setState(getVisibleHeight() > mMeasuredHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
        }
    }

    @Override
    public boolean releaseAction() {
        boolean startRefresh = false;
        // The height must still exceed the threshold at release. Exactly 120 of 120 does not
        // refresh.
        if (mState == STATE_RELEASE_TO_REFRESH && getVisibleHeight() > mMeasuredHeight) {
            setState(STATE_REFRESHING);
            startRefresh = true;
        }
        // A header already refreshing from an earlier start also settles at full height, but
        // returns false so that no second refresh starts.
        smoothScrollTo(mState == STATE_REFRESHING ? mMeasuredHeight : 0, null);
        return startRefresh;
    }

    @Override
    public void refreshComplete() {
        if (mState != STATE_REFRESHING) {
            // Nothing is refreshing; a half-pulled header just slides back.
            if (mState != STATE_DONE) {
                smoothScrollTo(0, null);
            }
            return;
        }
        // The done text stays visible while the header slides away.
        setState(STATE_DONE);
        smoothScrollTo(0, new AnimatorListenerAdapter() {
            // cancel() also reports the end, so this flag stops an interrupted slide from
            // resetting the state.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // If a new refresh has started meanwhile, its state is kept.
                if (!cancelled && mState == STATE_DONE) {
                    setState(STATE_NORMAL);
                }
            }
        });
    }

    private void smoothScrollTo(int destHeight, Animator.AnimatorListener listener) {
        cancelScroll();
        if (getVisibleHeight() == destHeight) {
            if (listener != null) {
                // When no slide is needed, the end is reported at once with a null animator, so
                // listeners must not use that argument.
                listener.onAnimationEnd(null);
            }
            return;
        }
        mAnimator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
        mAnimator.setDuration(SCROLL_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt yields Integer values.
                setVisibleHeight((int) animation.getAnimatedValue());
            }
        });
        if (listener != null) {
            mAnimator.addListener(listener);
        }
        mAnimator.start();
    }

    private void cancelScroll() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }
}
