package com.garlano.mytunerlib.core.logs.entries.network

import android.content.Context
import android.net.ConnectivityManager
import com.garlano.mytunerlib.client.app.launch.mode.Launch

/** The device's connection when a request is sent; [code] 0 is a metered one, 1 any other. */
class ConnectionInfo(val metered: Boolean) {
    val code: Int get() = if (metered) 0 else 1

    /** The same as a [Launch]: RADIOS when metered. */
    val launch: Launch get() = if (metered) Launch.RADIOS else Launch.SHORTCUTS

    companion object {
        fun from(context: Context): ConnectionInfo {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            return ConnectionInfo(manager?.isActiveNetworkMetered ?: false)
        }
    }
}
