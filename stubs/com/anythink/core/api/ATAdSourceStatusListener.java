// Stand-in for TopOn's com.anythink.core.api.ATAdSourceStatusListener (TopOn SDK, not served).
package com.anythink.core.api;

/** Per-ad-source progress of a load. The stand-in never calls it (nothing is ever attempted or filled). */
public interface ATAdSourceStatusListener {
    void onAdSourceBiddingAttempt(ATAdInfo adInfo);

    void onAdSourceBiddingFilled(ATAdInfo adInfo);

    void onAdSourceBiddingFail(ATAdInfo adInfo, AdError adError);

    void onAdSourceAttempt(ATAdInfo adInfo);

    void onAdSourceLoadFilled(ATAdInfo adInfo);

    void onAdSourceLoadFail(ATAdInfo adInfo, AdError adError);
}
