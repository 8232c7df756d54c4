// Stand-in for TopOn's com.anythink.core.api.ATAdInfo (TopOn SDK, not served): the members the app reads.
package com.anythink.core.api;

/** Information about one shown/filled ad. The stand-in never fills, so the app only sees the ones a test builds. */
public class ATAdInfo {
    private final double ecpm;
    private final Double publisherRevenue;
    private final String placementId;

    public ATAdInfo(double ecpm, Double publisherRevenue, String placementId) {
        this.ecpm = ecpm;
        this.publisherRevenue = publisherRevenue;
        this.placementId = placementId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public Double getPublisherRevenue() {
        return publisherRevenue;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placement=" + placementId + ", ecpm=" + ecpm + ", revenue=" + publisherRevenue + "}";
    }
}
