// Stand-in for the AMap search SDK's BusRouteResult: named by RouteSearch.OnRouteSearchListener. The
// stand-in RouteSearch plans no bus routes, so none is ever made.
package com.amap.api.services.route;

public class BusRouteResult {

    private BusRouteResult() {
    }
}
