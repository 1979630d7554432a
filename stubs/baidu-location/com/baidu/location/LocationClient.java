// Stand-in for the Baidu location SDK, written from the app's callers. There is no device position
// here: start() reports, on the main thread, the place that the JVM system properties
// location.latitude and location.longitude (and, when the option asks for the address,
// location.province and location.city) give, or a failure (TYPE_FAILED) when they are unset or not
// numbers. stop() drops a report not yet delivered.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        handler.post(() -> {
            if (!started) {
                return;
            }
            BDLocation location = locate();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        started = false;
    }

    private BDLocation locate() {
        try {
            double latitude = Double.parseDouble(System.getProperty("location.latitude", ""));
            double longitude = Double.parseDouble(System.getProperty("location.longitude", ""));
            boolean address = option.isNeedAddress();
            return new BDLocation(BDLocation.TYPE_LOCATED,
                    address ? System.getProperty("location.province") : null,
                    address ? System.getProperty("location.city") : null, latitude, longitude);
        } catch (NumberFormatException e) {
            return new BDLocation(BDLocation.TYPE_FAILED, null, null, 0, 0);
        }
    }
}
