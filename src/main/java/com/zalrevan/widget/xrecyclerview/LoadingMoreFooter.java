/*
 * Each setState call sets the progress visibility and text, then decides the footer's own
 * visibility from the state and the enabled flag. setShownEnabled applies the current state again,
 * so a change of the flag shows at once.
 */
package com.zalrevan.widget.xrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrevan.R;

/**
 * Load-more footer of XRecyclerView, built in code: the progress and "loading" while more items
 * load, "no more" once the list has ended, hidden otherwise and while loading more is disabled.
 */
class LoadingMoreFooter extends LinearLayout {

    /**
     * The list sets these states as loads start and end.
     */
    static final int STATE_LOADING = 0;
    static final int STATE_COMPLETE = 1;
    static final int STATE_NOMORE = 2;

    private final ProgressView mProgressView;
    private final TextView mText;
    /**
     * It starts in the complete state, so the footer stays hidden until a load begins.
     */
    private int mState = STATE_COMPLETE;
    private boolean mEnabled = true;

    LoadingMoreFooter(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Example: density 2 gives a minimum height of 100 px.
        setMinimumHeight((int) (50 * density));

        int iconSize = (int) (20 * density);
        mProgressView = new ProgressView(context);
        addView(mProgressView, new LayoutParams(iconSize, iconSize));

        mText = new TextView(context);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mText.setTextColor(Color.GRAY);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = (int) (10 * density);
        addView(mText, textParams);
        setState(STATE_COMPLETE);
    }

    void setProgressStyle(int style) {
        mProgressView.setProgressStyle(style);
    }

    void setShownEnabled(boolean enabled) {
        mEnabled = enabled;
        // Applies the same state again only to recompute the footer's visibility.
        setState(mState);
    }

    void setState(int state) {
        mState = state;
        switch (state) {
            case STATE_LOADING:
                mProgressView.setVisibility(VISIBLE);
                mText.setText(R.string.xrecyclerview_loading_more);
                break;
            case STATE_NOMORE:
                mProgressView.setVisibility(GONE);
                mText.setText(R.string.xrecyclerview_no_more);
                break;
            // COMPLETE keeps the old text because the footer is hidden. An unknown state also
            // hides the progress, but since it is not COMPLETE, the footer stays visible when
            // enabled.
            case STATE_COMPLETE:
            default:
                mProgressView.setVisibility(GONE);
                break;
        }
        // GONE takes no room, so a hidden footer row has zero height.
        setVisibility(mEnabled && state != STATE_COMPLETE ? VISIBLE : GONE);
    }
}
