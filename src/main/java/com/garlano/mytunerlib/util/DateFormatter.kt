package com.garlano.mytunerlib.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The day (local time) of a moment, as stored in the `add_program_reminder` columns. */
object DateFormatter {
    fun format(millis: Long): String? = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(millis))
}
