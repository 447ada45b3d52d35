/*
 * Reads and writes rows of the countries table as CountryEntity objects through Room, implementing
 * the BaseDao operations. All writes go through objects built in the constructor on one database
 * handle. The insert and update adapters bind an entity's fields to a compiled statement. Deletes
 * either build their SQL on each call or reuse the shared statement held in
 * deleteEventBeforeStatement. Every write, and the wrappers loadUnhandled, getByOriginAndImage,
 * findItem and findNearestByOrigin, runs between beginTransaction and endTransaction, so an
 * exception skips setTransactionSuccessful and the work is rolled back. getLatest, findByDismissId
 * and findNearest map cursor rows to CountryEntity using the same fifteen-column layout.
 */
package com.garlano.mytunerlib.dao2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.data.local.entity.BaseModel;
import com.garlano.mytunerlib.dao.BaseDao;
import com.garlano.mytunerlib.model.ExceptionItem;
import com.garlano.mytunerlib.model.country.CountryEntity;
import com.garlano.mytunerlib.model.sync.SharedLock;

import java.util.ArrayList;
import java.util.List;

public final class CountryDaoImpl extends BaseDao<CountryEntity> {
    /**
     * Single database handle used by every adapter and query here. When a wrapper such as
     * loadUnhandled calls getLatest or findNearest, the read runs inside the transaction the
     * wrapper opened on this handle.
     */
    public final RoomDatabase __db;
    /**
     * Adapter behind insert and insertAll, each of which returns the row ids it produced.
     */
    public final CountryInsertAdapter __insertionAdapterOfCountryEntity;
    public final CountryUpsertAdapter __insertionAdapterOfCountryEntity_1;
    /**
     * Adapter behind update; its handle call returns how many rows the UPDATE changed.
     */
    public final CountryUpdateAdapter __updateAdapterOfCountryEntity;
    public final SharedLock __updateLock = new SharedLock();
    public final DeleteCountryBeforeEventReminder deleteEventBeforeStatement;

    /**
     * Every adapter and shared statement is built on the same database instance. The shared
     * statements compile their SQL when first acquired, not here.
     */
    public CountryDaoImpl(TunesDatabase_Impl tunesDatabase_Impl) {
        this.__db = tunesDatabase_Impl;
        this.__insertionAdapterOfCountryEntity = new CountryInsertAdapter(tunesDatabase_Impl);
        this.__insertionAdapterOfCountryEntity_1 = new CountryUpsertAdapter(tunesDatabase_Impl);
        new CountryDeleteAdapter(tunesDatabase_Impl);
        this.__updateAdapterOfCountryEntity = new CountryUpdateAdapter(tunesDatabase_Impl);
        new DeleteCountryById(tunesDatabase_Impl);
        new DeleteCountryByProgramReminder(tunesDatabase_Impl);
        // Kept in a field because deleteOlderThan reuses this compiled statement through
        // acquire and release.
        this.deleteEventBeforeStatement = new DeleteCountryBeforeEventReminder(tunesDatabase_Impl);
        new DeleteCountryByEventReminders(tunesDatabase_Impl);
        new DeleteAllCountries(tunesDatabase_Impl);
    }

