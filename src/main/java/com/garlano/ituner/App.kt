package com.garlano.ituner

import android.app.Application
import com.garlano.mytunerlib.TunesDatabase
import com.garlano.mytunerlib.alarmsync.AppDataRepository
import com.garlano.mytunerlib.alarmsync.SettingsRepository
import com.garlano.mytunerlib.compat.packages.wrapper.PackageManagers
import com.garlano.mytunerlib.data.app.AppInfo
import com.garlano.mytunerlib.data.storage.local.LocalCache
import com.garlano.mytunerlib.data.storage.local.prefs.PreferenceStore
import com.garlano.mytunerlib.model.RemoteConfig
import com.garlano.mytunerlib.player.state.PlayerSession
import com.garlano.mytunerlib.radio.DeviceDataRepository
import com.garlano.mytunerlib.usage.stats.app.UserProfile

class App : Application() {

    /** The sync client, over the database and its preferences store. */
    lateinit var repository: AppDataRepository
        private set

    override fun onCreate() {
        super.onCreate()
        instance = this
        val database = TunesDatabase.getInstance(this)
        val versionName = PackageManagers.getPackageInfo(packageManager, packageName, 0)?.versionName ?: ""
        val profile = UserProfile()
        repository = AppDataRepository(
            this,
            RemoteConfig.unset(AppInfo(versionName, packageName), profile),
            SettingsRepository(PreferenceStore(database.preferences.store), LocalCache(database), DeviceDataRepository(this)),
            PlayerSession(),
            false,
            profile
        )
    }

    companion object {
        @JvmStatic
        lateinit var instance: App
            private set
    }
}
