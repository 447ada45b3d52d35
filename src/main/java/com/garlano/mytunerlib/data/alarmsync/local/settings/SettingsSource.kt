package com.garlano.mytunerlib.data.alarmsync.local.settings

/** Where the sync client's local settings come from. */
interface SettingsSource
