/*
 * Builds ShadowConfig.Builder presets: a blue two-colour gradient shape, a white card with a faint
 * shadow, and a red button with a matching red shadow. Each call returns a new builder, so a
 * caller can adjust it further without affecting the others.
 */
package com.zalrevan.utils;

import android.graphics.Color;

import cn.davidsu.library.ShadowConfig;

public class ShadeUtils {

    public static ShadowConfig.Builder getGradientShade(){
        // The default radius is 120; the int overload lets a caller choose another value.
        return getGradientShade(120);
    }

    public static ShadowConfig.Builder getGradientShade(int radius){
        // The two entries are the start and end colours of the gradient, from a deeper blue to a
        // cyan.
        int[] colors = {Color.parseColor("#3696FF"),Color.parseColor("#01D7FF")};
        ShadowConfig.Builder builder = new ShadowConfig.Builder()
                .setColor(Color.WHITE)
                .setGradientColorArray(colors)//渐变色
                .setRadius(radius)
                .setOffsetX(2)
                .setOffsetY(2);
        return builder;
    }

    public static ShadowConfig.Builder getBackgroundShade(){
        ShadowConfig.Builder builder = new ShadowConfig.Builder()
                .setColor(Color.WHITE)
                .setShadowColor(Color.parseColor("#70E4E4EB"))
                .setRadius(12)
                .setOffsetX(4)
                .setOffsetY(4);
        return builder;
    }

    public static ShadowConfig.Builder getRedBtnShade(){
        // The default radius is 60, half that of the gradient preset.
        return getRedBtnShade(60);
    }

    public static ShadowConfig.Builder getRedBtnShade(int radius){
        ShadowConfig.Builder builder = new ShadowConfig.Builder()
                .setColor(Color.parseColor("#F1604F"))
                .setShadowColor(Color.parseColor("#F1604F"))
                .setRadius(radius)
                .setOffsetX(4)
                .setOffsetY(4);
        return builder;
    }

}
