package com.garlano.ituner.application

import com.garlano.ituner.App

/** Facts about the installed app. */
object AppInfoProvider {

    /** The store page of this app, the link that shared texts carry. */
    @JvmStatic
    fun getShareLink(): String = "https://play.google.com/store/apps/details?id=" + App.instance.packageName
}
