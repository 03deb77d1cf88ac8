// Stand-in for the AMap search SDK's DrivePath: a planned drive path, as DrivingRouteOverlay reads its
// steps. The stand-in RouteSearch plans no routes (nothing in the app asks for one), so none is made.
package com.amap.api.services.route;

import java.util.List;

public class DrivePath {

    private List<DriveStep> steps;

    private DrivePath() {
    }

    public List<DriveStep> getSteps() {
        return steps;
    }
}
