/*
 * Builds the ad factories for app-open, primary and secondary banners, MREC banners, interstitials
 * and natives from unit IDs read out of an optional Bundle whose keys are string resources, and
 * applies Firebase Remote Config settings to them. Every factory is created once at construction.
 * Each factory except app-open gets a premium AdMob entry followed by a regular one, plus a lambda
 * that reads the AppHarbr flag and config when it is called. refreshAppHarbr updates that shared
 * state and pushes changed settings to AdsSdk, while applyRemoteConfig passes a native selection
 * to the native factory.
 */
package com.garlano.ituner.ad.usecase

import android.app.Application
import android.os.Bundle
import com.garlano.coreprovider.ads.appharbr.AppHarbrConfig
import com.garlano.coreprovider.ads.appopen.factory.AppOpenFactory
import com.garlano.coreprovider.ads.appopen.factory.AppOpenFactoryImpl
import com.garlano.coreprovider.ads.sdk.AdsSdk
import com.garlano.coreprovider.ads.banners.factory.BannerFactory
import com.garlano.coreprovider.ads.banners.factory.BannerFactoryImpl
import com.garlano.coreprovider.ads.domain.AdNetwork
import com.garlano.coreprovider.ads.domain.AdNetworkConfig
import com.garlano.coreprovider.ads.domain.BannerNetworkConfig
import com.garlano.coreprovider.ads.domain.InterstitialNetworkConfig
import com.garlano.coreprovider.ads.interstitials.factory.InterstitialFactory
import com.garlano.coreprovider.ads.interstitials.factory.InterstitialFactoryImpl
import com.garlano.coreprovider.ads.natives.factory.NativeFactory
import com.garlano.coreprovider.ads.natives.factory.NativeFactoryImpl
import com.garlano.coreprovider.ads.networks.amazon.AmazonNetwork
import com.garlano.itunerlib.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import timber.log.Timber

/**
 * Properties are initialised in declaration order, so every factory exists before appHarbrConfig
 * and appHarbrEnabled receive their starting values; the factory lambdas read those two fields
 * only when they are invoked.
 */
