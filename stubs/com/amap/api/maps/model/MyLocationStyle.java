// Stand-in for the AMap map SDK's MyLocationStyle: how the map would draw the user's position (circle
// colours, icon). The map is a renderer stand-in, so the style is not kept.
package com.amap.api.maps.model;

public final class MyLocationStyle {

    public MyLocationStyle strokeColor(int strokeColor) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int radiusFillColor) {
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor myLocationIcon) {
        return this;
    }
}
