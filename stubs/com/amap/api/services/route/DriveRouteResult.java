// Stand-in for the AMap search SDK's DriveRouteResult: named by RouteSearch.OnRouteSearchListener and
// read by CarMapActivity.onDriveRouteSearched (start, target, paths). The stand-in RouteSearch plans
// no routes (nothing in the app asks for one), so none is ever made.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveRouteResult {

    private LatLonPoint startPos;
    private LatLonPoint targetPos;
    private List<DrivePath> paths;

    private DriveRouteResult() {
    }

    public LatLonPoint getStartPos() {
        return startPos;
    }

    public LatLonPoint getTargetPos() {
        return targetPos;
    }

    public List<DrivePath> getPaths() {
        return paths;
    }
}
