/*
 * A custom view that redraws itself every ANIMATION_DELAY ms. Each onDraw sizes a square frame
 * from the view, paints four mask bands around it and eight corner bars, then draws the scan line
 * at lineTop. It moves lineTop down and schedules a redraw of just the frame area. drawViewfinder
 * resets lineTop, so the line starts again from the top.
 */
package com.zalrevan.utils.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.zalrevan.R;

/**
 * Drawn over the camera preview: darkens everything outside a centred square frame, marks the
 * frame's corners and moves a scan line through it.
 */
public final class ViewfinderView extends View {

    private static final long ANIMATION_DELAY = 20L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private final float density;
    private final int maskColor;
    private final int frameColor;
    /**
     * -1 lies above any frame top, so the first draw, and any draw after drawViewfinder, puts the
     * line at frame.top.
     */
    private int lineTop = -1;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        maskColor = context.getResources().getColor(R.color.viewfinder_mask);
        frameColor = context.getResources().getColor(R.color.colorAccent);
    }

    /**
     * Restarts the scan line from the top of the frame and redraws.
     */
    public void drawViewfinder() {
        lineTop = -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        // For example, a 1080x1920 view gives side 675, left 202 and top 622.
        int side = Math.min(width, height) * 5 / 8;
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        frame.set(left, top, left + side, top + side);

        paint.setColor(maskColor);
        // Full-width bands above and below, plus two side pieces between frame.top and
        // frame.bottom, so no area is painted twice.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        int cornerLength = (int) (20 * density);
        int cornerWidth = (int) (4 * density);
        paint.setColor(frameColor);
        // Each corner is two bars, one horizontal and one vertical, each cornerLength long and
        // cornerWidth thick, meeting at the frame's corner.
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + cornerLength, paint);
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + cornerLength, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerWidth, frame.left + cornerLength, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerWidth, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerWidth, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerLength, frame.right, frame.bottom, paint);

        int lineHeight = Math.max(1, (int) (2 * density));
        // Wraps the line back to the top once it would pass the bottom. For example, at density 2
        // the line is 4 px tall and moves 6 px per draw, so a 675 px frame is crossed in about 112
        // draws.
        if (lineTop < frame.top || lineTop > frame.bottom - lineHeight) {
            lineTop = frame.top;
        }
        paint.setColor(frameColor);
        canvas.drawRect(frame.left + cornerWidth, lineTop, frame.right - cornerWidth, lineTop + lineHeight, paint);
        lineTop += Math.max(1, (int) (3 * density));

        // Only the frame rectangle is invalidated; the mask outside it stays as drawn.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }
}
