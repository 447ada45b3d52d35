/*
 * Tests AdsProvider. It checks how the ad factories take their network configs from a Bundle of
 * unit ids, how remote config picks the native networks and turns AppHarbr on per format, how the
 * LTV tracker sums revenue, and which activities count as fullscreen ads. Remote config is reset
 * after each test so that no values carry over.
 */
package com.garlano.ituner.ad.usecase

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.appharbr.sdk.AppHarbr
import com.garlano.coreprovider.ads.domain.AdNetwork
import com.garlano.coreprovider.ads.domain.AdRevenue
import com.garlano.coreprovider.ads.domain.AdUnit
import com.garlano.coreprovider.ads.domain.InterstitialNetworkConfig
import com.garlano.coreprovider.preferences.Preferences
import com.garlano.coreprovider.utils.AdUtils
import com.garlano.ituner.App
import com.garlano.itunerlib.R
import com.google.android.gms.ads.AdActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdsProviderTest {
    private val app = App.instance
    private val remote = FirebaseRemoteConfig.getInstance()

    @After
    fun clearRemoteConfig() {
        remote.setDefaults(emptyMap())
        remote.activate(emptyMap())
    }

    /** The ad params: unit ids under the keys the admob_* strings name. */
    private fun params(vararg ids: Pair<Int, String>) =
        Bundle().apply { ids.forEach { (key, unitId) -> putString(app.getString(key), unitId) } }

    @Test
    fun factoriesTakeThePremiumAndAdmobConfigsFromTheParams() {
        // App's start built the stack from the manifest's unit ids.
        val started = app.adsProvider
        // The stack App built has two networks for each multi-network format, taken from the
        // manifest, and counts as admob-configured.
        assertEquals(2, started.primaryBannerFactory.networks().size)
        assertEquals(2, started.mrecBannerFactory.networks().size)
        assertEquals(2, started.interstitialFactory.networks().size)
        assertEquals(2, started.nativeFactory.networks().size)
        assertTrue(started.appOpenFactory.network()!!.unitId.isNotBlank())
        assertTrue(started.isAdmobConfigured)

        // The third argument ends up as the AppHarbr placement, as the AppHarbr test shows; here
        // it is empty.
        val ads = AdsProvider(
            app,
            params(
                R.string.admob_premium_banner_unit_id to "pb", R.string.admob_banner_unit_id to "b",
                R.string.admob_premium_mrec_unit_id to "pm", R.string.admob_mrec_unit_id to "m",
                R.string.admob_interstitial_unit_id to "i", R.string.admob_secondary_banner_unit_id to "sb",
                R.string.admob_premium_native_unit_id to "pn", R.string.admob_native_unit_id to "n",
                R.string.admob_app_open_unit_id to "o",
            ),
            "",
        )
        val banners = ads.primaryBannerFactory.networks()
        assertEquals(
            listOf(Triple("admob_premium", AdNetwork.ADMOB, "pb"), Triple("admob", AdNetwork.ADMOB, "b")),
            banners.map { Triple(it.name, it.network, it.unitId) },
        )
        // Both the premium and the plain MREC config carry a height of 250.
        assertEquals(listOf("pm" to 250, "m" to 250), ads.mrecBannerFactory.networks().map { it.unitId to it.size.height })
        // A format without its premium unit id loads from admob alone; each config keeps its own
        // slot group, shared by the primary and secondary banners.
        val secondary = ads.secondaryBannerFactory.networks().single()
        assertEquals("sb", secondary.unitId)
        assertNotEquals(banners[0].slotGroup!!, banners[1].slotGroup!!)
        assertEquals(banners[1].slotGroup, secondary.slotGroup)
        // No premium interstitial id was given, so admob is the only network, with a null last
        // field.
        assertEquals(listOf(InterstitialNetworkConfig("admob", AdNetwork.ADMOB, "i", null)), ads.interstitialFactory.networks())
        assertEquals(listOf("pn", "n"), ads.nativeFactory.networks().map { it.unitId })
        assertEquals("o", ads.appOpenFactory.network()?.unitId)
        // This bundle lacks admob_premium_secondary_banner_unit_id and is not admob-configured;
        // the bundle below holds both secondary-banner ids and nothing else, and is.
        assertFalse(ads.isAdmobConfigured)

        val both = params(R.string.admob_secondary_banner_unit_id to "sb", R.string.admob_premium_secondary_banner_unit_id to "psb")
        assertTrue(AdsProvider(app, both, "").isAdmobConfigured)
    }

    @Test
    fun remoteConfigSelectsTheNativeNetworks() {
        val ads = AdsProvider(app, params(R.string.admob_premium_native_unit_id to "pn", R.string.admob_native_unit_id to "n"), "")
        // The value names admob between spaces and empty entries; only the plain native unit n
        // remains and the premium pn is dropped.
        remote.activate(mapOf("HUAWEI_ADS_SELECT_NATIVES_V2" to " admob , ,"))
        ads.applyRemoteConfig()
        assertEquals(listOf("n"), ads.nativeFactory.networks().map { it.unitId })
    }

    @Test
    fun appHarbrFollowsTheRemoteValueAndItsSource() {
        val ads = AdsProvider(app, null, "placement")
        // With no remote keys, AppHarbr stays off for the interstitial.
        ads.refreshAppHarbr()
        assertFalse(ads.interstitialFactory.isAppHarbrEnabled())

        // The defaults turn AppHarbr on with banners unscreened, so the primary banner stays off
        // while MREC and native are on, and the placement reaches AppHarbr.
        remote.setDefaults(mapOf("ENABLE_APPHARBR" to "true", "APPHARBR_PARAMS" to """{"banner": false}"""))
        ads.refreshAppHarbr()
        assertEquals("placement", AppHarbr.placement)
        assertFalse(AppHarbr.bannersScreened)
        assertFalse(ads.primaryBannerFactory.isAppHarbrEnabled())
        assertTrue(ads.mrecBannerFactory.isAppHarbrEnabled())
        assertTrue(ads.nativeFactory.isAppHarbrEnabled())

        // A remote value wins over the default.
        remote.activate(mapOf("ENABLE_APPHARBR" to "false"))
        ads.refreshAppHarbr()
        assertFalse(ads.mrecBannerFactory.isAppHarbrEnabled())

        // Params that don't parse give the default config.
        remote.activate(mapOf("APPHARBR_PARAMS" to "not json"))
        ads.refreshAppHarbr()
        // The primary banner is screened again, which shows this activate dropped the earlier
        // remote false and ENABLE_APPHARBR fell back to the default true.
        assertTrue(AppHarbr.bannersScreened)
        assertTrue(ads.primaryBannerFactory.isAppHarbrEnabled())

        // A blank placement keeps AppHarbr off even though the defaults still enable it.
        val noPlacement = AdsProvider(app, null, " ")
        noPlacement.refreshAppHarbr()
        assertFalse(noPlacement.interstitialFactory.isAppHarbrEnabled())
    }

    @Test
    fun ltvAddsOnlyUsdAndRecordsTheTotal() {
        // 1,500,000 plus 250,000 USD gives 1,750,000; the EUR revenue is left out and the zero USD
        // revenue adds nothing.
        app.ltvTracker(AdUnit.BANNER, AdRevenue(1_500_000, "USD"))
        app.ltvTracker(AdUnit.INTERSTITIAL, AdRevenue(250_000, "USD"))
        app.ltvTracker(AdUnit.BANNER, AdRevenue(900_000, "EUR"))
        app.ltvTracker(AdUnit.BANNER, AdRevenue(0, "USD"))

        assertEquals(1_750_000L, Preferences(app).totalLtv)
        assertTrue(ShadowLog.getLogsForTag("Analytics").last().msg.contains("ltv=1750000"))
        // single() shows only the EUR revenue is reported, once, at error level with
        // IgnoredCurrencyException; the zero USD revenue raises no report.
        val reported = ShadowLog.getLogsForTag("CrashReporter").single()
        assertEquals(Log.ERROR, reported.type)
        assertTrue(reported.msg.contains(IgnoredCurrencyException::class.java.name))
    }

    @Test
    fun fullscreenAdActivitiesAreRecognised() {
        // AdActivity, the Google Mobile Ads fullscreen activity, counts; a plain Activity does
        // not.
        assertTrue(AdUtils.isFullscreenAdActivity(Robolectric.buildActivity(AdActivity::class.java).get()))
        assertFalse(AdUtils.isFullscreenAdActivity(Robolectric.buildActivity(Activity::class.java).get()))
    }
}
