/*
 * Builds the app's shared objects once in onCreate and exposes them as properties. instance is set
 * first, so code that reaches App.instance later finds it. The steps run in order: the sync
 * repository, logging, the greenDAO session and library use case, the notification channel, the
 * alarm hooks, the location tracker, the ad stack and Monedata. The ad stack is built from the
 * manifest meta-data and the AppHarbr placement string. Lifetime revenue tracking is created on
 * first use, not at start.
 */
package com.garlano.ituner

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.Build
import com.garlano.coreprovider.location.LocationProvider
import com.garlano.coreprovider.preferences.Preferences
import com.garlano.ituner.ad.usecase.AdsProvider
import com.garlano.ituner.ad.usecase.AdsProviderContract
import com.garlano.ituner.ad.usecase.LtvTracker
import com.garlano.ituner.analytics2.Analytics
import com.garlano.ituner.media.service2.dependencies.crashreporter.CrashReporter
import com.garlano.ituner.repositories.DaoLibraryRepository
import com.garlano.ituner.repositories.DaoPodcastRepository
import com.garlano.ituner.usecases.usercontent.UserContentUseCase
import com.garlano.ituner.utils.AlarmReminderHelper
import com.garlano.mytuner.dataprovider.db.greendao.DaoMaster
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession
import com.garlano.itunerlib.R
import com.garlano.monedata.MonedataManager
import com.garlano.mytunerlib.TunesDatabase
import com.garlano.mytunerlib.alarmsync.AppDataRepository
import com.garlano.mytunerlib.alarmsync.SettingsRepository
import com.garlano.mytunerlib.compat.packages.wrapper.PackageManagers
import com.garlano.mytunerlib.data.app.AppInfo
import com.garlano.mytunerlib.data.storage.local.LocalCache
import com.garlano.mytunerlib.data.storage.local.prefs.PreferenceStore
import com.garlano.mytunerlib.location.tracking.LocationTracker
import com.garlano.mytunerlib.model.LocationConfig
import com.garlano.mytunerlib.model.RemoteConfig
import com.garlano.mytunerlib.player.state.PlayerSession
import com.garlano.mytunerlib.radio.DeviceDataRepository
import com.garlano.mytunerlib.usage.stats.app.UserProfile
import timber.log.Timber

class App : Application() {

    /**
     * Created with the object, before onCreate, so both exist when the use case and the lazy
     * ltvTracker take them.
     */
    val analytics = Analytics()
    val crashReporter = CrashReporter()

    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var daoSession: DaoSession
        private set
    lateinit var userContentUseCase: UserContentUseCase
        private set

    /** Tracks location once the permission is granted. */
    var locationTracker: LocationTracker? = null
        /**
         * Stays null until the permission is granted and startLocationTracker runs.
         */
        private set

    /** The ad stack, over the unit ids in the manifest's meta-data. */
    lateinit var adsProvider: AdsProviderContract
        private set

    /** The sync client, over the database and its preferences store. */
    lateinit var repository: AppDataRepository
        private set

    /** Adds each paid ad impression to the lifetime ad revenue. */
    internal val ltvTracker by lazy { LtvTracker(analytics, Preferences(this), crashReporter) }

    override fun onCreate() {
        super.onCreate()
        // Assigned before anything else, so that steps below which read App.instance, directly or
        // through helpers, don't hit an unset lateinit.
        instance = this
        val database = TunesDatabase.getInstance(this)
        val versionName = PackageManagers.getPackageInfo(packageManager, packageName, 0)?.versionName ?: ""
        val profile = UserProfile()
        // Starts the repository with an unset remote config built from the app's version and
        // package. The same UserProfile is passed twice.
        repository = AppDataRepository(
            this,
            RemoteConfig.unset(AppInfo(versionName, packageName), profile),
            SettingsRepository(PreferenceStore(database.preferences.store), LocalCache(database), DeviceDataRepository(this)),
            PlayerSession(),
            false,
            profile
        )
        // Plants a debug tree only when no tree is planted yet, so log lines are not printed
        // twice.
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
        // writableDb opens or creates the database file; on first creation, OpenHelper.onCreate
        // makes the tables.
        daoSession = DaoMaster(DaoMaster.OpenHelper(this, "ituner-greendao.db").writableDb).newSession()
        userContentUseCase = UserContentUseCase(DaoLibraryRepository(daoSession), DaoPodcastRepository(daoSession), analytics)
        // Notification channels exist from Android O on. This creates the channel that
        // AlarmReceiver's reminder notifications post to.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java)!!.createNotificationChannel(
                NotificationChannel("DEFAULT_NOTIFICATION_CHANNEL", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        AlarmReminderHelper.onApplicationCreated(this)
        AlarmReminderHelper.launchTimeTracking(this, analytics)
        startLocationTracker()
        // Without GET_META_DATA, the metaData bundle would be null.
        val adsParams = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
        // The three set-up calls run in this order inside apply, before the assignment. If one
        // throws, adsProvider stays unset.
        adsProvider = AdsProvider(this, adsParams, getString(R.string.appharbr_placement)).apply {
            initSdk()
            applyRemoteConfig()
            refreshAppHarbr()
        }
        MonedataManager.initialize(this, getString(R.string.monedata_api_key))
    }

    /** Starts the tracker if location permission is granted; each fix becomes a `file` row. */
    fun startLocationTracker() {
        // Returns early when a tracker already exists or the permission is missing, so calling
        // again after a grant starts the tracker once.
        if (locationTracker != null || !LocationProvider.Companion.hasLocationPermission(this)) return
        val files = TunesDatabase.getInstance(this).tuneDao
        locationTracker = LocationTracker(this, LocationConfig(5000L), true) { files.insert(it) }
    }

    companion object {
        /**
         * JvmStatic gives Java callers a static getInstance(). The setter is private, so only
         * onCreate assigns it.
         */
        @JvmStatic
        lateinit var instance: App
            private set
    }
}
