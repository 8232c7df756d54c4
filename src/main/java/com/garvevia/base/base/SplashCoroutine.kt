package com.garvevia.base.base

import androidx.core.content.edit
import kotlinx.coroutines.CoroutineScope
import com.garvevia.base.util.AppPreferences

/**
 * The splash's first run (the other `launch {}` block of [BaseSplashActivity.onCreate]): asks for consent to the
 * user agreement and the privacy policy. Agreed → `READ_AND_AGREE` is stored and the splash goes on as
 * [SplashLoadCoroutine]; refused → the splash (and with it the app) closes.
 */
class SplashCoroutine(private val activity: BaseSplashActivity) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the user answers. Cancelling the scope closes the dialog.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val agreed = PrivacyConsentDialog.ask(
            activity,
            userAgreementUrl = activity.getUserAgreementUrl(),
            privacyPolicyUrl = activity.getPrivacyPolicyUrl(),
        )
        if (agreed) {
            // Stored only on agreement. Nothing is written on refusal. edit {} applies
            // asynchronously.
            AppPreferences.get(activity).edit { putBoolean(BaseSplashActivity.READ_AND_AGREE, true) }
            // Runs in the same scope, so the load is cancelled along with the splash.
            SplashLoadCoroutine(activity).invoke(scope)
        } else {
            activity.finish()
        }
    }
}
