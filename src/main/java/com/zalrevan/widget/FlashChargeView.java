/*
 * Keeps three pieces of state, mPower, mCharging and mFlow, and rebuilds the whole picture from
 * them on every onDraw: the cap, the level fill, the charging band above the level, the rounded
 * frame, the bolt and the percentage. One ValueAnimator drives mFlow from 0 to 1 every
 * FLOW_DURATION ms without end and invalidates on each step. It is created on the first
 * startChargeAnimator and then reused. Detaching the view cancels it, and attaching restarts it if
 * mCharging is still set.
 */
package com.zalrevan.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Battery gauge of the charging screens: a battery filled to the charge level set with setPower
 * (0-100 %), the level written in its middle. While charging (startChargeAnimator until
 * endChargeAnimator) a lightning bolt shows and a lighter band rises again and again from the
 * level to the top of the battery.
 */
public class FlashChargeView extends View {

    private static final int FRAME_COLOR = Color.parseColor("#9E9E9E");
    private static final int LEVEL_COLOR = Color.parseColor("#4CAF50");
    private static final int FLOW_COLOR = Color.parseColor("#A5D6A7");
    private static final int TEXT_COLOR = Color.parseColor("#333333");
    private static final int BOLT_COLOR = Color.parseColor("#FFC107");
    private static final long FLOW_DURATION = 1500;

    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBoltPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBody = new RectF();
    private final RectF mRect = new RectF();
    private final Path mBolt = new Path();

    /**
     * Stays within 0..100 after setPower; onDraw divides it by 100 to get the fill fraction.
     */
    private int mPower;
    /**
     * 0..1: how far the charging band has risen from the level towards the top.
     */
    private float mFlow;
    private ValueAnimator mAnimator;
    private boolean mCharging;

    public FlashChargeView(Context context) {
        this(context, null);
    }

    public FlashChargeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlashChargeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * density);
        mFramePaint.setColor(FRAME_COLOR);
        mFillPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(TEXT_COLOR);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(16 * density);
        mBoltPaint.setStyle(Paint.Style.FILL);
        mBoltPaint.setColor(BOLT_COLOR);
    }

    /**
     * Sets the charge level in percent; values outside 0-100 are clamped.
     */
    public void setPower(int power) {
        mPower = Math.max(0, Math.min(100, power));
        invalidate();
    }

    public void startChargeAnimator() {
        mCharging = true;
        // The animator is built once; later calls only start it again, so repeated starts add no
        // extra animators or listeners.
        if (mAnimator == null) {
            mAnimator = ValueAnimator.ofFloat(0f, 1f);
            mAnimator.setDuration(FLOW_DURATION);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mFlow = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }
        // The isStarted check keeps a running loop from jumping back to 0.
        if (!mAnimator.isStarted()) {
            mAnimator.start();
        }
        invalidate();
    }

    public void endChargeAnimator() {
        mCharging = false;
        if (mAnimator != null) {
            // cancel leaves mFlow at its last animated value, which is why it is set back to 0
            // next.
            mAnimator.cancel();
        }
        mFlow = 0;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the loop that onDetachedFromWindow cancelled, but only if charging was still
        // on.
        if (mCharging && mAnimator != null && !mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animation stops with the screen; charging state is kept for a later attach.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = mFramePaint.getStrokeWidth();
        // The stroke width is taken off each side, so the frame's stroke, which is centred on its
        // edge, stays inside the padding.
        float left = getPaddingLeft() + stroke;
        float right = getWidth() - getPaddingRight() - stroke;
        float top = getPaddingTop() + stroke;
        float bottom = getHeight() - getPaddingBottom() - stroke;
        // Nothing is drawn when padding and stroke leave no room, for example while the size is
        // still 0.
        if (right <= left || bottom <= top) {
            return;
        }
        // The battery is upright, at most 0.6 times as wide as it is tall, centred.
        float maxWidth = (bottom - top) * 0.6f;
        // For example, a drawable area 200 wide and 150 tall gives maxWidth 90, so left and right
        // become middle minus 45 and middle plus 45.
        if (right - left > maxWidth) {
            float middle = (left + right) / 2;
            left = middle - maxWidth / 2;
            right = middle + maxWidth / 2;
        }
        // Upright battery: a cap on top, the body below it.
        float capHeight = (bottom - top) * 0.06f;
        // The cap is 6% of the height tall and 40% of the battery's width wide, centred above the
        // body.
        float capWidth = (right - left) * 0.4f;
        float centerX = (left + right) / 2;
        mRect.set(centerX - capWidth / 2, top, centerX + capWidth / 2, top + capHeight);
        mFillPaint.setColor(FRAME_COLOR);
        canvas.drawRect(mRect, mFillPaint);

        mBody.set(left, top + capHeight, right, bottom);
        float radius = (right - left) * 0.08f;
        // The fill is inset by 1.5 stroke widths, so it stays clear of the frame stroke drawn
        // later.
        float inset = stroke * 1.5f;
        float innerTop = mBody.top + inset;
        float innerBottom = mBody.bottom - inset;
        // The level rises from innerBottom by the power's share of the inner height; for example,
        // an inner height of 100 px at 40% puts levelTop 40 px above innerBottom.
        float levelTop = innerBottom - (innerBottom - innerTop) * mPower / 100f;

        mFillPaint.setColor(LEVEL_COLOR);
        mRect.set(mBody.left + inset, levelTop, mBody.right - inset, innerBottom);
        canvas.drawRect(mRect, mFillPaint);

        // At 100% levelTop equals innerTop, so there is no room above the level and no band is
        // drawn.
        if (mCharging && levelTop > innerTop) {
            // mFlow 0 gives a band of zero height at the level, and mFlow 1 reaches innerTop.
            float bandTop = levelTop - (levelTop - innerTop) * mFlow;
            mFillPaint.setColor(FLOW_COLOR);
            mRect.set(mBody.left + inset, bandTop, mBody.right - inset, levelTop);
            canvas.drawRect(mRect, mFillPaint);
        }
        // The frame is drawn after the fills, so its stroke covers their edges.
        canvas.drawRoundRect(mBody, radius, radius, mFramePaint);

        // Centres the text vertically: ascent is negative, so subtracting half of descent plus
        // ascent moves the baseline down until the glyphs' middle sits on centerY.
        float textY = mBody.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        if (mCharging) {
            // The bolt sits 30% of the way down the body, above the centred percentage, sized to
            // 30% of the body's width.
            drawBolt(canvas, mBody.centerX(), mBody.top + mBody.height() * 0.3f, mBody.width() * 0.3f);
        }
        canvas.drawText(mPower + "%", mBody.centerX(), textY, mTextPaint);
    }

    /**
     * Builds a six-point bolt around (cx, cy), size tall and half as wide. It runs from the top
     * right to a left notch, across, down to the bottom tip, up to a right notch and back across.
     * reset clears the previous path first.
     */
    private void drawBolt(Canvas canvas, float cx, float cy, float size) {
        float h = size / 2;
        mBolt.reset();
        mBolt.moveTo(cx + h * 0.2f, cy - h);
        mBolt.lineTo(cx - h * 0.5f, cy + h * 0.1f);
        mBolt.lineTo(cx, cy + h * 0.1f);
        mBolt.lineTo(cx - h * 0.2f, cy + h);
        mBolt.lineTo(cx + h * 0.5f, cy - h * 0.1f);
        mBolt.lineTo(cx, cy - h * 0.1f);
        mBolt.close();
        canvas.drawPath(mBolt, mBoltPaint);
    }
}
