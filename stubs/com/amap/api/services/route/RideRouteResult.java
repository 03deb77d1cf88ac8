// Stand-in for the AMap search SDK's RideRouteResult: named by RouteSearch.OnRouteSearchListener. The
// stand-in RouteSearch plans no cycling routes, so none is ever made.
package com.amap.api.services.route;

public class RideRouteResult {

    private RideRouteResult() {
    }
}
