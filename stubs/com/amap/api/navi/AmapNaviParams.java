// Stand-in for the AMap navigation SDK's AmapNaviParams: a route page request, here its destination.
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

public class AmapNaviParams {

    private final Poi end;

    public AmapNaviParams(Poi end) {
        this.end = end;
    }

    public Poi getEnd() {
        return end;
    }
}
