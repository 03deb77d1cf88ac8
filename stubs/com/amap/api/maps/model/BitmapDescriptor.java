// Stand-in for the AMap map SDK's BitmapDescriptor: names a marker or location icon, by bitmap or by
// drawable resource. Nothing is drawn (the map is a renderer), so it only holds what it names.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }
}
