/*
 * Binds a CountryEntity to an UPDATE OR ABORT that rewrites all fifteen columns of the countries
 * row whose key equals the entity's id. Room's update adapter compiles createQuery once, then
 * calls bind for each entity and runs the statement, counting changed rows. CountryDaoImpl.update
 * reaches it through handle inside its own transaction. With OR ABORT, a constraint violation
 * stops the statement and throws, and its changes are undone.
 */
package com.garlano.mytunerlib.dao2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.model.country.CountryEntity;

public final class CountryUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        return "UPDATE OR ABORT `countries` SET `action_alarm_notification_dismiss` = ?,`custom_radios` = ?,`artist_display_name` = ?,`extra_calendar_id` = ?,`error_description` = ?,`alarm_start` = ?,`artist_artwork` = ?,`team_name` = ?,`artist_name` = ?,`country_preferences` = ?,`country_station` = ?,`country_type` = ?,`add_event_reminder` = ?,`add_program_reminder` = ?,`rate_yes` = ? WHERE `action_alarm_notification_dismiss` = ?";
    }

    public CountryUpdateAdapter(TunesDatabase_Impl tunesDatabase_Impl) {
        super(tunesDatabase_Impl);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        CountryEntity countryEntity = (CountryEntity) obj;
        // Position 1 sets the key column to the entity's own id, so the key stays unchanged;
        // position 16 feeds the WHERE clause.
        supportSQLiteStatement.bindLong(1, countryEntity.id);
        String customRadios = countryEntity.customRadios;
        // Each text field is bound as SQL NULL when it is null, since bindString does not accept a
        // null value.
        if (customRadios == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, customRadios);
        }
        String artistDisplayName = countryEntity.artistDisplayName;
        if (artistDisplayName == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, artistDisplayName);
        }
        String extraCalendarId = countryEntity.extraCalendarId;
        if (extraCalendarId == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, extraCalendarId);
        }
        String errorDescription = countryEntity.errorDescription;
        if (errorDescription == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, errorDescription);
        }
        String alarmStart = countryEntity.alarmStart;
        if (alarmStart == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, alarmStart);
        }
        String artistArtwork = countryEntity.artistArtwork;
        if (artistArtwork == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, artistArtwork);
        }
        String teamName = countryEntity.teamName;
        if (teamName == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, teamName);
        }
        // artist_name is bound as an integer, not as text.
        supportSQLiteStatement.bindLong(9, countryEntity.artistName);
        String countryPreferences = countryEntity.countryPreferences;
        if (countryPreferences == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, countryPreferences);
        }
        // Booleans are stored as 1 or 0, and the DAO's readers treat any nonzero value as true.
        supportSQLiteStatement.bindLong(11, countryEntity.countryStation ? 1L : 0L);
        supportSQLiteStatement.bindLong(12, countryEntity.countryType ? 1L : 0L);
        supportSQLiteStatement.bindLong(13, countryEntity.addEventReminder);
        String addProgramReminder = countryEntity.addProgramReminder;
        if (addProgramReminder == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindString(14, addProgramReminder);
        }
        String rateYes = countryEntity.rateYes;
        if (rateYes == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindString(15, rateYes);
        }
        // For an entity with id 7, positions 1 and 16 both receive 7, so the row keyed 7 is
        // rewritten in place.
        supportSQLiteStatement.bindLong(16, countryEntity.id);
    }
}
