// Stand-in for the AMap search SDK's RouteSearch, whose routes AMap's servers plan. CarMapActivity
// makes one and sets itself as its listener, but nothing in the app asks it for a route, so the
// stand-in has only those two members and the listener interface; no answer is ever given.
package com.amap.api.services.route;

import android.content.Context;

public class RouteSearch {

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
    }
}
