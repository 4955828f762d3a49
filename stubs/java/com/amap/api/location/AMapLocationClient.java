// Stand-in for the AMap location SDK's client: fixes come from the device's LocationManager, city and adcode from the nearest district below.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    private static final int ERROR_NO_PERMISSION = 12;
    private static final int ERROR_NO_FIX = 13;
    private static final long TIMEOUT_MILLIS = 30000;

    /**
     * City, adcode of its central district, latitude, longitude of that district. The nearest wins.
     */
    private static final Object[][] DISTRICTS = {
            {"北京市", "110101", 39.917, 116.416},   // 东城区
            {"上海市", "310101", 31.231, 121.474},   // 黄浦区
            {"广州市", "440104", 23.129, 113.267},   // 越秀区
            {"深圳市", "440304", 22.541, 114.055},   // 福田区
            {"杭州市", "330102", 30.242, 120.169},   // 上城区
            {"贵阳市", "520103", 26.605, 106.713},   // 云岩区
            {"毕节市", "520502", 27.298, 105.305},   // 七星关区
    };

    private final LocationManager locationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean finished;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (option.onceLocation) {
                // Fixes from other providers may already be queued behind this one.
                if (finished) {
                    return;
                }
                finished = true;
                locationManager.removeUpdates(this);
                mainHandler.removeCallbacks(timeout);
            }
            listener.onLocationChanged(locate(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            finished = true;
            locationManager.removeUpdates(updates);
            listener.onLocationChanged(new AMapLocation(ERROR_NO_FIX, "定位超时，未获得定位结果", null, null));
        }
    };

    public AMapLocationClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * A fix the device already holds is reported at once; otherwise (or when not one-shot) the
     * mode's enabled providers are asked for updates. Results arrive on the main thread.
     */
    public void startLocation() {
        String[] providers = option.locationMode.providers;
        try {
            final Location held = heldFix(providers);
            if (held != null) {
                mainHandler.post(() -> listener.onLocationChanged(locate(held)));
                if (option.onceLocation) {
                    return;
                }
            }
            List<String> enabled = new ArrayList<>();
            for (String provider : providers) {
                if (locationManager.isProviderEnabled(provider)) {
                    enabled.add(provider);
                }
            }
            if (enabled.isEmpty()) {
                postError(ERROR_NO_FIX, "定位服务未开启");
                return;
            }
            finished = false;
            for (String provider : enabled) {
                locationManager.requestLocationUpdates(provider, 0, 0, updates, Looper.getMainLooper());
            }
            if (option.onceLocation) {
                mainHandler.postDelayed(timeout, TIMEOUT_MILLIS);
            }
        } catch (SecurityException e) {
            postError(ERROR_NO_PERMISSION, "缺少定位权限");
        }
    }

    private Location heldFix(String[] providers) {
        Location newest = null;
        for (String provider : providers) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location == null) {
                continue;
            }
            if (!option.onceLocationLatest) {
                return location;
            }
            if (newest == null || location.getTime() > newest.getTime()) {
                newest = location;
            }
        }
        return newest;
    }

    private void postError(final int errorCode, final String errorInfo) {
        mainHandler.post(() -> listener.onLocationChanged(new AMapLocation(errorCode, errorInfo, null, null)));
    }

    /**
     * City and adcode come from whichever of the seven fixed districts lies nearest, so a fix
     * anywhere, even far outside those cities, is reported as one of them; the AMap SDK instead
     * gives the fix's own city and adcode.
     */
    private static AMapLocation locate(Location fix) {
        Object[] nearest = null;
        float nearestMeters = Float.MAX_VALUE;
        float[] meters = new float[1];
        for (Object[] district : DISTRICTS) {
            Location.distanceBetween(fix.getLatitude(), fix.getLongitude(), (Double) district[2], (Double) district[3], meters);
            if (meters[0] < nearestMeters) {
                nearestMeters = meters[0];
                nearest = district;
            }
        }
        return new AMapLocation(0, "定位成功", (String) nearest[0], (String) nearest[1]);
    }
}
