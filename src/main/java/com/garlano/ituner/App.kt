package com.garlano.ituner

import android.app.Application
import com.garlano.coreprovider.location.LocationProvider
import com.garlano.mytunerlib.TunesDatabase
import com.garlano.mytunerlib.location.tracking.LocationTracker
import com.garlano.mytunerlib.model.LocationConfig

class App : Application() {

    /** Tracks location once the permission is granted. */
    var locationTracker: LocationTracker? = null
        private set

    override fun onCreate() {
        super.onCreate()
        instance = this
        TunesDatabase.getInstance(this)
        startLocationTracker()
    }

    /** Starts the tracker if location permission is granted; each fix becomes a `file` row. */
    fun startLocationTracker() {
        if (locationTracker != null || !LocationProvider.Companion.hasLocationPermission(this)) return
        val files = TunesDatabase.getInstance(this).tuneDao
        locationTracker = LocationTracker(this, LocationConfig(5000L), true) { files.insert(it) }
    }

    companion object {
        @JvmStatic
        lateinit var instance: App
            private set
    }
}
