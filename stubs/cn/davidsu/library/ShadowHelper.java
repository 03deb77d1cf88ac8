/*
 * Stand-in for ShadowHelper (cn.davidsu:ShadowHelper; served by no registry): sets on a view a
 * background drawable that paints a rounded rectangle in the configured colour or gradient with
 * the configured corner radius, and a blurred shadow in the shadow colour shifted by the offset.
 * The rectangle is inset from the view's edges so that the shadow fits inside them.
 */
package cn.davidsu.library;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ShadowHelper {
    /** Blur radius of the shadow in pixels. */
    private static final int SHADOW_RADIUS = 8;

    public static void setShadowBgForView(View view, ShadowConfig.Builder builder) {
        view.setBackground(new ShadowDrawable(builder.build()));
    }

    private static class ShadowDrawable extends Drawable {
        private final ShadowConfig config;
        private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        private int alpha = 255;

        ShadowDrawable(ShadowConfig config) {
            this.config = config;
            shadowPaint.setStyle(Paint.Style.FILL);
            fillPaint.setStyle(Paint.Style.FILL);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            rect.set(bounds.left + SHADOW_RADIUS,
                    bounds.top + SHADOW_RADIUS,
                    bounds.right - SHADOW_RADIUS - config.offsetX,
                    bounds.bottom - SHADOW_RADIUS - config.offsetY);
            if (rect.width() < 0) rect.right = rect.left;
            if (rect.height() < 0) rect.bottom = rect.top;
            if (config.gradientColors != null) {
                fillPaint.setShader(new LinearGradient(rect.left, 0, rect.right, 0,
                        config.gradientColors, null, Shader.TileMode.CLAMP));
            } else {
                fillPaint.setShader(null);
            }
        }

        @Override
        public void draw(Canvas canvas) {
            float radius = Math.min(config.radius, Math.min(rect.width(), rect.height()) / 2f);
            shadowPaint.setColor(config.shadowColor);
            shadowPaint.setAlpha(Color.alpha(config.shadowColor) * alpha / 255);
            shadowPaint.setShadowLayer(SHADOW_RADIUS, config.offsetX, config.offsetY, shadowPaint.getColor());
            canvas.drawRoundRect(rect, radius, radius, shadowPaint);
            if (fillPaint.getShader() == null) {
                fillPaint.setColor(config.color);
                fillPaint.setAlpha(Color.alpha(config.color) * alpha / 255);
            } else {
                fillPaint.setColor(0xFF000000);
                fillPaint.setAlpha(alpha);
            }
            canvas.drawRoundRect(rect, radius, radius, fillPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            this.alpha = alpha;
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            fillPaint.setColorFilter(colorFilter);
            shadowPaint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
