// Stand-in for the AMap location SDK's AMapLocationClient. Location is the device's: each attempt reads
// the last known fix of the enabled providers of Android's LocationManager and, when the option asks
// for an address, reverse-geocodes it with android.location.Geocoder (province, city, district; the
// Geocoder has no AMap city code, so that stays empty). Without a fix it reports an AMapLocation with
// AMap's error code. Results go to the listener on the main looper: once, or every 2 s until
// stopLocation()/onDestroy() when the option is continuous.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    /** AMap's error codes for the failures the stand-in can meet. */
    private static final int ERROR_NO_PERMISSION = 12;
    private static final int ERROR_NO_FIX = 13;
    private static final int ERROR_MOCK_LOCATION = 15;
    /** Time between fixes in continuous mode (AMap's default interval). */
    private static final long INTERVAL_MS = 2000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable locateTask = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = locate();
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, INTERVAL_MS);
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        handler.post(locateTask);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locateTask);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return new AMapLocation("lbs", ERROR_NO_PERMISSION);
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        Location gps = null;
        boolean sawMock = false;
        for (String provider : manager.getProviders(true)) {
            Location fix;
            try {
                fix = manager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                // e.g. coarse permission only: the GPS provider is closed to this app
                continue;
            }
            if (fix == null) {
                continue;
            }
            if (fix.isMock() && !option.isMockEnable()) {
                sawMock = true;
                continue;
            }
            if (LocationManager.GPS_PROVIDER.equals(provider)) {
                gps = fix;
            }
            if (best == null || fix.getTime() > best.getTime()) {
                best = fix;
            }
        }
        if (option.isGpsFirst() && gps != null) {
            best = gps;
        }
        if (best == null) {
            return new AMapLocation("lbs", sawMock ? ERROR_MOCK_LOCATION : ERROR_NO_FIX);
        }
        AMapLocation location = new AMapLocation(best);
        if (option.isNeedAddress()) {
            lookUpAddress(location);
        }
        return location;
    }

    private void lookUpAddress(AMapLocation location) {
        if (!Geocoder.isPresent()) {
            return;
        }
        List<Address> addresses;
        try {
            addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException | IllegalArgumentException e) {
            return;
        }
        if (addresses == null || addresses.isEmpty()) {
            return;
        }
        Address address = addresses.get(0);
        String city = address.getLocality() != null ? address.getLocality() : address.getSubAdminArea();
        location.setAddressParts(address.getAdminArea(), city, address.getSubLocality());
    }
}
