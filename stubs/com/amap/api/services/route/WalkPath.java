// Stand-in for the AMap search SDK's WalkPath: a planned walk path, as WalkRouteOverlay reads its
// steps. The stand-in RouteSearch plans no routes (nothing in the app asks for one), so none is made.
package com.amap.api.services.route;

import java.util.List;

public class WalkPath {

    private List<WalkStep> steps;

    private WalkPath() {
    }

    public List<WalkStep> getSteps() {
        return steps;
    }
}
