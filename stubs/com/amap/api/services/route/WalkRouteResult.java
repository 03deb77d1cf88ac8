// Stand-in for the AMap search SDK's WalkRouteResult: named by RouteSearch.OnRouteSearchListener and
// read by CarMapActivity.onWalkRouteSearched (start, target, paths). The stand-in RouteSearch plans
// no routes (nothing in the app asks for one), so none is ever made.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class WalkRouteResult {

    private LatLonPoint startPos;
    private LatLonPoint targetPos;
    private List<WalkPath> paths;

    private WalkRouteResult() {
    }

    public LatLonPoint getStartPos() {
        return startPos;
    }

    public LatLonPoint getTargetPos() {
        return targetPos;
    }

    public List<WalkPath> getPaths() {
        return paths;
    }
}
