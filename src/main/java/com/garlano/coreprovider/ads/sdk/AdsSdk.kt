package com.garlano.coreprovider.ads.sdk

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.preference.PreferenceManager
import com.appharbr.sdk.AppHarbr
import com.garlano.coreprovider.ads.appharbr.AppHarbrConfig
import com.garlano.coreprovider.consent.iab.IabTcfUtils
import com.garlano.coreprovider.consent.model.ConsentStatus
import com.garlano.coreprovider.consent.tcfextensions.googleac.DisabledConsentChecker
import com.garlano.coreprovider.preferences.ConsentPreferences
import com.garlano.coreprovider.utils.AdUtils

/** The app's ad layer: the consent its ads run under, the ad-quality layer and the ad on top. */
object AdsSdk {

    /** Personalised ads need TCF consent to them (read from the CMP at [initialize]) and the user's setting on. */
    @Volatile
    var isPersonalized = false
        private set

    /** True while a full-screen ad activity of any network is the resumed one. */
    @Volatile
    var isFullscreenAdShowing = false
        private set

    fun initialize(application: Application) {
        val tcString = PreferenceManager.getDefaultSharedPreferences(application).getString(TC_STRING_KEY, null)
        val status = ConsentStatus(
            IabTcfUtils.INSTANCE.getConsentType(application),
            tcString,
            DisabledConsentChecker.DISABLED,
        )
        isPersonalized = status.isPersonalized && ConsentPreferences(application).isPersonalizedAdsEnabled
        application.registerActivityLifecycleCallbacks(FullscreenAdWatcher)
    }

    fun configureAppHarbr(application: Application, placement: String, config: AppHarbrConfig) {
        AppHarbr.configure(application, placement, config.isBannerEnabled, config.isMrecEnabled)
    }

    private object FullscreenAdWatcher : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            isFullscreenAdShowing = AdUtils.isFullscreenAdActivity(activity)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
        override fun onActivityStarted(activity: Activity) = Unit
        override fun onActivityPaused(activity: Activity) = Unit
        override fun onActivityStopped(activity: Activity) = Unit
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        override fun onActivityDestroyed(activity: Activity) = Unit
    }

    private const val TC_STRING_KEY = "IABTCF_TCString"
}
