/*
 * Stand-in for the Baidu location SDK (not served by any registry). There is no location device:
 * start() posts one result on the main looper to the registered listeners, read from the Java
 * system properties location.lat and location.lng (with location.city and location.address when
 * the option asks for the address) as a GPS fix, or, when lat/lng are not set, a result of type
 * TypeServerError without coordinates. stop() drops a result not yet delivered.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started = false;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            BDLocation location = readLocation();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) return;
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    private BDLocation readLocation() {
        BDLocation location = new BDLocation();
        String lat = System.getProperty("location.lat");
        String lng = System.getProperty("location.lng");
        if (lat == null || lng == null) {
            location.locType = BDLocation.TypeServerError;
            return location;
        }
        location.locType = BDLocation.TypeGpsLocation;
        location.latitude = Double.parseDouble(lat);
        location.longitude = Double.parseDouble(lng);
        if (option.isNeedAddress) {
            location.city = System.getProperty("location.city");
            location.addrStr = System.getProperty("location.address");
        }
        return location;
    }
}
