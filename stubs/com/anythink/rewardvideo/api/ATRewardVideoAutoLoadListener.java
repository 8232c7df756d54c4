// Stand-in for TopOn's com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener (TopOn SDK, not served).
package com.anythink.rewardvideo.api;

import com.anythink.core.api.AdError;

public interface ATRewardVideoAutoLoadListener {
    void onRewardVideoAutoLoaded(String placementId);

    void onRewardVideoAutoLoadFail(String placementId, AdError adError);
}
