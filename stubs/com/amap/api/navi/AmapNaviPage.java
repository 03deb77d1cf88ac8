// Stand-in for the AMap navigation SDK's AmapNaviPage, which opens AMap's route and navigation screens
// (AMap's servers plan the route). The stand-in records each request and shows nothing.
package com.amap.api.navi;

import android.content.Context;

public class AmapNaviPage {

    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private AmapNaviParams lastParams;

    private AmapNaviPage() {
    }

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        lastParams = params;
    }

    /** The last request made with showRouteActivity, or null. */
    public AmapNaviParams getLastParams() {
        return lastParams;
    }
}
