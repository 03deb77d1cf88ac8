// Stand-in for the AMap map SDK's MyLocationStyle: how the map would draw the user's position (circle
// colours, icon). The map is a renderer stand-in, so the style is only kept.
package com.amap.api.maps.model;

public final class MyLocationStyle {

    private int strokeColor;
    private int radiusFillColor;
    private BitmapDescriptor myLocationIcon;

    public MyLocationStyle strokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public MyLocationStyle radiusFillColor(int radiusFillColor) {
        this.radiusFillColor = radiusFillColor;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor myLocationIcon) {
        this.myLocationIcon = myLocationIcon;
        return this;
    }
}
