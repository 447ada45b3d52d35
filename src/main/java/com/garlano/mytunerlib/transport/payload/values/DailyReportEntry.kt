package com.garlano.mytunerlib.transport.payload.values

/** One group of a day's `countries` rows as sent in the daily report, with the sending device. */
class DailyReportEntry(
    val artistDisplayName: String?,
    val alarmStart: String?,
    val artistArtwork: String?,
    val artistName: Int,
    val addProgramReminder: String?,
    val commandStream: Int,
    val connecting: Long,
    val countryCode: Long,
    val countryPreferences: String?,
    val countryStation: Boolean,
    val countryType: Boolean,
    val deviceId: String?,
    val errorDescription: String?,
    val extraCalendarId: String?,
    val rateYes: String?,
    val teamName: String?,
    val manufacturer: String,
    val model: String
)
