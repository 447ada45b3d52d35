package com.garlano.mytunerlib.network.payload

/** The config value the backend reports and whether it changed. */
class ConfigStatus(val value: String?, val changed: Boolean?)
