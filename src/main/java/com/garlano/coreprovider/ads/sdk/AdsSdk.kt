package com.garlano.coreprovider.ads.sdk

import android.app.Application
import androidx.preference.PreferenceManager
import com.appharbr.sdk.AppHarbr
import com.garlano.coreprovider.ads.appharbr.AppHarbrConfig
import com.garlano.coreprovider.consent.iab.IabTcfUtils
import com.garlano.coreprovider.consent.model.ConsentStatus
import com.garlano.coreprovider.consent.tcfextensions.googleac.DisabledConsentChecker
import com.garlano.coreprovider.preferences.ConsentPreferences

/** The app's ad layer: the consent its ads run under and the ad-quality layer. */
object AdsSdk {

    /** Personalised ads need TCF consent to them (read from the CMP at [initialize]) and the user's setting on. */
    @Volatile
    var isPersonalized = false
        private set

    fun initialize(application: Application) {
        val tcString = PreferenceManager.getDefaultSharedPreferences(application).getString(TC_STRING_KEY, null)
        val status = ConsentStatus(
            IabTcfUtils.INSTANCE.getConsentType(application),
            tcString,
            DisabledConsentChecker.DISABLED,
        )
        isPersonalized = status.isPersonalized && ConsentPreferences(application).isPersonalizedAdsEnabled
    }

    fun configureAppHarbr(application: Application, placement: String, config: AppHarbrConfig) {
        AppHarbr.configure(application, placement, config.isBannerEnabled, config.isMrecEnabled)
    }

    private const val TC_STRING_KEY = "IABTCF_TCString"
}
