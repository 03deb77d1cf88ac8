/*
 * Stand-in for ShadowHelper's ShadowConfig (cn.davidsu:ShadowHelper; served by no registry): the
 * fill colour (or a left-to-right gradient), corner radius, shadow colour and shadow offset (the
 * app's are never negative) of a view background, set through its Builder and applied by
 * ShadowHelper.setShadowBgForView. All sizes are in pixels.
 */
package cn.davidsu.library;

import android.graphics.Color;

public class ShadowConfig {
    final int color;
    final int[] gradientColors;
    final int shadowColor;
    final int radius;
    final int offsetX;
    final int offsetY;

    private ShadowConfig(Builder builder) {
        this.color = builder.color;
        this.gradientColors = builder.gradientColors;
        this.shadowColor = builder.shadowColor;
        this.radius = builder.radius;
        this.offsetX = builder.offsetX;
        this.offsetY = builder.offsetY;
    }

    public static class Builder {
        private int color = Color.WHITE;
        private int[] gradientColors;
        private int shadowColor = 0x33000000;
        private int radius;
        private int offsetX;
        private int offsetY;

        /** Fill colour, used when no gradient is set. */
        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        /** Fill gradient (two or more colours), left to right; replaces the fill colour. */
        public Builder setGradientColorArray(int[] colors) {
            this.gradientColors = colors;
            return this;
        }

        public Builder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        /** Corner radius in pixels; a radius above half the height gives round ends. */
        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        ShadowConfig build() {
            return new ShadowConfig(this);
        }
    }
}
