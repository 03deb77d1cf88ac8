package com.zalrevan.amap.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层: start and end markers, a marker at each further step's start (node icons, shown unless
 * turned off), a marker at each passed-by point, and the path's line.
 */
public class DrivingRouteOverlay extends RouteOverlay {
    private static final int LINE_COLOR = Color.parseColor("#537edc");
    private final DrivePath drivePath;
    private final List<LatLonPoint> throughPointList;
    private boolean nodeIconVisible = true;

    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPointList) {
        super(context, amap, start, end);
        this.drivePath = path;
        this.throughPointList = throughPointList;
    }

    /**
     * 是否显示节点图标
     */
    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
    }

    /**
     * 是否按路况分段着色. The route searched here carries no traffic status, so the line keeps its one
     * colour either way.
     */
    public void setIsColorfulline(boolean colorful) {
    }

    /**
     * 添加驾车路线到地图中
     */
    public void addToMap() {
        List<List<LatLonPoint>> stepLines = new ArrayList<>();
        List<DriveStep> steps = drivePath.getSteps();
        for (int i = 0; i < steps.size(); i++) {
            List<LatLonPoint> stepLine = steps.get(i).getPolyline();
            if (nodeIconVisible && i > 0 && !stepLine.isEmpty()) {
                addMarker(toLatLng(stepLine.get(0)), null);
            }
            stepLines.add(stepLine);
        }
        if (throughPointList != null) {
            for (LatLonPoint point : throughPointList) {
                addMarker(toLatLng(point), "途经点");
            }
        }
        addLine(line(stepLines), LINE_COLOR);
        addStartAndEndMarker();
    }
}
