// Stand-in for the Baidu Location SDK's LocationClient (com.baidu.location). The stand-in device
// is where device-location.properties (beside this class, on the class path) says, each key
// overridable by a system property "baidu.location.<key>". Fixes go to the registered listeners on
// the main thread: one per start() or requestLocation(), and one every scan span (>= 1000 ms) while
// started. Without a location permission, or with available=false, a fix carries TypeCriteriaException
// and no position, as on a device. The address and the "near ..." description come from the
// nearest place of the map stand-in's data, when the option asks for them.
package com.baidu.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceData;
import com.baidu.mapapi.utils.DistanceUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

public final class LocationClient {
    private static final double ADDRESS_RANGE_METRES = 50000;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final List<BDLocationListener> oldListeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private BDLocation lastLocation;

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            deliver(locate());
            if (option.scanSpan >= 1000) {
                mainHandler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !oldListeners.contains(listener)) {
            oldListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        oldListeners.remove(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        mainHandler.post(scan);
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacks(scan);
    }

    public boolean isStarted() {
        return started;
    }

    /** Asks for one more fix; only a started client locates. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    deliver(locate());
                }
            }
        });
        return 0;
    }

    public BDLocation getLastKnownLocation() {
        return lastLocation;
    }

    private void deliver(BDLocation location) {
        if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
            lastLocation = location;
        }
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
        for (BDLocationListener listener : new ArrayList<>(oldListeners)) {
            listener.onReceiveLocation(location);
        }
    }

    private BDLocation locate() {
        Properties device = deviceSettings();
        BDLocation location = new BDLocation();
        location.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        boolean permitted = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!permitted || !Boolean.parseBoolean(device.getProperty("available", "true"))
                || device.getProperty("latitude") == null || device.getProperty("longitude") == null) {
            location.setLocType(BDLocation.TypeCriteriaException);
            return location;
        }
        LatLng point = new LatLng(Double.parseDouble(device.getProperty("latitude")),
                Double.parseDouble(device.getProperty("longitude")));
        // Every fix with a position is typed as a network fix in this stub, whatever the mode or
        // GPS option; the SDK also gives GPS fixes with their own type.
        location.setLocType(BDLocation.TypeNetWorkLocation);
        location.setRadius(Float.parseFloat(device.getProperty("radius", "40")));
        PlaceData.Place nearest = PlaceData.nearest(point);
        if (nearest != null && DistanceUtil.getDistance(point, nearest.poi.location) <= ADDRESS_RANGE_METRES) {
            if (option.isNeedAddress) {
                location.setAddr(new Address.Builder().province(nearest.poi.province).city(nearest.poi.city)
                        .district(nearest.poi.area).street(nearest.poi.address).build());
            }
            if (option.isNeedLocationDescribe) {
                location.setLocationDescribe("在" + nearest.poi.name + "附近");
            }
        }
        // Only bd09ll gets the device coordinates as they are; any other type, bd09 included, gets
        // GCJ-02 values in this stub, whereas the SDK returns the coordinate type asked for.
        if ("bd09ll".equalsIgnoreCase(option.coorType)) {
            location.setLatitude(point.latitude);
            location.setLongitude(point.longitude);
        } else {
            // BD-09 to GCJ-02, the SDK's default coordinate system.
            double xPi = Math.PI * 3000.0 / 180.0;
            double x = point.longitude - 0.0065;
            double y = point.latitude - 0.006;
            double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
            double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
            location.setLatitude(z * Math.sin(theta));
            location.setLongitude(z * Math.cos(theta));
        }
        return location;
    }

    private static Properties deviceSettings() {
        Properties settings = new Properties();
        InputStream in = LocationClient.class.getResourceAsStream("device-location.properties");
        if (in != null) {
            try {
                settings.load(new InputStreamReader(in, "UTF-8"));
            } catch (IOException ignored) {
            } finally {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        for (String key : new String[]{"latitude", "longitude", "radius", "available"}) {
            String value = System.getProperty("baidu.location." + key);
            if (value != null) {
                settings.setProperty(key, value);
            }
        }
        return settings;
    }
}
