// Stand-in for IronSource's ad placement (com.ironsource.mediationsdk.model.Placement) handed to the
// rewarded-video callbacks.
package com.ironsource.mediationsdk.model;

public class Placement {

    private final String placementName;

    public Placement(String placementName) {
        this.placementName = placementName;
    }

    public String getPlacementName() {
        return placementName;
    }

    @Override
    public String toString() {
        return "placement name: " + placementName;
    }
}
