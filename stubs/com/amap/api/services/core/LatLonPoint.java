// Stand-in for the AMap search SDK's LatLonPoint: a latitude/longitude pair in degrees, as route
// results carry them and the route overlays read them. The stand-in RouteSearch plans no routes
// (nothing in the app asks for one), so none is made.
package com.amap.api.services.core;

public class LatLonPoint {

    private double latitude;
    private double longitude;

    private LatLonPoint() {
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
