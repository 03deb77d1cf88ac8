// Stand-in for the AMap map SDK's CameraUpdate: a camera move for AMap.moveCamera/animateCamera, a new
// target with or without a new zoom level.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    /** NaN keeps the map's zoom level. */
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
