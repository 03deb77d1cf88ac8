// Stand-in for the AMap location SDK's AMapLocation: an android.location.Location (so it can be handed
// to a map's LocationSource listener) with AMap's error code and the reverse-geocoded address parts.
// AMapLocationClient builds it from the device's LocationManager fix and android.location.Geocoder.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    /** 0 is a fix; other values are AMap's location error codes (see AMapLocationClient). */
    private int errorCode;
    private String province = "";
    private String city = "";
    private String district = "";

    /** A successful fix, copied from the device's location. */
    AMapLocation(Location fix) {
        super(fix);
    }

    /** A failed attempt: no coordinates, only the error code. */
    AMapLocation(String provider, int errorCode) {
        super(provider);
        this.errorCode = errorCode;
    }

    void setAddressParts(String province, String city, String district) {
        this.province = province == null ? "" : province;
        this.city = city == null ? "" : city;
        this.district = district == null ? "" : district;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    /** Android's Geocoder knows no AMap city code, so there is none to give. */
    public String getCityCode() {
        return "";
    }
}
