package com.garlano.mytunerlib.service

import android.content.Context
import android.content.SharedPreferences

/** The app's preferences, one instance per process. */
class AppPrefs private constructor(val preferences: SharedPreferences) {
    companion object {
        @Volatile
        private var instance: AppPrefs? = null

        @JvmStatic
        fun getInstance(context: Context): AppPrefs = instance ?: synchronized(this) {
            instance ?: AppPrefs(
                context.applicationContext.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
            ).also { instance = it }
        }
    }
}
