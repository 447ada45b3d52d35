package com.garlano.ituner

import android.app.Application
import com.garlano.mytunerlib.TunesDatabase

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        TunesDatabase.getInstance(this)
    }

    companion object {
        @JvmStatic
        lateinit var instance: App
            private set
    }
}
