// Stand-in for Google Play services' fused location provider (com.google.android.gms.location.FusedLocationProviderClient).
// The position is the one the system properties "location.latitude" and "location.longitude" give (degrees);
// it is delivered on the given looper at once and then every interval until removed. While they are unset
// there is no fix: only the availability (false) is reported.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {

    public static final String LATITUDE_PROPERTY = "location.latitude";
    public static final String LONGITUDE_PROPERTY = "location.longitude";

    private final Map<LocationCallback, Handler> updates = new HashMap<>();

    FusedLocationProviderClient() {
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        Handler handler = new Handler(looper);
        updates.put(callback, handler);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (updates.get(callback) != handler) return;
                Location location = currentLocation();
                callback.onLocationAvailability(new LocationAvailability(location != null));
                if (updates.get(callback) != handler) return;
                if (location != null) callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
                if (updates.get(callback) == handler) handler.postDelayed(this, request.getInterval());
            }
        });
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        Handler handler = updates.remove(callback);
        if (handler != null) handler.removeCallbacksAndMessages(null);
        return Tasks.forResult(null);
    }

    private static Location currentLocation() {
        String latitude = System.getProperty(LATITUDE_PROPERTY);
        String longitude = System.getProperty(LONGITUDE_PROPERTY);
        if (latitude == null || longitude == null) return null;
        Location location = new Location("fused");
        location.setLatitude(Double.parseDouble(latitude));
        location.setLongitude(Double.parseDouble(longitude));
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
