// Stand-in for the AMap location SDK's callback: receives each location result on the main thread.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation aMapLocation);
}
