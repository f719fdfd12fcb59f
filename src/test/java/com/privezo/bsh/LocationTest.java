package com.privezo.bsh;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.privezo.bsh.ui.activity.MainActivity;
import com.privezo.bsh.utils.AppUtils;
import com.privezo.bsh.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The city is located through the AMap SDK and checked against the served cities. */
public class LocationTest extends AppTestBase {

    /** Starts the app, hands the device a fix and runs the clock until a city is stored; answers the header city. */
    private String locate(double lat, double lng) throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(10);
        for (int i = 0; i < 100 && "".equals(SpUtils.getParam(app, "city", "")); i++) {
            // The SDK may drop a fix, so the device reports a fresh one each round, as GPS does.
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Thread.sleep(50);
        }
        return ((TextView) activity.findViewById(R.id.tv_city)).getText().toString();
    }

    @Test
    public void servedFixSetsTheHeaderCity() throws Exception {
        assertEquals("咸阳市", locate(34.33, 108.70));
        assertEquals("2800", SpUtils.getParam(AppUtils.getContext(), "cityId", ""));
        assertEquals("咸阳市", SpUtils.getParam(AppUtils.getContext(), "locationCity", ""));
    }

    @Test
    public void unservedFixFallsBackToXian() throws Exception {
        assertEquals("西安市", locate(23.13, 113.26));
        assertEquals("当前城市未开通！", toast());
        assertEquals("2799", SpUtils.getParam(AppUtils.getContext(), "locationCityId", ""));
    }
}
