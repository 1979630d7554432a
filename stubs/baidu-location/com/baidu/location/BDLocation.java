// Stand-in for the Baidu location SDK, written from the app's callers: one location result.
// getLocType() tells a located result (TYPE_LOCATED) from a failure (TYPE_FAILED).
package com.baidu.location;

public class BDLocation {
    public static final int TYPE_LOCATED = 1;
    public static final int TYPE_FAILED = 0;

    private final int locType;
    private final String province;
    private final String city;
    private final double latitude;
    private final double longitude;

    BDLocation(int locType, String province, String city, double latitude, double longitude) {
        this.locType = locType;
        this.province = province;
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getLocType() {
        return locType;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
