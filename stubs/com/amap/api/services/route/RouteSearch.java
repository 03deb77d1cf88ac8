// Stand-in for the AMap search SDK's RouteSearch, whose routes AMap's servers plan. The stand-in has no
// road data: a drive route runs straight from the start through any passed-by points to the target, a
// walk route straight from start to target; each leg is a step, the length is the real great-circle
// distance and the duration that length at a plain speed (drive 36 km/h, walk 4.5 km/h). Answers come
// asynchronously on the main looper with AMap's codes: 1000 found, 1901 invalid query, 3003 too far
// (a walk over 100 km).
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RouteSearch {

    public static final int DrivingDefault = 0;

    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_INVALID_PARAMETER = 1901;
    private static final int CODE_TOO_FAR = 3003;
    private static final float WALK_LIMIT_M = 100000f;
    private static final float DRIVE_SPEED_M_S = 10f;
    private static final float WALK_SPEED_M_S = 1.25f;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final List<LatLonPoint> passedByPoints;

        /**
         * mode, avoidPolygons and avoidRoad choose among roads; a straight route has none to choose,
         * so they are not kept.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.passedByPoints = passedByPoints;
        }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        final DriveRouteResult result;
        final int code;
        if (query == null || !isValid(query.fromAndTo)) {
            result = null;
            code = CODE_INVALID_PARAMETER;
        } else {
            List<LatLonPoint> points = new ArrayList<>();
            points.add(query.fromAndTo.getFrom());
            if (query.passedByPoints != null) {
                for (LatLonPoint point : query.passedByPoints) {
                    if (point != null) {
                        points.add(point);
                    }
                }
            }
            points.add(query.fromAndTo.getTo());
            List<DriveStep> steps = new ArrayList<>();
            float distance = 0f;
            for (int i = 1; i < points.size(); i++) {
                steps.add(new DriveStep(Arrays.asList(points.get(i - 1), points.get(i))));
                distance += distance(points.get(i - 1), points.get(i));
            }
            DrivePath path = new DrivePath(steps, distance, Math.round(distance / DRIVE_SPEED_M_S));
            result = new DriveRouteResult(query.fromAndTo.getFrom(), query.fromAndTo.getTo(), Collections.singletonList(path));
            code = CODE_SUCCESS;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDriveRouteSearched(result, code);
                }
            }
        });
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        WalkRouteResult found = null;
        int status;
        if (query == null || !isValid(query.fromAndTo)) {
            status = CODE_INVALID_PARAMETER;
        } else {
            LatLonPoint from = query.fromAndTo.getFrom();
            LatLonPoint to = query.fromAndTo.getTo();
            float distance = distance(from, to);
            if (distance > WALK_LIMIT_M) {
                status = CODE_TOO_FAR;
            } else {
                WalkStep step = new WalkStep(Arrays.asList(from, to));
                WalkPath path = new WalkPath(Collections.singletonList(step), distance, Math.round(distance / WALK_SPEED_M_S));
                found = new WalkRouteResult(from, to, Collections.singletonList(path));
                status = CODE_SUCCESS;
            }
        }
        final WalkRouteResult result = found;
        final int code = status;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onWalkRouteSearched(result, code);
                }
            }
        });
    }

    private static boolean isValid(FromAndTo fromAndTo) {
        return fromAndTo != null && fromAndTo.getFrom() != null && fromAndTo.getTo() != null;
    }

    private static float distance(LatLonPoint from, LatLonPoint to) {
        return AMapUtils.calculateLineDistance(new LatLng(from.getLatitude(), from.getLongitude()),
                new LatLng(to.getLatitude(), to.getLongitude()));
    }
}
