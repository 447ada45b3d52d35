package com.garlano.ituner

import android.app.Application
import com.garlano.ituner.analytics2.Analytics
import com.garlano.ituner.media.service2.dependencies.crashreporter.CrashReporter
import timber.log.Timber

class App : Application() {

    val analytics = Analytics()
    val crashReporter = CrashReporter()

    override fun onCreate() {
        super.onCreate()
        instance = this
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
    }

    companion object {
        @JvmStatic
        lateinit var instance: App
            private set
    }
}
