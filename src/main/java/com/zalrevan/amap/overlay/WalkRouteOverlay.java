/*
 * Draws one walking route on an AMap. The constructor passes the context, map and end points to
 * RouteOverlay and keeps the WalkPath. addToMap collects every step's polyline in step order,
 * draws the joined line in a fixed green, then adds the start and end markers.
 */
package com.zalrevan.amap.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;
import java.util.List;

/**
 * 步行路线图层: start and end markers and the path's line.
 */
public class WalkRouteOverlay extends RouteOverlay {
    private static final int LINE_COLOR = Color.parseColor("#6db74d");
    private final WalkPath walkPath;

    public WalkRouteOverlay(Context context, AMap amap, WalkPath path, LatLonPoint start, LatLonPoint end) {
        super(context, amap, start, end);
        this.walkPath = path;
    }

    /**
     * 添加步行路线到地图中
     */
    public void addToMap() {
        // Each step's polyline goes in as its own list, in the path's step order, and line(...) is
        // given the whole set.
        List<List<LatLonPoint>> stepLines = new ArrayList<>();
        for (WalkStep step : walkPath.getSteps()) {
            stepLines.add(step.getPolyline());
        }
        addLine(line(stepLines), LINE_COLOR);
        addStartAndEndMarker();
    }
}
