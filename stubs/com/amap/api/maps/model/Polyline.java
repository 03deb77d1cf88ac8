// Stand-in for the AMap map SDK's Polyline: a line on an AMap. A line would only be drawn (the map is a
// renderer), so the map keeps none and remove() has nothing to take off.
package com.amap.api.maps.model;

public final class Polyline {

    public void remove() {
    }
}
