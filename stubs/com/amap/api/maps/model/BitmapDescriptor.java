// Stand-in for the AMap map SDK's BitmapDescriptor: names a marker or location icon. Nothing is drawn
// (the map is a renderer), so it holds nothing.
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
