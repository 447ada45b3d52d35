package com.garlano.mytunerlib.model

import com.garlano.mytunerlib.data.app.AppInfo
import com.garlano.mytunerlib.data.settings.StationsSettings
import com.garlano.mytunerlib.data.settings.model.CitiesSettings
import com.garlano.mytunerlib.data.settings.model.group.MessageSettings
import com.garlano.mytunerlib.data.settings.model.group.custom.CustomSettings
import com.garlano.mytunerlib.entity.AttributesSettings
import com.garlano.mytunerlib.entity.calendar.CalendarsSettings
import com.garlano.mytunerlib.media.config.options.network.schedule.programming.ProgrammingSettings
import com.garlano.mytunerlib.service.content.awards.AwardSettings
import com.garlano.mytunerlib.usage.stats.app.UserProfile

/** The settings groups the backend gave for [profile], fetched at [fetchedAt]; kept in no table. */
class RemoteConfig(
    val fetchedAt: Long,
    val appInfo: AppInfo,
    val stations: StationsSettings,
    val calendars: CalendarsSettings,
    val cities: CitiesSettings,
    val attributes: AttributesSettings,
    val custom: CustomSettings,
    val programming: ProgrammingSettings,
    val message: MessageSettings,
    val award: AwardSettings,
    val profile: UserProfile,
    override val id: Long = 0L
) : SyncRecord {
    companion object {
        /** A config with every group unset, as the app starts before any is fetched. */
        fun unset(appInfo: AppInfo, profile: UserProfile): RemoteConfig = RemoteConfig(
            0L, appInfo, StationsSettings(null), CalendarsSettings(null, null, null, null),
            CitiesSettings(null, null, null, null, null, null, null, null, null, null, appInfo.packageName),
            AttributesSettings(
                null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null
            ),
            CustomSettings(null, null, null, null, null, null, null, null, null, null, null, null, null, null),
            ProgrammingSettings(null, null, null, null, null, null, null), MessageSettings(null, null, null),
            AwardSettings(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null),
            profile
        )
    }
}
