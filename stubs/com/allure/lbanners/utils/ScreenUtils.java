/*
 * Stand-in for the LMBanners library's screen helper (com.allure:lbanners; served by no
 * registry): converts dp to pixels with the display density of the given context.
 */
package com.allure.lbanners.utils;

import android.content.Context;

public class ScreenUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
