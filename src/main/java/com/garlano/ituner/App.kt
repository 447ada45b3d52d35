package com.garlano.ituner

import android.app.Application
import android.content.pm.PackageManager
import com.garlano.coreprovider.preferences.Preferences
import com.garlano.ituner.ad.usecase.AdsProvider
import com.garlano.ituner.ad.usecase.AdsProviderContract
import com.garlano.ituner.ad.usecase.LtvTracker
import com.garlano.ituner.analytics2.Analytics
import com.garlano.ituner.media.service2.dependencies.crashreporter.CrashReporter
import com.garlano.itunerlib.R
import com.garlano.monedata.MonedataManager
import timber.log.Timber

class App : Application() {

    val analytics = Analytics()
    val crashReporter = CrashReporter()

    /** The ad stack, over the unit ids in the manifest's meta-data. */
    lateinit var adsProvider: AdsProviderContract
        private set

    /** Adds each paid ad impression to the lifetime ad revenue. */
    internal val ltvTracker by lazy { LtvTracker(analytics, Preferences(this), crashReporter) }

    override fun onCreate() {
        super.onCreate()
        instance = this
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
        val adsParams = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
        adsProvider = AdsProvider(this, adsParams, getString(R.string.appharbr_placement)).apply {
            initSdk()
            applyRemoteConfig()
            refreshAppHarbr()
        }
        MonedataManager.initialize(this, getString(R.string.monedata_api_key))
    }

    companion object {
        @JvmStatic
        lateinit var instance: App
            private set
    }
}
