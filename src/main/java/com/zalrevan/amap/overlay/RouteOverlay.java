/*
 * Subclasses build a route by calling addMarker, addLine and line, and each new map object is
 * recorded in markers or lines; removeFromMap walks those lists. Null start or end points are
 * carried as null and then left out of both the markers and the line.
 */
package com.zalrevan.amap.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线图层基类: puts a planned route on an AMap (start marker 起点, end marker 终点, the path as one line)
 * and takes everything it put there off again.
 */
abstract class RouteOverlay {
    private final AMap aMap;
    private final float lineWidth;
    /**
     * Every marker and polyline this overlay adds is kept here so removeFromMap can take them off
     * the map.
     */
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> lines = new ArrayList<>();
    protected final LatLng startPoint;
    protected final LatLng endPoint;

    RouteOverlay(Context context, AMap aMap, LatLonPoint start, LatLonPoint end) {
        this.aMap = aMap;
        // 8 dp in pixels: at density 2.0 the line is 16 px wide.
        this.lineWidth = 8 * context.getResources().getDisplayMetrics().density;
        this.startPoint = toLatLng(start);
        this.endPoint = toLatLng(end);
    }

    /**
     * 去掉路线图层上的所有Marker和线
     */
    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline line : lines) {
            line.remove();
        }
        // Clearing after removal means a second call has nothing left to remove.
        markers.clear();
        lines.clear();
    }

    protected void addStartAndEndMarker() {
        addMarker(startPoint, "起点");
        addMarker(endPoint, "终点");
    }

    protected void addMarker(LatLng position, String title) {
        // A null position, such as a missing start point, adds no marker.
        if (position != null) {
            markers.add(aMap.addMarker(new MarkerOptions().position(position).title(title)));
        }
    }

    protected void addLine(List<LatLng> points, int color) {
        lines.add(aMap.addPolyline(new PolylineOptions().addAll(points).color(color).width(lineWidth)));
    }

    protected static LatLng toLatLng(LatLonPoint point) {
        return point == null ? null : new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * The route's line: start, every step's points in order, end.
     */
    protected List<LatLng> line(List<List<LatLonPoint>> stepLines) {
        // For start S, steps [[a, b], [c]] and end E, the line is S, a, b, c, E.
        List<LatLng> points = new ArrayList<>();
        if (startPoint != null) {
            points.add(startPoint);
        }
        for (List<LatLonPoint> stepLine : stepLines) {
            for (LatLonPoint point : stepLine) {
                points.add(toLatLng(point));
            }
        }
        if (endPoint != null) {
            points.add(endPoint);
        }
        return points;
    }
}