    /**
     * Inserts one entity with the first insertion adapter and returns the row id the insert
     * produced. An item that is not a CountryEntity throws ClassCastException at the cast, before
     * any transaction starts.
     */
    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final long insert(ExceptionItem exceptionItem) {
        CountryEntity countryEntity = (CountryEntity) exceptionItem;
        // Room throws here if the call comes from the context of a suspending coroutine
        // transaction. The check comes before beginTransaction, so a rejected call leaves no
        // transaction open.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long insertedId = this.__insertionAdapterOfCountryEntity.insertAndReturnId(countryEntity);
            // Success is marked only after the insert returns. An exception from the adapter
            // leaves the transaction unmarked, and endTransaction in the finally block then rolls
            // it back.
            this.__db.setTransactionSuccessful();
            return insertedId;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Inserts the whole list in one transaction and returns the new row ids in list order, one per
     * element. A failure on any element rolls back all of them, and an empty list gives an empty
     * id list.
     */
    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final List insertAll(List list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            List<Long> insertedIds = this.__insertionAdapterOfCountryEntity.insertAndReturnIdsList(list);
            this.__db.setTransactionSuccessful();
            return insertedIds;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final long insertItem(ExceptionItem exceptionItem) {
        CountryEntity countryEntity = (CountryEntity) exceptionItem;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Uses the second insertion adapter, not the one insert uses; its query decides
            // what happens for an existing key.
            long insertedId = this.__insertionAdapterOfCountryEntity_1.insertAndReturnId(countryEntity);
            this.__db.setTransactionSuccessful();
            return insertedId;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Overwrites all fifteen columns of the row whose key equals the entity's id, inside one
     * transaction.
     */
    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final int update(BaseModel baseModel) {
        // Anything but a CountryEntity throws ClassCastException here, before the transaction
        // starts.
        CountryEntity countryEntity = (CountryEntity) baseModel;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle binds the entity, runs the UPDATE keyed on its id and returns the number of
            // changed rows, which is 0 when no row has that id.
            int updatedRows = this.__updateAdapterOfCountryEntity.handle(countryEntity);
            this.__db.setTransactionSuccessful();
            return updatedRows;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final int markSynced(List ids) {
        return 0;
    }

    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final int deleteSyncedOlderThan(long time) {
        return 0;
    }

    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final int deleteByIds(List list) {
        this.__db.assertNotSuspendingTransaction();
        // The SQL is built on each call because the number of placeholders equals the list size:
        // for ids [5, null, 9] the clause becomes IN (?,?,?).
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM countries WHERE action_alarm_notification_dismiss IN (");
        StringUtil.appendPlaceholders(builder, list.size());
        builder.append(")");
        // Compiled fresh on each call, unlike the cached statement that deleteOlderThan reuses.
        SupportSQLiteStatement statement = this.__db.compileStatement(builder.toString());
        // Bind positions start at 1 and follow the list order, so element k of the list fills
        // placeholder k+1.
        int i = 1;
        for (Long l : (List<Long>) list) {
            // A null id is bound as NULL, which never matches a key under IN, so that element
            // deletes nothing; for [5, null, 9] only rows 5 and 9 can be removed.
            if (l == null) {
                statement.bindNull(i);
            } else {
                statement.bindLong(i, l.longValue());
            }
            i++;
        }
        // The transaction begins only after every value is bound, so a bind failure leaves no
        // transaction open.
        this.__db.beginTransaction();
        try {
            // Returns the total number of rows removed across all listed ids.
            int deletedRows = statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return deletedRows;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Deletes rows whose add_event_reminder is strictly below threshold: with threshold 1000, a
     * row at 999 is removed and a row at 1000 stays.
     */
    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final int deleteOlderThan(long threshold) {
        this.__db.assertNotSuspendingTransaction();
        // acquire hands out the one shared compiled statement, which is rebound on each call.
        SupportSQLiteStatement statement = this.deleteEventBeforeStatement.acquire();
        statement.bindLong(1, threshold);
        this.__db.beginTransaction();
        try {
            int deletedRows = statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return deletedRows;
        } finally {
            this.__db.endTransaction();
            // Released after endTransaction inside finally, so the shared statement is handed back
            // even when the delete throws.
            this.deleteEventBeforeStatement.release(statement);
        }
    }

    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final List loadUnhandled(int limit) {
        // getLatest opens no transaction itself, so this wrapper supplies one around the
        // read.
        this.__db.beginTransaction();
        try {
            List countries = getLatest(limit);
            this.__db.setTransactionSuccessful();
            return countries;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final List getLatest(int limit) {
        // The query has no ORDER BY, so SQLite chooses which rows fill the limit. A limit of 0
        // gives an empty list, and a negative limit lets SQLite return every row.
        RoomSQLiteQuery roomSQL = RoomSQLiteQuery.acquire("SELECT * FROM countries LIMIT ?", 1);
        roomSQL.bindLong(1, limit);
        this.__db.assertNotSuspendingTransaction();
        // Passes no cancellation signal and asks for no copied cursor, so rows are read straight
        // from the database cursor.
        Cursor cursor = DBUtil.query(this.__db, roomSQL, false, null);
        try {
            // Column positions are looked up by name once per query. A missing column makes
            // getColumnIndexOrThrow throw before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss");
            int customRadiosIndex = CursorUtil.getColumnIndexOrThrow(cursor, "custom_radios");
            int artistDisplayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artist_display_name");
            int extraCalendarIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extra_calendar_id");
            int errorDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "error_description");
            int alarmStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alarm_start");
            int artistArtworkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artist_artwork");
            int teamNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "team_name");
            int artistNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artist_name");
            int countryPreferencesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country_preferences");
            int countryStationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country_station");
            int countryTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country_type");
            int addEventReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_event_reminder");
            int addProgramReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_program_reminder");
            int rateYesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rate_yes");
            // Sized to the row count so the list does not need to grow while it is filled.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Text columns become null when the stored value is NULL. The id, artist_name and
                // add_event_reminder columns are read as numbers directly. The two flag columns
                // turn any nonzero integer into true, matching the 1 and 0 the update adapter
                // writes.
                arrayList.add(new CountryEntity(cursor.getLong(idIndex), cursor.isNull(customRadiosIndex) ? null : cursor.getString(customRadiosIndex), cursor.isNull(artistDisplayNameIndex) ? null : cursor.getString(artistDisplayNameIndex), cursor.isNull(extraCalendarIdIndex) ? null : cursor.getString(extraCalendarIdIndex), cursor.isNull(errorDescriptionIndex) ? null : cursor.getString(errorDescriptionIndex), cursor.isNull(alarmStartIndex) ? null : cursor.getString(alarmStartIndex), cursor.isNull(artistArtworkIndex) ? null : cursor.getString(artistArtworkIndex), cursor.isNull(teamNameIndex) ? null : cursor.getString(teamNameIndex), cursor.getInt(artistNameIndex), cursor.isNull(countryPreferencesIndex) ? null : cursor.getString(countryPreferencesIndex), cursor.getInt(countryStationIndex) != 0, cursor.getInt(countryTypeIndex) != 0, cursor.getLong(addEventReminderIndex), cursor.isNull(addProgramReminderIndex) ? null : cursor.getString(addProgramReminderIndex), cursor.isNull(rateYesIndex) ? null : cursor.getString(rateYesIndex)));
            }
            return arrayList;
        } finally {
            // The cursor is closed before the query object goes back to Room's shared pool, and
            // both happen even when mapping a row throws.
            cursor.close();
            roomSQL.release();
        }
    }

    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final List getByOriginAndImage(int image, String origin) {
        this.__db.beginTransaction();
        try {
            // The arguments are not used: only a single country is queried.
            List countriesFiltered = getLatest(1);
            this.__db.setTransactionSuccessful();
            return countriesFiltered;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final ExceptionItem findItem(String origin, int image) {
        this.__db.beginTransaction();
        try {
            // The base implementation's result is cast to CountryEntity. A null result passes the
            // cast, while any other type throws, which skips setTransactionSuccessful.
            CountryEntity countryEntity = (CountryEntity) super.findItem(origin, image);
            this.__db.setTransactionSuccessful();
            return countryEntity;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final ExceptionItem findByDismissId(long id) {
        RoomSQLiteQuery roomSQL;
        CountryEntity countryEntity;
        // IN with one placeholder matches exactly one key value, the same as an equality test.
        roomSQL = RoomSQLiteQuery.acquire("SELECT * FROM countries WHERE action_alarm_notification_dismiss IN (?)", 1);
        roomSQL.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, roomSQL, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss");
            int customRadiosIndex = CursorUtil.getColumnIndexOrThrow(cursor, "custom_radios");
            int artistDisplayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artist_display_name");
            int extraCalendarIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extra_calendar_id");
            int errorDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "error_description");
            int alarmStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alarm_start");
            int artistArtworkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artist_artwork");
            int teamNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "team_name");
            int artistNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artist_name");
            int countryPreferencesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country_preferences");
            int countryStationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country_station");
            int countryTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country_type");
            int addEventReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_event_reminder");
            int addProgramReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_program_reminder");
            int rateYesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rate_yes");
            // Only the first row is mapped; moveToFirst returns false when no row matched.
            if (cursor.moveToFirst()) {
                countryEntity = new CountryEntity(cursor.getLong(idIndex), cursor.isNull(customRadiosIndex) ? null : cursor.getString(customRadiosIndex), cursor.isNull(artistDisplayNameIndex) ? null : cursor.getString(artistDisplayNameIndex), cursor.isNull(extraCalendarIdIndex) ? null : cursor.getString(extraCalendarIdIndex), cursor.isNull(errorDescriptionIndex) ? null : cursor.getString(errorDescriptionIndex), cursor.isNull(alarmStartIndex) ? null : cursor.getString(alarmStartIndex), cursor.isNull(artistArtworkIndex) ? null : cursor.getString(artistArtworkIndex), cursor.isNull(teamNameIndex) ? null : cursor.getString(teamNameIndex), cursor.getInt(artistNameIndex), cursor.isNull(countryPreferencesIndex) ? null : cursor.getString(countryPreferencesIndex), cursor.getInt(countryStationIndex) != 0, cursor.getInt(countryTypeIndex) != 0, cursor.getLong(addEventReminderIndex), cursor.isNull(addProgramReminderIndex) ? null : cursor.getString(addProgramReminderIndex), cursor.isNull(rateYesIndex) ? null : cursor.getString(rateYesIndex));
            } else {
                // Null tells the caller that no row has this id.
                countryEntity = null;
            }
            return countryEntity;
        } finally {
            cursor.close();
            roomSQL.release();
        }
    }

    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final ExceptionItem findNearestByOrigin(String origin, long target) {
        this.__db.beginTransaction();
        try {
            // Runs the nearest-row query inside a transaction; origin is not passed on.
            CountryEntity nearestCountry = findNearest(target);
            this.__db.setTransactionSuccessful();
            return nearestCountry;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final CountryEntity findNearest(long target) {
        RoomSQLiteQuery roomSQL;
        CountryEntity countryEntity;
        // Picks the row whose add_event_reminder is closest to target in either direction. With
        // rows at 100, 250 and 400 and target 300, the distances are 200, 50 and 100, so the row
        // at 250 is returned. Rows at equal distance get no further ordering.
        roomSQL = RoomSQLiteQuery.acquire("SELECT * FROM countries ORDER BY ABS(add_event_reminder - ?) ASC LIMIT 1", 1);
        roomSQL.bindLong(1, target);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, roomSQL, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss");
            int customRadiosIndex = CursorUtil.getColumnIndexOrThrow(cursor, "custom_radios");
            int artistDisplayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artist_display_name");
            int extraCalendarIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extra_calendar_id");
            int errorDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "error_description");
            int alarmStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alarm_start");
            int artistArtworkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artist_artwork");
            int teamNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "team_name");
            int artistNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artist_name");
            int countryPreferencesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country_preferences");
            int countryStationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country_station");
            int countryTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country_type");
            int addEventReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_event_reminder");
            int addProgramReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_program_reminder");
            int rateYesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rate_yes");
            if (cursor.moveToFirst()) {
                countryEntity = new CountryEntity(cursor.getLong(idIndex), cursor.isNull(customRadiosIndex) ? null : cursor.getString(customRadiosIndex), cursor.isNull(artistDisplayNameIndex) ? null : cursor.getString(artistDisplayNameIndex), cursor.isNull(extraCalendarIdIndex) ? null : cursor.getString(extraCalendarIdIndex), cursor.isNull(errorDescriptionIndex) ? null : cursor.getString(errorDescriptionIndex), cursor.isNull(alarmStartIndex) ? null : cursor.getString(alarmStartIndex), cursor.isNull(artistArtworkIndex) ? null : cursor.getString(artistArtworkIndex), cursor.isNull(teamNameIndex) ? null : cursor.getString(teamNameIndex), cursor.getInt(artistNameIndex), cursor.isNull(countryPreferencesIndex) ? null : cursor.getString(countryPreferencesIndex), cursor.getInt(countryStationIndex) != 0, cursor.getInt(countryTypeIndex) != 0, cursor.getLong(addEventReminderIndex), cursor.isNull(addProgramReminderIndex) ? null : cursor.getString(addProgramReminderIndex), cursor.isNull(rateYesIndex) ? null : cursor.getString(rateYesIndex));
            } else {
                // An empty table yields no row, so the caller receives null.
                countryEntity = null;
            }
            return countryEntity;
        } finally {
            cursor.close();
            roomSQL.release();
        }
    }
}
