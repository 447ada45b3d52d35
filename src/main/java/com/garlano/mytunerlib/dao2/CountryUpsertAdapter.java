/*
 * Builds the upsert statement for `countries` rows. bind writes fifteen CountryEntity fields to
 * placeholders 1 to 15 in the order createQuery lists the columns, the same way
 * CountryInsertAdapter does. Only the conflict rule differs: with INSERT OR REPLACE, a stored row
 * that clashes on a unique key is deleted and the new one is written in its place.
 */
package com.garlano.mytunerlib.dao2;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.model.country.CountryEntity;

public final class CountryUpsertAdapter extends EntityInsertionAdapter {
    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Any argument other than a CountryEntity fails here with ClassCastException.
        CountryEntity entity = (CountryEntity) obj;
        // nullif(?, 0) in the SQL turns an id of 0 into NULL. Any other id, say 42, is written as
        // given and so can collide with a stored row.
        statement.bindLong(1, entity.id);
        String customRadios = entity.customRadios;
        if (customRadios == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, customRadios);
        }
        String artistDisplayName = entity.artistDisplayName;
        if (artistDisplayName == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, artistDisplayName);
        }
        String extraCalendarId = entity.extraCalendarId;
        if (extraCalendarId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, extraCalendarId);
        }
        String errorDescription = entity.errorDescription;
        if (errorDescription == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, errorDescription);
        }
        String alarmStart = entity.alarmStart;
        if (alarmStart == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, alarmStart);
        }
        String artistArtwork = entity.artistArtwork;
        if (artistArtwork == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, artistArtwork);
        }
        String teamName = entity.teamName;
        if (teamName == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, teamName);
        }
        // artist_name takes the long in artistName, not a string.
        statement.bindLong(9, entity.artistName);
        String countryPreferences = entity.countryPreferences;
        if (countryPreferences == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, countryPreferences);
        }
        // Booleans are stored as integers: true binds 1 and false binds 0.
        statement.bindLong(11, entity.countryStation ? 1L : 0L);
        statement.bindLong(12, entity.countryType ? 1L : 0L);
        statement.bindLong(13, entity.addEventReminder);
        String addProgramReminder = entity.addProgramReminder;
        if (addProgramReminder == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, addProgramReminder);
        }
        String rateYes = entity.rateYes;
        if (rateYes == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, rateYes);
        }
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        // A replaced row is deleted before the new one goes in. Every column then holds the values
        // bound above, and nothing carries over from the old row.
        return "INSERT OR REPLACE INTO `countries` (`action_alarm_notification_dismiss`,`custom_radios`,`artist_display_name`,`extra_calendar_id`,`error_description`,`alarm_start`,`artist_artwork`,`team_name`,`artist_name`,`country_preferences`,`country_station`,`country_type`,`add_event_reminder`,`add_program_reminder`,`rate_yes`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public CountryUpsertAdapter(TunesDatabase_Impl tunesDatabase_Impl) {
        super(tunesDatabase_Impl);
    }
}
