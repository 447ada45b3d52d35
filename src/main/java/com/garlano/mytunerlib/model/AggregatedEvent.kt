package com.garlano.mytunerlib.model

/**
 * One group of a day's `countries` rows: [alarmIv] holds the ids of the grouped rows, [commandStream]
 * their count, [connecting] and [countryCode] the first and last row time.
 */
class AggregatedEvent(
    override val id: Long,
    val alarmIv: List<Long>,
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
    val customRadios: String?,
    val errorDescription: String?,
    val extraCalendarId: String?,
    val rateYes: String?,
    val teamName: String?
) : SyncRecord
