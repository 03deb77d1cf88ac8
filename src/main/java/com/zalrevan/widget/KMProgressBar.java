/*
 * Draws a battery-style level indicator from two XML attributes. battery_color defaults to light
 * grey and battery_progress defaults to 10. Both the body and the cover view get the colour. The
 * cover is then sized once from progress, so the visible level is fixed when the view is built.
 */
package com.zalrevan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalrevan.R;
import com.zalrevan.utils.ScreenUtils;

public class KMProgressBar extends LinearLayout {

    private View view;

    private View batteryCover;
    /**
     * Read only in the constructor. No setter exists, so changing the level needs a new view.
     */
    private int progress;

    public KMProgressBar(Context context) {
        this(context, null);
    }

    public KMProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public KMProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        view = LayoutInflater.from(context).inflate(R.layout.view_battery, this, true);
        View rlBattery = view.findViewById(R.id.rl_battery);
        batteryCover = view.findViewById(R.id.v_battery_cover);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KMProgressBar);
        //color
        final int color = typedArray.getColor(R.styleable.KMProgressBar_battery_color, Color.parseColor("#cccccc"));
        progress = typedArray.getInteger(R.styleable.KMProgressBar_battery_progress, 10);
        // Recycling is safe here because colour and progress were already copied into locals.
        typedArray.recycle();
        //设置颜色
        rlBattery.setBackgroundColor(color);
        batteryCover.setBackgroundColor(color);
        //设置进度
        ViewGroup.LayoutParams layoutParams = batteryCover.getLayoutParams();
        int stepWidth = ScreenUtils.dip2px(context, 5f);
        // The cover shrinks by one 5dp step per unit of progress. With progress 7 the width is (10
        // - 7) × 5dp = 15dp, and at the default 10 it is 0.
        layoutParams.width = (10 - progress) * stepWidth;
        batteryCover.setLayoutParams(layoutParams);
    }


}
