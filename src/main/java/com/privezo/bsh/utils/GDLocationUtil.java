/*
 * Gets one location fix through the AMap SDK, using device sensors only, and passes it to the
 * listener's result or error. The single client lives in a static field. Each request destroys the
 * previous client first. The new client stays alive after answering until destroy or the next
 * request releases it.
 */
package com.privezo.bsh.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

/**
 * One location fix from the device's sensors through the AMap location SDK.
 */
public class GDLocationUtil {
    private static AMapLocationClient locationClient;

    public interface MyLocationListener {
        void result(AMapLocation location);

        void error();
    }

    public static void getCurrentLocation(MyLocationListener listener) {
        destroy();
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
        option.setOnceLocation(true);
        locationClient = new AMapLocationClient(AppUtils.getContext());
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(location -> {
            // Error code 0 is the SDK's success; a null or failed fix reaches error() with no
            // details.
            if (location != null && location.getErrorCode() == 0) {
                listener.result(location);
            } else {
                listener.error();
            }
        });
        locationClient.startLocation();
    }

    public static void destroy() {
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }
}
