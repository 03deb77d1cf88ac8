package com.zalrevan.widget.xrecyclerview.progressindicator.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

/**
 * Draws one loading indicator into a target view and animates it. A subclass draws a frame in
 * draw and builds (and starts) its animators in createAnimation, usually animating the target's
 * properties or values it reads in draw.
 */
public abstract class BaseIndicatorController {

    private View mTarget;
    private List<Animator> mAnimators;

    public void setTarget(View target) {
        mTarget = target;
    }

    public View getTarget() {
        return mTarget;
    }

    public int getWidth() {
        return mTarget.getWidth();
    }

    public int getHeight() {
        return mTarget.getHeight();
    }

    /**
     * Draws the indicator with paint, within getWidth() x getHeight().
     */
    public abstract void draw(Canvas canvas, Paint paint);

    /**
     * Creates the indicator's animators, started.
     */
    public abstract List<Animator> createAnimation();

    /**
     * Starts the animation: the first call creates the animators, later calls restart them.
     */
    public void startAnimation() {
        if (mAnimators == null) {
            mAnimators = createAnimation();
            return;
        }
        for (Animator animator : mAnimators) {
            if (!animator.isStarted()) {
                animator.start();
            }
        }
    }

    /**
     * Stops the animation where it is.
     */
    public void stopAnimation() {
        if (mAnimators == null) {
            return;
        }
        for (Animator animator : mAnimators) {
            animator.cancel();
        }
    }
}
