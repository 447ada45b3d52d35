package com.garlano.mytunerlib.data.app

/** The installed app: its version name and package. */
class AppInfo(val versionName: String, val packageName: String)
