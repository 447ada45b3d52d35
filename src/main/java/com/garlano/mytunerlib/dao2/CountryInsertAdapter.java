/*
 * Builds the insert statement for `countries` rows and fills it from a CountryEntity. createQuery
 * lists fifteen columns, and bind writes the matching fields to placeholders 1 to 15 in that same
 * order, so the two must always change together. Because of INSERT OR IGNORE, a row whose values
 * break a table constraint is skipped rather than written.
 */
package com.garlano.mytunerlib.dao2;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.model.country.CountryEntity;

public final class CountryInsertAdapter extends EntityInsertionAdapter {
    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Any argument other than a CountryEntity fails here with ClassCastException.
        CountryEntity entity = (CountryEntity) obj;
        // The SQL wraps this placeholder in nullif(?, 0), so an id of 0 reaches the table as NULL,
        // while an id of 7 is stored as 7.
        statement.bindLong(1, entity.id);
        String customRadios = entity.customRadios;
        // Each nullable text column binds NULL for a null field rather than passing null to
        // bindString.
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
        // artistName is bound as a number into artist_name, not as text.
        statement.bindLong(9, entity.artistName);
        String countryPreferences = entity.countryPreferences;
        if (countryPreferences == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, countryPreferences);
        }
        // SQLite has no boolean type, so true binds 1 and false binds 0.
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
        // On a constraint conflict, SQLite drops this row without an error, and executeInsert then
        // reports -1 instead of a row id.
        return "INSERT OR IGNORE INTO `countries` (`action_alarm_notification_dismiss`,`custom_radios`,`artist_display_name`,`extra_calendar_id`,`error_description`,`alarm_start`,`artist_artwork`,`team_name`,`artist_name`,`country_preferences`,`country_station`,`country_type`,`add_event_reminder`,`add_program_reminder`,`rate_yes`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public CountryInsertAdapter(TunesDatabase_Impl tunesDatabase_Impl) {
        super(tunesDatabase_Impl);
    }
}
