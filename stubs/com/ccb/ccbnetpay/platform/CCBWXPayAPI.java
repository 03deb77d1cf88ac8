/*
 * Stand-in for China Construction Bank's CCB net-pay SDK entry (billing; served by no registry).
 * No pay call exists in the app, so init has nothing to set up; billing here answers unpaid.
 */
package com.ccb.ccbnetpay.platform;

import android.content.Context;

public class CCBWXPayAPI {
    private static CCBWXPayAPI instance;

    private CCBWXPayAPI() {
    }

    public static synchronized CCBWXPayAPI getInstance() {
        if (instance == null) {
            instance = new CCBWXPayAPI();
        }
        return instance;
    }

    public void init(Context context, String wxAppId) {
    }
}
