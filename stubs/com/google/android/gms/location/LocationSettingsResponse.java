// Stand-in for Google Play services' location settings answer (com.google.android.gms.location.LocationSettingsResponse).
package com.google.android.gms.location;

public class LocationSettingsResponse {

    LocationSettingsResponse() {
    }

    @Override
    public String toString() {
        return "LocationSettingsResponse(location enabled)";
    }
}
