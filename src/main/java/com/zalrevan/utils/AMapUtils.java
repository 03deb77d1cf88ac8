package com.zalrevan.utils;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zalrevan.DczshApplication;

/**
 * 高德地图定位及距离计算工具
 */
public class AMapUtils {
    private static double juli;
    public static AMapLocationClientOption mLocationOption = null;
    /**
     * This holds only the most recently created client. Each getLoc call destroys it, then builds
     * a new client into this field.
     */
    private static AMapLocationClient mLocationClient = null;

    /**
     * Starts continuous high-accuracy location (setOnceLocation(false)) with address lookup, no
     * mock locations, no cache and a 20 s network timeout. Results go to mapLoc.
     */
    public static void getLoc(AMapLocationListener mapLoc) {
        if (mLocationClient != null) mLocationClient.onDestroy();
        mLocationClient = new AMapLocationClient(DczshApplication.getAppContext());
        //设置定位监听
        mLocationClient.setLocationListener(mapLoc);
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setOnceLocation(false);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setWifiActiveScan(false);
        mLocationOption.setMockEnable(false);

        //设置网络请求超时时间
        mLocationOption.setHttpTimeOut(20000);
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Same as getLoc(mapLoc), except that isOnce is passed to setOnceLocationLatest and
     * setOnceLocation: true gives a single fix.
     */
    public static void getLoc(AMapLocationListener mapLoc, boolean isOnce) {
        if (mLocationClient != null) mLocationClient.onDestroy();
        mLocationClient = new AMapLocationClient(DczshApplication.getAppContext());
        //设置定位监听
        mLocationClient.setLocationListener(mapLoc);
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取最近3s内精度最高的一次定位结果：
        //设置setOnceLocationLatest(boolean b)接口为true，启动定位时SDK会返回最近3s内精度最高的一次定位结果。如果设置其为true，setOnceLocation(boolean b)接口也会被设置为true，反之不会。默认为false。
        mLocationOption.setOnceLocationLatest(isOnce);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setOnceLocation(isOnce);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setWifiActiveScan(false);
        mLocationOption.setMockEnable(false);

        //设置网络请求超时时间
        mLocationOption.setHttpTimeOut(20000);
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Converts degrees to radians, for example 180 to π.
     */
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * Earth radius in metres (the WGS-84 equatorial value), so distances come out in metres on a
     * spherical model.
     */
    private static final double EARTH_RADIUS = 6378137;

    /**
     * 计算两地距离
     *
     * @param lng1 经度
     * @param lat1 纬度
     * @param lng2 经度
     * @param lat2 纬度
     * @return 距离，单位米
     */
    public static double getDistance(double lng1, double lat1, double lng2, double lat2) {
        // Arguments are longitude first, then latitude, for each point.
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        // Haversine central angle in radians. Example: points (0,0) and (1,0) give π/180 rad,
        // which is about 111319.4908 m after scaling.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Rounds to 4 decimal places of a metre, for example 1234.567891 becomes 1234.5679.
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }


}
