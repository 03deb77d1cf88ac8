// Stand-in for the AMap map SDK's Polyline: a line on an AMap; remove() takes it off that map.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class Polyline {

    private final Collection<Polyline> map;
    private final List<LatLng> points;

    /** Made by AMap.addPolyline; map is the map's line list. */
    public Polyline(PolylineOptions options, Collection<Polyline> map) {
        this.map = map;
        this.points = Collections.unmodifiableList(new ArrayList<>(options.getPoints()));
    }

    public void remove() {
        map.remove(this);
    }
}
