// Stand-in for the AMap search SDK's WalkStep: one leg of a walk path, as the points of its line
// that WalkRouteOverlay draws. The stand-in RouteSearch plans no routes, so none is made.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class WalkStep {

    private List<LatLonPoint> polyline;

    private WalkStep() {
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
