package com.zalrevan.widget.xrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.zalrevan.widget.xrecyclerview.progressindicator.indicator.BaseIndicatorController;
import com.zalrevan.widget.xrecyclerview.progressindicator.indicator.SemiCircleSpinIndicator;

/**
 * The spinning progress of the refresh header and the load-more footer, in the style set with
 * setProgressStyle: the system's progress bar (ProgressStyle.SysProgress) or the semicircle spin
 * indicator (any other style). It only animates while it is shown.
 */
class ProgressView extends FrameLayout {

    ProgressView(Context context) {
        super(context);
        setProgressStyle(XRecyclerView.ProgressStyle.SysProgress);
    }

    void setProgressStyle(int style) {
        removeAllViews();
        View progress;
        if (style == XRecyclerView.ProgressStyle.SysProgress) {
            progress = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
        } else {
            progress = new IndicatorView(getContext(), new SemiCircleSpinIndicator());
        }
        addView(progress, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * Draws a BaseIndicatorController and runs its animation while the view is visible on screen.
     */
    private static class IndicatorView extends View {
        private final BaseIndicatorController mController;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        IndicatorView(Context context, BaseIndicatorController controller) {
            super(context);
            mController = controller;
            mController.setTarget(this);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.GRAY);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            mController.draw(canvas, mPaint);
        }

        @Override
        public void onVisibilityAggregated(boolean isVisible) {
            super.onVisibilityAggregated(isVisible);
            if (isVisible) {
                mController.startAnimation();
            } else {
                mController.stopAnimation();
            }
        }

        @Override
        protected void onDetachedFromWindow() {
            mController.stopAnimation();
            super.onDetachedFromWindow();
        }
    }
}