internal class AdsProvider(
    private val application: Application,
    adsParams: Bundle?,
    private val placement: String,
) : AdsProviderContract {

    override fun initSdk() {
        AdsSdk.initialize(application)
    }

    /**
     * Reads values from the shared Remote Config instance as they currently stand; no fetch is
     * started here.
     */
    override fun applyRemoteConfig() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        selectNatives(remoteConfig)
    }

    override val primaryBannerFactory = createPrimaryBannerFactory(adsParams)
    override val secondaryBannerFactory = createSecondaryBannerFactory(adsParams)

    /**
     * Computed once from the constructor Bundle, so later Remote Config changes do not affect it;
     * see hasAdmobIds for which IDs count.
     */
    private val admobConfigured = hasAdmobIds(adsParams)
    override val isAdmobConfigured: Boolean
        get() = admobConfigured

    override val mrecBannerFactory = createMrecBannerFactory(adsParams)
    override val interstitialFactory = createInterstitialFactory(adsParams)
    override val nativeFactory = createNativeFactory(adsParams)

    override val appOpenFactory = createAppOpenFactory(adsParams)

    /**
     * Holds the last config passed to AdsSdk.configureAppHarbr and stays null until
     * refreshAppHarbr first runs with AppHarbr enabled. Once that call returns with
     * appHarbrEnabled true, this is non-null, which the !! in the banner lambdas relies on.
     */
    private var appHarbrConfig: AppHarbrConfig? = null
    private var appHarbrEnabled = false

    /**
     * Recomputes the enabled flag on every call: a blank placement, or a remote flag that is false
     * or comes from an unsupported source, turns AppHarbr off but keeps the stored config. The SDK
     * is reconfigured only when the fetched config is unequal to the stored one. For example,
     * disabling and then re-enabling with unchanged params makes no configure call.
     */
    override fun refreshAppHarbr() {
        appHarbrEnabled = placement.isNotBlank() && isAppHarbrEnabledRemotely()
        if (appHarbrEnabled) {
            val config = fetchAppHarbrParams()
            if (appHarbrConfig != config) {
                appHarbrConfig = config

                // Something has changed
                AdsSdk.configureAppHarbr(
                    application,
                    placement,
                    config
                )
            }
        }
    }

    /**
     * The app-open factory gets a single regular AdMob entry and no AppHarbr supplier.
     */
    private fun createAppOpenFactory(adsParams: Bundle?): AppOpenFactory =
        AppOpenFactoryImpl(
            AdNetworkConfig(
                name = ADMOB_ID,
                network = AdNetwork.ADMOB,
                unitId = adsParams?.getString(application.getString(R.string.admob_app_open_unit_id))
                    .orEmpty(),
            ),
        )

    /**
     * The premium entry is listed before the regular one, and both names must appear in
     * bannerNetworks. A missing Bundle or key leaves the unit ID empty rather than null. The
     * AppHarbr lambda short-circuits, so appHarbrConfig is dereferenced only after appHarbrEnabled
     * is true; the config's banner flag then decides.
     */
    private fun createPrimaryBannerFactory(adsParams: Bundle?): BannerFactory =
        BannerFactoryImpl(
            networkConfigs = listOf(
                BannerNetworkConfig(
                    name = "$ADMOB_ID$PREMIUM_SUFFIX",
                    network = AdNetwork.ADMOB,
                    unitId = adsParams?.getString(application.getString(R.string.admob_premium_banner_unit_id))
                        .orEmpty(),
                    slotGroup = SLOT_GROUP_BANNERS_PREMIUM
                ),
                BannerNetworkConfig(
                    ADMOB_ID,
                    AdNetwork.ADMOB,
                    adsParams?.getString(application.getString(R.string.admob_banner_unit_id))
                        .orEmpty(),
                    slotGroup = SLOT_GROUP_BANNERS
                )
            ),
            supportedNetworks = bannerNetworks,
            appHarbrSupplier = { appHarbrEnabled && appHarbrConfig!!.isBannerEnabled },
            isSecondary = false
        )

    /**
     * Has the same layout as the primary factory but uses the secondary unit IDs and sets
     * isSecondary; these two IDs are the ones hasAdmobIds checks.
     */
    private fun createSecondaryBannerFactory(adsParams: Bundle?): BannerFactory =
        BannerFactoryImpl(
            networkConfigs = listOf(
                BannerNetworkConfig(
                    name = "$ADMOB_ID$PREMIUM_SUFFIX",
                    network = AdNetwork.ADMOB,
                    unitId = adsParams?.getString(application.getString(R.string.admob_premium_secondary_banner_unit_id))
                        .orEmpty(),
                    slotGroup = SLOT_GROUP_BANNERS_PREMIUM
                ),
                BannerNetworkConfig(
                    name = ADMOB_ID,
                    network = AdNetwork.ADMOB,
                    unitId = adsParams?.getString(application.getString(R.string.admob_secondary_banner_unit_id))
                        .orEmpty(),
                    slotGroup = SLOT_GROUP_BANNERS
                )
            ),
            supportedNetworks = bannerNetworks,
            appHarbrSupplier = { appHarbrEnabled && appHarbrConfig!!.isBannerEnabled },
            isSecondary = true
        )

    /**
     * Only the regular entry is given AmazonNetwork.slotId(), and the premium one gets null. The
     * AppHarbr lambda uses the overall enabled flag alone, with no per-format switch from the
     * config.
     */
    private fun createInterstitialFactory(adsParams: Bundle?): InterstitialFactory =
        InterstitialFactoryImpl(
            networkConfigs = listOf(
                InterstitialNetworkConfig(
                    name = "$ADMOB_ID$PREMIUM_SUFFIX",
                    network = AdNetwork.ADMOB,
                    unitId = adsParams?.getString(application.getString(R.string.admob_premium_interstitial_unit_id))
                        .orEmpty(),
                    null
                ),
                InterstitialNetworkConfig(
                    ADMOB_ID,
                    AdNetwork.ADMOB,
                    adsParams?.getString(application.getString(R.string.admob_interstitial_unit_id))
                        .orEmpty(),
                    AmazonNetwork.slotId()
                )
            ),
            supportedNetworks = interstitialNetworks,
            appHarbrSupplier = { appHarbrEnabled }
        )

    /**
     * Both entries use a fixed 300x250 size and no slot group, and AppHarbr here also requires the
     * config's MREC flag.
     */
    private fun createMrecBannerFactory(adsParams: Bundle?): BannerFactory =
        BannerFactoryImpl(
            networkConfigs = listOf(
                BannerNetworkConfig(
                    name = "$ADMOB_ID$PREMIUM_SUFFIX",
                    network = AdNetwork.ADMOB,
                    unitId = adsParams?.getString(application.getString(R.string.admob_premium_mrec_unit_id))
                        .orEmpty(),
                    size = BannerNetworkConfig.BannerSize(300, 250),
                    slotGroup = null
                ),
                BannerNetworkConfig(
                    name = ADMOB_ID,
                    network = AdNetwork.ADMOB,
                    unitId = adsParams?.getString(application.getString(R.string.admob_mrec_unit_id))
                        .orEmpty(),
                    size = BannerNetworkConfig.BannerSize(300, 250),
                    slotGroup = null
                )
            ),
            supportedNetworks = bannerNetworks,
            appHarbrSupplier = { appHarbrEnabled && appHarbrConfig!!.isMrecEnabled },
            isSecondary = false
        )

    /**
     * As with interstitials, AppHarbr follows only the overall flag; selectNatives later passes a
     * list of names from Remote Config to this factory's select.
     */
    private fun createNativeFactory(adsParams: Bundle?): NativeFactory =
        NativeFactoryImpl(
            networkConfigs = listOf(
                AdNetworkConfig(
                    name = "$ADMOB_ID$PREMIUM_SUFFIX",
                    network = AdNetwork.ADMOB,
                    unitId = adsParams?.getString(application.getString(R.string.admob_premium_native_unit_id))
                        .orEmpty()
                ),
                AdNetworkConfig(
                    ADMOB_ID,
                    AdNetwork.ADMOB,
                    adsParams?.getString(application.getString(R.string.admob_native_unit_id))
                        .orEmpty()
                )
            ),
            supportedNetworks = nativeNetworks,
            appHarbrSupplier = { appHarbrEnabled }
        )

    /**
     * Splits the comma-separated value, trims each part and drops empty ones, so " admob_premium,
     * ,admob" becomes [admob_premium, admob], and a value with no names gives an empty list. Any
     * exception, from reading or from select, is logged and swallowed, so a bad remote value
     * cannot abort applyRemoteConfig.
     */
    private fun selectNatives(remoteConfig: FirebaseRemoteConfig) {
        try {
            val nativesCommaSeparatedString = remoteConfig.getString(SELECT_NATIVES_KEY)
            val nativesList = nativesCommaSeparatedString.split(",")
                .map { it.trim() }
                .filter { it.isNotEmpty() }
            nativeFactory.select(nativesList)
        } catch (e: Exception) {
            Timber.e(e, "Error selecting natives")
        }
    }

    /**
     * Returns true only when both secondary banner unit IDs, premium and regular, are present and
     * not blank. A null Bundle gives false, and the other unit IDs are not considered.
     */
    private fun hasAdmobIds(adsParams: Bundle?): Boolean {
        if (adsParams == null) return false

        val adMobPremiumSecondaryId = adsParams.getString(application.getString(R.string.admob_premium_secondary_banner_unit_id))
        val adMobSecondaryId = adsParams.getString(application.getString(R.string.admob_secondary_banner_unit_id))
        return !adMobPremiumSecondaryId.isNullOrBlank() && !adMobSecondaryId.isNullOrBlank()
    }

    /**
     * The return statements inside let exit the whole function because let is inline. Values from
     * a source other than remote or default, and text that parse rejects, both yield
     * AppHarbrConfig.default(), so this never returns null.
     */
    private fun fetchAppHarbrParams(): AppHarbrConfig =
        FirebaseRemoteConfig
            .getInstance()
            .getValue(APPHARBR_PARAMS_KEY)
            .let { value ->
                // We only support a few sources
                if (value.source != FirebaseRemoteConfig.VALUE_SOURCE_REMOTE
                    && value.source != FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT
                ) {
                    return AppHarbrConfig.default()
                }

                val configResult = AppHarbrConfig.parse(value.asString())
                if (configResult == null) {
                    return AppHarbrConfig.default()
                }
                return configResult
            }

    /**
     * Uses the same source filter as fetchAppHarbrParams: a value from any other source counts as
     * disabled, and otherwise the value's boolean reading decides.
     */
    private fun isAppHarbrEnabledRemotely(): Boolean =
        FirebaseRemoteConfig
            .getInstance()
            .getValue(ENABLE_APPHARBR_KEY)
            .let { value ->
                // We only support a few sources
                if (value.source != FirebaseRemoteConfig.VALUE_SOURCE_REMOTE
                    && value.source != FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT
                ) {
                    return false
                }

                return value.asBoolean()
            }

    companion object {
        /**
         * These names link each network config to the supportedNetworks lists below, so the two
         * must stay identical.
         */
        private const val ADMOB_ID = "admob"
        private const val PREMIUM_SUFFIX = "_premium"
        private const val SLOT_GROUP_BANNERS = "Appmind_SlotGroup_Banners"
        private const val SLOT_GROUP_BANNERS_PREMIUM = "Appmind_SlotGroup_Banners_Premium"
        private const val SELECT_NATIVES_KEY = "HUAWEI_ADS_SELECT_NATIVES_V2"
        private const val APPHARBR_PARAMS_KEY = "APPHARBR_PARAMS"
        private const val ENABLE_APPHARBR_KEY = "ENABLE_APPHARBR"

        private val interstitialNetworks = listOf("$ADMOB_ID$PREMIUM_SUFFIX", ADMOB_ID)
        private val bannerNetworks = listOf("$ADMOB_ID$PREMIUM_SUFFIX", ADMOB_ID)
        private val nativeNetworks = listOf("$ADMOB_ID$PREMIUM_SUFFIX", ADMOB_ID)
    }
}
