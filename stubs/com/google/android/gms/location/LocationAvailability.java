// Stand-in for Google Play services' location availability (com.google.android.gms.location.LocationAvailability).
package com.google.android.gms.location;

public final class LocationAvailability {

    private final boolean locationAvailable;

    LocationAvailability(boolean locationAvailable) {
        this.locationAvailable = locationAvailable;
    }

    public boolean isLocationAvailable() {
        return locationAvailable;
    }

    @Override
    public String toString() {
        return "LocationAvailability[isLocationAvailable: " + locationAvailable + "]";
    }
}
