// Stand-in for the AMap map SDK's PolylineOptions: a line's points, colour and width. A line would only
// be drawn (the map is a renderer), so nothing is kept.
package com.amap.api.maps.model;

public final class PolylineOptions {

    public PolylineOptions addAll(Iterable<LatLng> points) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }
}
