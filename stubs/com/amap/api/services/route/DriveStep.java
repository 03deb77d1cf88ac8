// Stand-in for the AMap search SDK's DriveStep: one leg of a drive path, as the points of its line
// that DrivingRouteOverlay draws. The stand-in RouteSearch plans no routes, so none is made.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveStep {

    private List<LatLonPoint> polyline;

    private DriveStep() {
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
