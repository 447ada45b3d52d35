/*
 * Declares what App needs from the ad stack. It has three set-up calls, which App runs once in the
 * order initSdk, applyRemoteConfig, refreshAppHarbr. It also has one factory per format, with two
 * banner factories plus a BannerFactory for MREC, whose configs carry their own BannerSize.
 */
package com.garlano.ituner.ad.usecase

import com.garlano.coreprovider.ads.appopen.factory.AppOpenFactory
import com.garlano.coreprovider.ads.banners.factory.BannerFactory
import com.garlano.coreprovider.ads.interstitials.factory.InterstitialFactory
import com.garlano.coreprovider.ads.natives.factory.NativeFactory

/** The app's ad stack: the ad SDK set-up and one factory per ad format. */
interface AdsProviderContract {
    fun initSdk()
    fun applyRemoteConfig()
    fun refreshAppHarbr()

    val primaryBannerFactory: BannerFactory
    val secondaryBannerFactory: BannerFactory
    val mrecBannerFactory: BannerFactory
    val interstitialFactory: InterstitialFactory
    val nativeFactory: NativeFactory
    val appOpenFactory: AppOpenFactory
    val isAdmobConfigured: Boolean
}
