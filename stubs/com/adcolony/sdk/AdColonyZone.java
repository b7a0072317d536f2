// Stand-in for AdColony's ad zone (com.adcolony.sdk.AdColonyZone), handed to onRequestNotFilled.
package com.adcolony.sdk;

public class AdColonyZone {

    private final String zoneId;

    AdColonyZone(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneID() {
        return zoneId;
    }

    @Override
    public String toString() {
        return "AdColonyZone(" + zoneId + ")";
    }
}
