// Stand-in for IronSource's impression record (com.ironsource.mediationsdk.impressionData.ImpressionData):
// what the stand-in SDK knows of a shown ad. No ad network is paid here, so the revenue is 0.
package com.ironsource.mediationsdk.impressionData;

import java.util.Locale;
import java.util.UUID;

public class ImpressionData {

    private final String auctionId = UUID.randomUUID().toString();
    private final String adUnit;
    private final String country = Locale.getDefault().getCountry();
    private final String ab = null;
    private final String segmentName = null;
    private final String placement;
    private final String adNetwork = "ironsource";
    private final String instanceName = "ironsource";
    private final String instanceId = "0";
    private final Double revenue = 0.0;
    private final String precision = null;
    private final Double lifetimeRevenue = 0.0;
    private final String encryptedCPM = null;

    public ImpressionData(String adUnit, String placement) {
        this.adUnit = adUnit;
        this.placement = placement;
    }

    public String getAuctionId() { return auctionId; }
    public String getAdUnit() { return adUnit; }
    public String getCountry() { return country; }
    public String getAb() { return ab; }
    public String getSegmentName() { return segmentName; }
    public String getPlacement() { return placement; }
    public String getAdNetwork() { return adNetwork; }
    public String getInstanceName() { return instanceName; }
    public String getInstanceId() { return instanceId; }
    public Double getRevenue() { return revenue; }
    public String getPrecision() { return precision; }
    public Double getLifetimeRevenue() { return lifetimeRevenue; }
    public String getEncryptedCPM() { return encryptedCPM; }
}
