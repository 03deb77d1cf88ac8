/*
 * Stand-in for China Construction Bank's CCB net-pay SDK entry (billing; served by no registry).
 * init only remembers the context and the WeChat app id. No pay call exists in the app; billing
 * here answers unpaid.
 */
package com.ccb.ccbnetpay.platform;

import android.content.Context;

public class CCBWXPayAPI {
    private static CCBWXPayAPI instance;
    private Context context;
    private String wxAppId;

    private CCBWXPayAPI() {
    }

    public static synchronized CCBWXPayAPI getInstance() {
        if (instance == null) {
            instance = new CCBWXPayAPI();
        }
        return instance;
    }

    public void init(Context context, String wxAppId) {
        this.context = context.getApplicationContext();
        this.wxAppId = wxAppId;
    }
}
