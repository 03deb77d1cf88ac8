// Stand-in for the AMap map SDK's MarkerOptions: a new marker's position and title (the title would
// only be drawn, so it is not kept).
package com.amap.api.maps.model;

public final class MarkerOptions {

    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }

    LatLng getPosition() {
        return position;
    }
}
