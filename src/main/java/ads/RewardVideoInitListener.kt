package ads

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener
import com.gartatra.yaokong.data.RewardVideoCallback
import ext.ContextProvider
import generated.AppComponent

/**
 * Load answer of the reward video asked for by an action: when it fills and the page is in front, shows it (the
 * action runs after the reward, [RewardVideoCallback]); when nothing fills, the action runs at once, so the user
 * still reaches what was asked for. Answers only once.
 */
class RewardVideoInitListener(
    private val owner: LifecycleOwner,
    private val component: AppComponent,
    private val onReward: () -> Unit,
) : ATRewardVideoAutoLoadListener {
    private var answered = false

    override fun onRewardVideoAutoLoaded(placementId: String?) {
        if (answered || !owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return
        }
        answered = true
        ATRewardVideoAutoAd.show(ContextProvider.getActivity(owner), placementId, RewardVideoCallback(component, onReward))
    }

    override fun onRewardVideoAutoLoadFail(placementId: String?, adError: AdError?) {
        if (answered || !owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            return
        }
        answered = true
        Log.d("AdLauncher", "reward video $placementId not loaded: $adError")
        onReward()
    }
}
