package com.garlano.ituner.analytics2

import timber.log.Timber

/** The app's analytics events; no analytics service is served, so each event is logged through Timber. */
class Analytics {

    fun trackLtvTotal(ltv: Long) = event("ltv_total", "ltv=$ltv")

    fun trackAlarmTime(isReminderActive: Boolean, minutesTime: Int) =
        event("alarm_time", "active=$isReminderActive minutes=$minutesTime")

    fun logAddedToLibrary() = event("added_to_library", "")

    fun logRemovedFromLibrary() = event("removed_from_library", "")

    private fun event(name: String, params: String) {
        Timber.tag(TAG).i("%s %s", name, params)
    }

    companion object {
        const val TAG = "Analytics"
    }
}
