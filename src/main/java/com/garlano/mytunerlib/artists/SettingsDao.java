/*
 * Reads and writes rows of the settings table through Room, converting each row to a
 * SettingsEntity with nested setting groups and back. Each write method that reaches the database
 * checks the calling context, opens its own transaction, runs one adapter call or statement, and
 * marks the transaction successful only once that call returns. Inserts and updates go through
 * adapter objects built in the constructor. deleteOlderThan reuses one pooled statement, while
 * deleteByIds compiles new SQL on every call. getLatest, findNearest and findByDismissId each run
 * a query, resolve every column index by name, and build a group only when at least one of its
 * columns is non-NULL. findNearestByOrigin, loadUnhandled, findItem and getByOriginAndImage wrap a
 * reader or the base class lookup in an outer transaction.
 */
package com.garlano.mytunerlib.artists;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.dao.BaseDao;
import com.garlano.mytunerlib.data.settings.StationsSettings;
import com.garlano.mytunerlib.data.local.entity.BaseModel;
import com.garlano.mytunerlib.data.settings.model.CitiesSettings;
import com.garlano.mytunerlib.data.settings.model.group.MessageSettings;
import com.garlano.mytunerlib.data.settings.model.group.custom.CustomSettings;
import com.garlano.mytunerlib.entity.AttributesSettings;
import com.garlano.mytunerlib.model.ExceptionItem;
import com.garlano.mytunerlib.entity.SettingsEntity;
import com.garlano.mytunerlib.entity.calendar.CalendarsSettings;
import com.garlano.mytunerlib.media.config.DownloadSettings;
import com.garlano.mytunerlib.media.config.options.network.schedule.programming.ProgrammingSettings;
import com.garlano.mytunerlib.service.content.awards.AwardSettings;
import com.garlano.mytunerlib.ui.settings.swing.SwingSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the settings table through Room. Every read maps one row onto a SettingsEntity
 * whose nested groups (download, stations, calendars, cities, attributes, custom, programming,
 * message, award, swing) are stored as columns carrying the group name as a prefix, such as
 * "citiesbirth" or "awardmiles". The three readers below repeat the same column-to-object mapping,
 * so a column added, renamed or retyped has to be changed in all three and in the insert and
 * update adapters.
 */
public final class SettingsDao extends BaseDao<SettingsEntity> {
    /**
     * The database that every query, compiled statement and transaction in this class runs
     * against. The adapters are built from the same instance in the constructor, so reads and
     * writes share one source.
     */
    public final RoomDatabase db;
    /**
     * Used by insert and insertAll. insertItem goes through the
     * separate adapter below instead.
     */
    public final SettingsInsertAdapter insertAdapter;
    /**
     * Used only by insertItem. Keeping it apart from insertAdapter lets the two insert
     * paths behave differently without affecting each other.
     */
    public final SettingsUpsertAdapter upsertAdapter;

    /**
     * Used only by update, which writes back by the key held in the entity rather than by a
     * bare id.
     */
    public final SettingsUpdateAdapter updateAdapter;
    /**
     * Pooled delete statement used only by deleteOlderThan. Each use takes it with acquire and
     * gives it back with release, and that method does both around every call.
     */
    public final SettingsDeleteOlderThanStatement deleteOlderThanStatement;

    /**
     * Binds every adapter and statement to the same database object that is kept as db. All fields
     * are final and are set only here, so they cannot be swapped later.
     */
    public SettingsDao(final TunesDatabase_Impl database) {
        super();
        this.db = database;
        this.insertAdapter = new SettingsInsertAdapter(database);
        this.upsertAdapter = new SettingsUpsertAdapter(database);

        // The remaining adapters and statements are created but not kept.
        new SettingsDeletionAdapter(database);
        this.updateAdapter = new SettingsUpdateAdapter(database);
        new SettingsDeleteByKeyStatement(database);
        new SettingsDeleteByDayStatement(database);
        this.deleteOlderThanStatement = new SettingsDeleteOlderThanStatement(database);
        new SettingsDeleteByTimeStatement(database);
        new SettingsClearStatement(database);
    }

    /**
     * Writes the row matching the given entity back and returns how many rows changed, which is 0
     * when nothing matched. A failure inside the update skips setTransactionSuccessful, so
     * endTransaction rolls the update back.
     */
    @Override
    public int update(BaseModel entity) {
        // The cast runs before any transaction is opened. If entity is not a SettingsEntity it
        // throws ClassCastException, and nothing is left open that would need closing.
        SettingsEntity settings = (SettingsEntity) entity;
        // Room's guard against calling this blocking method from a coroutine context inherited
        // from a suspending transaction. It throws before beginTransaction, so a rejected call
        // leaves no transaction behind.
        this.db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // handle returns the number of rows the update changed, and that count is passed to
            // the caller unchanged.
            final int count = this.updateAdapter.handle(settings);
            db.setTransactionSuccessful();
            return count;
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran; otherwise it rolls
            // back. It sits in finally so the transaction is always closed, even when the update
            // throws.
            db.endTransaction();
        }
    }

    /**
     * Deletes the rows whose add_event_reminder is below the given time and returns the number of
     * rows removed, 0 when none is older.
     */
    @Override
    public int deleteOlderThan(long time) {
        // The guard runs before the pooled statement is taken, so a rejected call never holds the
        // statement.
        this.db.assertNotSuspendingTransaction();
        // The statement is taken and bound before the transaction begins. The release in the
        // finally block below returns it even when binding or the delete throws.
        final SupportSQLiteStatement statement = this.deleteOlderThanStatement.acquire();
        // Statement parameters are 1-based. Index 1 is the single placeholder of the delete-older-than
        // statement.
        statement.bindLong(1, time);
        db.beginTransaction();
        try {
            // executeUpdateDelete reports how many rows the DELETE removed. That count is returned
            // only after the transaction has been marked successful.
            final int count = statement.executeUpdateDelete();
            db.setTransactionSuccessful();
            return count;
        } finally {
            db.endTransaction();
            // The statement goes back to the pool only after endTransaction has closed the
            // transaction that used it. A later caller therefore never receives a statement that
            // is still in use.
            deleteOlderThanStatement.release(statement);
        }
    }

    @Override
    public int markSynced(List deletedIds) {
        return 0;
    }

    /**
     * Inserts through upsertAdapter and returns the new row id. The insert runs in its own
     * transaction, so a failure leaves the table unchanged.
     */
    @Override
    public long insertItem(ExceptionItem exceptionItem) {
        // Same cast rule as in update: anything other than a SettingsEntity throws before a
        // transaction is opened.
        SettingsEntity settings = (SettingsEntity) exceptionItem;
        this.db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The row id comes from upsertAdapter, not insertAdapter. Changing how one adapter
            // handles conflicts therefore affects insertItem only, and insert and insertAll are
            // unaffected.
            final long id = this.upsertAdapter.insertAndReturnId(settings);
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int deleteSyncedOlderThan(long time) {
        return 0;
    }

    /**
     * Deletes the rows whose action_alarm_notification_dismiss appears in the given list and
     * returns how many were removed. The list is bound value by value into an IN clause built for
     * its exact size.
     */
    @Override
    public int deleteByIds(List list) {
        this.db.assertNotSuspendingTransaction();
        // The SQL text is built on every call because the number of placeholders depends on the
        // list. For three ids it reads DELETE FROM settings WHERE
        // action_alarm_notification_dismiss IN (?,?,?).
        final StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM settings WHERE action_alarm_notification_dismiss IN (");
        // One placeholder is appended per element, comma-separated. An empty list appends none, so
        // the text ends in IN ().
        StringUtil.appendPlaceholders(builder, list.size());
        builder.append(")");
        final String sql = builder.toString();
        // A new statement is compiled for each call instead of coming from a pool, because the SQL
        // text differs with the list size.
        final SupportSQLiteStatement statement = db.compileStatement(sql);
        int index = 1;
        // The raw list is treated as List<Long>. An element of another type throws
        // ClassCastException during this loop, after the statement is compiled but before any
        // transaction begins.
        for (final Long id : (List<Long>) list) {
            if (id == null) {
                // A null id binds SQL NULL. NULL never compares equal under IN, so that position
                // matches no row and adds nothing to the count.
                statement.bindNull(index);
            }
            else {
                statement.bindLong(index, id);
            }
            // index follows the placeholder position, starting at 1. After the loop it equals
            // list.size() + 1, for example 4 for three ids.
            ++index;
        }
        db.beginTransaction();
        try {
            // The count is the number of distinct rows matched. A key listed twice, as in [5, 5],
            // still deletes its row only once, so the result can be smaller than the list size.
            final int count = statement.executeUpdateDelete();
            db.setTransactionSuccessful();
            return count;
        }
        finally {
            db.endTransaction();
        }
    }

    /**
     * Inserts through insertAdapter and returns the new row id. This shares the adapter used for
     * list inserts but not the one used by insertItem.
     */
    @Override
    public long insert(ExceptionItem exceptionItem) {
        SettingsEntity settings = (SettingsEntity) exceptionItem;
        this.db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Unlike insertItem, this path goes through insertAdapter, the same adapter insertAll
            // uses. The returned id is whatever that adapter reports for the single row.
            final long id = this.insertAdapter.insertAndReturnId(settings);
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Inserts every element of the list in one transaction and returns the ids that insertAdapter
     * reports, one per element.
     */
    @Override
    public List insertAll(List list) {
        this.db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // All elements are inserted inside the single transaction opened above. An exception
            // on any element skips setTransactionSuccessful, so the rows inserted before it are
            // rolled back with it and the table is left as it was.
            final List<Long> ids = this.insertAdapter.insertAndReturnIdsList(list);
            db.setTransactionSuccessful();
            return ids;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Wraps findNearest in a transaction so the lookup runs as one unit with whatever else
     * the caller has open on this database. Returns null when the table is empty.
     */
    @Override
    public ExceptionItem findNearestByOrigin(String origin, long time) {
        // findNearest opens no transaction of its own. This begin and end pair is therefore the
        // only transaction around that read.
        this.db.beginTransaction();
        try {
            // An empty table gives null from findNearest. The null still passes through
            // setTransactionSuccessful and is returned as it is.
            final SettingsEntity closestSetting = this.findNearest(time);
            this.db.setTransactionSuccessful();
            return closestSetting;
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Runs getLatest inside a transaction. The limit is passed through unchanged, so
     * the same LIMIT rules apply.
     */
    @Override
    public List loadUnhandled(int limit) {
        // getLatest opens no transaction, so this pair is the only one around it. An exception
        // from getLatest skips setTransactionSuccessful and goes straight to the finally block.
        this.db.beginTransaction();
        try {
            final List settingsWithLimit = this.getLatest(limit);
            this.db.setTransactionSuccessful();
            return settingsWithLimit;
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Runs the base class lookup inside a transaction and returns its result as a SettingsEntity.
     */
    @Override
    public ExceptionItem findItem(String origin, int image) {
        this.db.beginTransaction();
        try {
            // The base class result is cast to SettingsEntity. A null result passes the cast and
            // is returned as null, while an object of another type throws ClassCastException
            // before setTransactionSuccessful runs.
            final SettingsEntity settings = (SettingsEntity) super.findItem(origin, image);
            this.db.setTransactionSuccessful();
            return settings;
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Same transaction wrapping as loadUnhandled.
     */
    @Override
    public List getByOriginAndImage(int image, String origin) {
        // Same begin, success and end order as loadUnhandled, so an exception from getLatest
        // leaves the transaction unmarked when the finally block ends it.
        this.db.beginTransaction();
        try {
            // Always loads a single row, whatever limit is passed.
            final List settingsWithLimit = this.getLatest(1);
            this.db.setTransactionSuccessful();
            return settingsWithLimit;
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Returns up to limit rows in whatever order SQLite yields them, since the query has no ORDER
     * BY. limit = 0 gives an empty list. A negative limit removes the bound in SQLite, so every row
     * comes back.
     */
    @Override
    public List getLatest(int limit) {
        // acquire hands out a pooled query object that is told to expect one argument. That count
        // has to match the single ? in the text, and the release in the finally block returns the
        // object to the pool.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM settings LIMIT ?", 1);
        // LIMIT is bound as a parameter rather than built into the SQL string, so the same query
        // text serves every limit.
        query.bindLong(1, limit);
        // The guard runs after binding but before the query, so a rejected call still reaches the
        // finally block. Binding holds no cursor, so only the query object needs releasing there.
        this.db.assertNotSuspendingTransaction();
        // false tells Room not to copy the cursor into memory first, and null passes no
        // cancellation signal. The live cursor is read in place and closed in the finally block.
        final Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            // Every index is resolved by name once, before the loop, and reused for each row.
            // getColumnIndexOrThrow throws IllegalArgumentException for a missing name, so a
            // renamed column fails here before any row is read, and the finally block still closes
            // the cursor.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss");
            final int eventReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_event_reminder");
            final int programReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_program_reminder");
            // The two download columns are strings. Each is read behind its own isNull check, so a
            // NULL column reaches DownloadSettings as Java null instead of going through
            // getString.
            final int downloadDisableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloaddisable");
            final int downloadLinksIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadlinks");
            // The stations group has a single column. Whether that one column is NULL alone
            // decides if a StationsSettings exists.
            final int stationsFavoritesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stationsfavorites_timestamp");
            final int calendarsFavoritesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calendarsfavorites_timestamp");
            final int calendarsErrorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calendarserror");
            final int calendarsPreferenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calendarspreference");
            final int calendarsPlayerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calendarsplayer");
            final int citiesFavoritesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "citiesfavorites_timestamp");
            final int citiesBirthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "citiesbirth");
            final int citiesFailedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "citiesfailed");
            final int citiesFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "citiesfilter");
            final int citiesBirthCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "citiesbirth_city");
            final int citiesNextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "citiesnext");
            final int citiesOperationsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "citiesoperations");
            final int citiesPrevIndex = CursorUtil.getColumnIndexOrThrow(cursor, "citiesprev");
            final int citiesStartupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "citiesstartup");
            final int citiesSawRadiosPageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "citiessaw_radios_page");
            final int citiesAppIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "citiesappId");
            // From here the attributes group takes twenty-three consecutive lookups. The order of
            // these lookups does not matter, but the order of the later reads must match the
            // AttributesSettings constructor.
            final int attributesFavoritesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesfavorites_timestamp");
            final int attributesPlayerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesplayer");
            final int attributesTermsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesterms");
            final int attributesActionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesaction");
            final int attributesCounterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributescounter");
            final int attributesDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesduration");
            final int attributesFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesfavorite");
            final int attributesGenreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesgenre");
            final int attributesMediumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesmedium");
            final int attributesNetworkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesnetwork");
            final int attributesNotifyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesnotify");
            final int attributesPlayableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesplayable");
            final int attributesSearchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributessearch");
            final int attributesSubscriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributessubscription");
            final int attributesAddedTracksIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesadded_tracks");
            final int attributesAutoReverseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesauto_reverse");
            final int attributesHomeEntertainmentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributeshome_entertainment");
            final int attributesPlayByPlayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesplay_by_play");
            final int attributesTangoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributestango");
            final int attributesAudioCodecIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesaudio_codec");
            final int attributesNationalSourcesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesnational_sources");
            final int attributesTempoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributestempo");
            final int attributesTrueCrimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributestrue_crime");
            // Fourteen custom columns follow. customuser is the only one of them mapped to a
            // string.
            final int customFavoritesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customfavorites_timestamp");
            final int customDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customdescription");
            final int customEpisodesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customepisodes");
            final int customTeamsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customteams");
            final int customExtraIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customextra");
            final int customToggledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customtoggled");
            final int customIndicatorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customindicator");
            final int customLocaleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customlocale");
            final int customMusicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "custommusic");
            final int customOperationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customoperation");
            final int customOriginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customorigin");
            final int customScreenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customscreen");
            final int customUserIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customuser");
            final int customOrchestralIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customorchestral");
            final int programmingFavoritesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programmingfavorites_timestamp");
            final int programmingGlobalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programmingglobal");
            final int programmingPrevSportIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programmingprev_sport");
            final int programmingModelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programmingmodel");
            final int programmingSportsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programmingsports");
            final int programmingSummaryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programmingsummary");
            final int programmingFulfilledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programmingfulfilled");
            final int messageFavoritesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messagefavorites_timestamp");
            final int messageDisconnectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messagedisconnected");
            final int messageReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messagereminder");
            // Seventeen award columns follow. awardfavorites_timestamp and awardsuite become
            // booleans, and every other award column is read as a long.
            final int awardFavoritesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardfavorites_timestamp");
            final int awardSolutionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardsolutions");
            final int awardSuiteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardsuite");
            final int awardBackupFrequencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardbackup_frequency");
            final int awardContraptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardcontraption");
            final int awardCoordinateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardcoordinate");
            final int awardEncodingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardencoding");
            final int awardEventTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardevent_type");
            final int awardJunkFilesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardjunk_files");
            final int awardMilesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardmiles");
            final int awardPerformanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardperformance");
            final int awardQueriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardqueries");
            final int awardReceptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardreception");
            final int awardTargetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardtarget");
            final int awardTransitionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardtransition");
            final int awardTruncationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardtruncation");
            final int awardSoundAnalysisIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardsound_analysis");
            final int swingFavoritesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "swingfavorites_timestamp");
            final int swingAmRadioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "swingam_radio");
            final int swingCharacteristicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "swingcharacteristic");
            final int swingListenEverywhereIndex = CursorUtil.getColumnIndexOrThrow(cursor, "swinglisten_everywhere");
            // Pre-sized from the cursor's row count. With limit = 5 on a larger table, that count
            // is 5.
            final ArrayList list = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one. On
            // an empty result it returns false at once and the pre-sized list is returned empty.
            while (cursor.moveToNext()) {
                // The key column is read as a primitive long with no null check.
                final long id = cursor.getLong(idIndex);
                // add_event_reminder is read with getLong and no null check. A NULL here yields
                // whatever the cursor returns for NULL as a long, not a Java null.
                final long eventReminder = cursor.getLong(eventReminderIndex);
                String programReminder;
                // Outside the two boxed attributes fields, every value that can stay null in the
                // entity is a string read behind an isNull check like this one. Numeric columns
                // are read straight into primitives.
                if (cursor.isNull(programReminderIndex)) {
                    programReminder = null;
                }
                else {
                    programReminder = cursor.getString(programReminderIndex);
                }
                DownloadSettings download = null;
                // A DownloadSettings is built when either column holds a value. With
                // downloaddisable NULL and downloadlinks set, the object gets disable = null and
                // the stored links. With both NULL, download stays null.
                if (!cursor.isNull(downloadDisableIndex) || !cursor.isNull(downloadLinksIndex)) {
                    String disable;
                    if (cursor.isNull(downloadDisableIndex)) {
                        disable = null;
                    }
                    else {
                        disable = cursor.getString(downloadDisableIndex);
                    }
                    String links;
                    if (cursor.isNull(downloadLinksIndex)) {
                        links = null;
                    }
                    else {
                        links = cursor.getString(downloadLinksIndex);
                    }
                    download = new DownloadSettings(disable, links);
                }
                StationsSettings stations = null;
                // getInt(...) != 0 turns the stored integer into a boolean. 0 gives false, and 1
                // or any other non-zero value, such as 2, gives true.
                if (!cursor.isNull(stationsFavoritesIndex)) {
                    stations = new StationsSettings(cursor.getInt(stationsFavoritesIndex) != 0);
                }
                CalendarsSettings calendars = null;
                // Once any of the four calendars columns is non-NULL, the whole group is built.
                // The numeric ones are then read as primitives without their own null check. For a
                // row with only calendarspreference set, the favorites, error and player values
                // come from getInt or getLong on NULL columns.
                if (!cursor.isNull(calendarsFavoritesIndex) || !cursor.isNull(calendarsErrorIndex)
                        || !cursor.isNull(calendarsPreferenceIndex) || !cursor.isNull(calendarsPlayerIndex)) {
                    // Reads happen in constructor order: favorites, error, preference, player. A
                    // new calendars column has to be added both to the null check above and at its
                    // constructor position here.
                    final boolean calendarsFavorites = cursor.getInt(calendarsFavoritesIndex) != 0;
                    final int calendarsError = cursor.getInt(calendarsErrorIndex);
                    String preference;
                    if (cursor.isNull(calendarsPreferenceIndex)) {
                        preference = null;
                    }
                    else {
                        preference = cursor.getString(calendarsPreferenceIndex);
                    }
                    final long calendarsPlayer = cursor.getLong(calendarsPlayerIndex);
                    // calendarsError is passed as an int and calendarsPlayer as a long. These
                    // match the getInt and getLong reads above, so changing a column's width means
                    // changing both the read and the constructor.
                    calendars = new CalendarsSettings(calendarsFavorites, calendarsError, preference, calendarsPlayer);
                }
                CitiesSettings cities = null;
                // All eleven cities columns feed this check. The group is kept when even one of
                // them, for example citiesnext alone, holds a value, and the other ten are then
                // read as they stand.
                if (!cursor.isNull(citiesFavoritesIndex) || !cursor.isNull(citiesBirthIndex)
                        || !cursor.isNull(citiesFailedIndex) || !cursor.isNull(citiesFilterIndex)
                        || !cursor.isNull(citiesBirthCityIndex) || !cursor.isNull(citiesNextIndex)
                        || !cursor.isNull(citiesOperationsIndex) || !cursor.isNull(citiesPrevIndex)
                        || !cursor.isNull(citiesStartupIndex) || !cursor.isNull(citiesSawRadiosPageIndex)
                        || !cursor.isNull(citiesAppIdIndex)) {
                    final boolean citiesFavorites = cursor.getInt(citiesFavoritesIndex) != 0;
                    final long birth = cursor.getLong(citiesBirthIndex);
                    final long failed = cursor.getLong(citiesFailedIndex);
                    final long filter = cursor.getLong(citiesFilterIndex);
                    // citiesbirth_city and citiesstartup are read with getInt, and the remaining
                    // numeric cities columns with getLong. Each read type has to match the
                    // CitiesSettings parameter at the same position.
                    final int birthCity = cursor.getInt(citiesBirthCityIndex);
                    final long next = cursor.getLong(citiesNextIndex);
                    final long operations = cursor.getLong(citiesOperationsIndex);
                    final long prev = cursor.getLong(citiesPrevIndex);
                    final int startup = cursor.getInt(citiesStartupIndex);
                    String sawRadiosPage;
                    if (cursor.isNull(citiesSawRadiosPageIndex)) {
                        sawRadiosPage = null;
                    }
                    else {
                        sawRadiosPage = cursor.getString(citiesSawRadiosPageIndex);
                    }
                    String appId;
                    if (cursor.isNull(citiesAppIdIndex)) {
                        appId = null;
                    }
                    else {
                        appId = cursor.getString(citiesAppIdIndex);
                    }
                    // The eleven arguments follow the read order above, from citiesFavorites to
                    // appId. Swapping two arguments of the same type would compile and silently
                    // misplace values.
                    cities = new CitiesSettings(citiesFavorites, birth, failed, filter, birthCity, next, operations, prev, startup, sawRadiosPage, appId);
                }
                AttributesSettings attributes = null;
                // The twenty-three attributes columns are joined by OR, so one non-NULL column
                // among them is enough to build the whole AttributesSettings.
                if (!cursor.isNull(attributesFavoritesIndex) || !cursor.isNull(attributesPlayerIndex)
                        || !cursor.isNull(attributesTermsIndex) || !cursor.isNull(attributesActionIndex)
                        || !cursor.isNull(attributesCounterIndex) || !cursor.isNull(attributesDurationIndex)
                        || !cursor.isNull(attributesFavoriteIndex) || !cursor.isNull(attributesGenreIndex)
                        || !cursor.isNull(attributesMediumIndex) || !cursor.isNull(attributesNetworkIndex)
                        || !cursor.isNull(attributesNotifyIndex) || !cursor.isNull(attributesPlayableIndex)
                        || !cursor.isNull(attributesSearchIndex) || !cursor.isNull(attributesSubscriptionIndex)
                        || !cursor.isNull(attributesAddedTracksIndex) || !cursor.isNull(attributesAutoReverseIndex)
                        || !cursor.isNull(attributesHomeEntertainmentIndex) || !cursor.isNull(attributesPlayByPlayIndex)
                        || !cursor.isNull(attributesTangoIndex) || !cursor.isNull(attributesAudioCodecIndex)
                        || !cursor.isNull(attributesNationalSourcesIndex) || !cursor.isNull(attributesTempoIndex)
                        || !cursor.isNull(attributesTrueCrimeIndex)) {
                    // Arguments are read inline in constructor order. notify and playable are
                    // boxed so that a NULL column reaches the constructor as null, while every
                    // other attributes value is a primitive read. attributesfavorite,
                    // attributessubscription and attributesauto_reverse are read as floats.
                    attributes = new AttributesSettings(cursor.getInt(attributesFavoritesIndex) != 0,
                            cursor.getLong(attributesPlayerIndex), cursor.getInt(attributesTermsIndex) != 0,
                            cursor.getLong(attributesActionIndex), cursor.getLong(attributesCounterIndex),
                            cursor.getLong(attributesDurationIndex), cursor.getFloat(attributesFavoriteIndex),
                            cursor.getInt(attributesGenreIndex), cursor.getLong(attributesMediumIndex),
                            cursor.getLong(attributesNetworkIndex),
                            cursor.isNull(attributesNotifyIndex) ? null : Integer.valueOf(cursor.getInt(attributesNotifyIndex)),
                            cursor.isNull(attributesPlayableIndex) ? null : Long.valueOf(cursor.getLong(attributesPlayableIndex)),
                            cursor.getLong(attributesSearchIndex), cursor.getFloat(attributesSubscriptionIndex),
                            cursor.getLong(attributesAddedTracksIndex), cursor.getFloat(attributesAutoReverseIndex),
                            cursor.getLong(attributesHomeEntertainmentIndex), cursor.getInt(attributesPlayByPlayIndex),
                            cursor.getInt(attributesTangoIndex) != 0, cursor.getLong(attributesAudioCodecIndex),
                            cursor.getLong(attributesNationalSourcesIndex), cursor.getInt(attributesTempoIndex),
                            cursor.getLong(attributesTrueCrimeIndex));
                }
                CustomSettings custom = null;
                // The custom group is built when any of its fourteen columns is non-NULL. Its
                // numeric columns are then read without individual null checks.
                if (!cursor.isNull(customFavoritesIndex) || !cursor.isNull(customDescriptionIndex)
                        || !cursor.isNull(customEpisodesIndex) || !cursor.isNull(customTeamsIndex)
                        || !cursor.isNull(customExtraIndex) || !cursor.isNull(customToggledIndex)
                        || !cursor.isNull(customIndicatorIndex) || !cursor.isNull(customLocaleIndex)
                        || !cursor.isNull(customMusicIndex) || !cursor.isNull(customOperationIndex)
                        || !cursor.isNull(customOriginIndex) || !cursor.isNull(customScreenIndex)
                        || !cursor.isNull(customUserIndex) || !cursor.isNull(customOrchestralIndex)) {
                    // customfavorites_timestamp, customdescription and customteams become booleans
                    // through != 0. The remaining numeric custom columns stay as int, long or
                    // float.
                    final boolean customFavorites = cursor.getInt(customFavoritesIndex) != 0;
                    final boolean description = cursor.getInt(customDescriptionIndex) != 0;
                    final long episodes = cursor.getLong(customEpisodesIndex);
                    final boolean teams = cursor.getInt(customTeamsIndex) != 0;
                    final long extra = cursor.getLong(customExtraIndex);
                    final long toggled = cursor.getLong(customToggledIndex);
                    final long indicator = cursor.getLong(customIndicatorIndex);
                    final int locale = cursor.getInt(customLocaleIndex);
                    final long music = cursor.getLong(customMusicIndex);
                    final int operation = cursor.getInt(customOperationIndex);
                    // customorigin is read as a float, the only floating-point value in the custom
                    // group.
                    final float origin = cursor.getFloat(customOriginIndex);
                    final long screen = cursor.getLong(customScreenIndex);
                    String user;
                    if (cursor.isNull(customUserIndex)) {
                        user = null;
                    }
                    else {
                        user = cursor.getString(customUserIndex);
                    }
                    // customorchestral is read inline as the last constructor argument instead of
                    // into a local. It is still read after the other thirteen values, so the
                    // argument order is kept.
                    custom = new CustomSettings(customFavorites, description, episodes, teams, extra, toggled, indicator, locale, music, operation, origin, screen, user, cursor.getLong(customOrchestralIndex));
                }
                ProgrammingSettings programming = null;
                // The programming group is built when any of its seven columns is non-NULL.
                if (!cursor.isNull(programmingFavoritesIndex) || !cursor.isNull(programmingGlobalIndex)
                        || !cursor.isNull(programmingPrevSportIndex) || !cursor.isNull(programmingModelIndex)
                        || !cursor.isNull(programmingSportsIndex) || !cursor.isNull(programmingSummaryIndex)
                        || !cursor.isNull(programmingFulfilledIndex)) {
                    // Four of the seven programming values are booleans from != 0: favorites,
                    // prev_sport, summary and fulfilled. programmingmodel is an int, and global
                    // and sports are longs.
                    programming = new ProgrammingSettings(cursor.getInt(programmingFavoritesIndex) != 0,
                            cursor.getLong(programmingGlobalIndex), cursor.getInt(programmingPrevSportIndex) != 0,
                            cursor.getInt(programmingModelIndex), cursor.getLong(programmingSportsIndex),
                            cursor.getInt(programmingSummaryIndex) != 0, cursor.getInt(programmingFulfilledIndex) != 0);
                }
                MessageSettings message = null;
                // The message group is built when any of its three columns is non-NULL. Its
                // favorites flag becomes a boolean, and disconnected and reminder are read as
                // longs.
                if (!cursor.isNull(messageFavoritesIndex) || !cursor.isNull(messageDisconnectedIndex)
                        || !cursor.isNull(messageReminderIndex)) {
                    message = new MessageSettings(cursor.getInt(messageFavoritesIndex) != 0,
                            cursor.getLong(messageDisconnectedIndex), cursor.getLong(messageReminderIndex));
                }
                AwardSettings award = null;
                // All seventeen award columns feed the check. A row with, say, only awardmiles set
                // still gets a full AwardSettings, with the other sixteen read from NULL columns
                // by the cursor's primitive getters.
                if (!cursor.isNull(awardFavoritesIndex) || !cursor.isNull(awardSolutionsIndex)
                        || !cursor.isNull(awardSuiteIndex) || !cursor.isNull(awardBackupFrequencyIndex)
                        || !cursor.isNull(awardContraptionIndex) || !cursor.isNull(awardCoordinateIndex)
                        || !cursor.isNull(awardEncodingIndex) || !cursor.isNull(awardEventTypeIndex)
                        || !cursor.isNull(awardJunkFilesIndex) || !cursor.isNull(awardMilesIndex)
                        || !cursor.isNull(awardPerformanceIndex) || !cursor.isNull(awardQueriesIndex)
                        || !cursor.isNull(awardReceptionIndex) || !cursor.isNull(awardTargetIndex)
                        || !cursor.isNull(awardTransitionIndex) || !cursor.isNull(awardTruncationIndex)
                        || !cursor.isNull(awardSoundAnalysisIndex)) {
                    // Values are gathered into locals in constructor order before the call, so the
                    // local order has to follow the AwardSettings parameter list.
                    final boolean awardFavorites = cursor.getInt(awardFavoritesIndex) != 0;
                    final long solutions = cursor.getLong(awardSolutionsIndex);
                    final boolean suite = cursor.getInt(awardSuiteIndex) != 0;
                    final long backupFrequency = cursor.getLong(awardBackupFrequencyIndex);
                    final long contraption = cursor.getLong(awardContraptionIndex);
                    final long coordinate = cursor.getLong(awardCoordinateIndex);
                    final long encoding = cursor.getLong(awardEncodingIndex);
                    final long eventType = cursor.getLong(awardEventTypeIndex);
                    final long junkFiles = cursor.getLong(awardJunkFilesIndex);
                    final long miles = cursor.getLong(awardMilesIndex);
                    final long performance = cursor.getLong(awardPerformanceIndex);
                    final long queries = cursor.getLong(awardQueriesIndex);
                    final long reception = cursor.getLong(awardReceptionIndex);
                    final long target = cursor.getLong(awardTargetIndex);
                    final long transition = cursor.getLong(awardTransitionIndex);
                    final long truncation = cursor.getLong(awardTruncationIndex);
                    final long soundAnalysis = cursor.getLong(awardSoundAnalysisIndex);
                    award = new AwardSettings(awardFavorites, solutions, suite, backupFrequency, contraption, coordinate, encoding, eventType, junkFiles, miles, performance, queries, reception, target, transition, truncation, soundAnalysis);
                }
                SwingSettings swing = null;
                // The swing group is built when any of its four columns is non-NULL.
                if (!cursor.isNull(swingFavoritesIndex) || !cursor.isNull(swingAmRadioIndex)
                        || !cursor.isNull(swingCharacteristicIndex) || !cursor.isNull(swingListenEverywhereIndex)) {
                    // swingfavorites_timestamp is the only swing column turned into a boolean. The
                    // other three are strings, each kept null when its column is NULL.
                    final boolean swingFavorites = cursor.getInt(swingFavoritesIndex) != 0;
                    String amRadio;
                    if (cursor.isNull(swingAmRadioIndex)) {
                        amRadio = null;
                    }
                    else {
                        amRadio = cursor.getString(swingAmRadioIndex);
                    }
                    String characteristic;
                    if (cursor.isNull(swingCharacteristicIndex)) {
                        characteristic = null;
                    }
                    else {
                        characteristic = cursor.getString(swingCharacteristicIndex);
                    }
                    String listenEverywhere;
                    if (cursor.isNull(swingListenEverywhereIndex)) {
                        listenEverywhere = null;
                    }
                    else {
                        listenEverywhere = cursor.getString(swingListenEverywhereIndex);
                    }
                    swing = new SwingSettings(swingFavorites, amRadio, characteristic, listenEverywhere);
                }
                // Groups whose columns are all NULL reach the entity as null. A row with every
                // group column NULL yields an entity holding only the key, the event reminder and
                // the program reminder.
                list.add(new SettingsEntity(id, eventReminder, programReminder, download, stations, calendars, cities, attributes, custom, programming, message, award, swing));
            }
            // The list holds one entity per row returned, at most limit of them.
            return list;
        } finally {
            // The cursor is closed before the query object goes back to the pool. Both steps sit
            // in finally, so they also run when a column lookup or a read throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the single row whose add_event_reminder is nearest to time, or null when the table is
     * empty. With stored values 100, 250 and 400 and time = 300, the distances are 200, 50 and 100,
     * so the row with 250 is returned. When two rows are equally near, SQLite does not fix which
     * one wins.
     */
    @Override
    public SettingsEntity findNearest(long time) {
        // ABS makes rows above and below time count the same. LIMIT 1 means at most one row ever
        // reaches the mapping below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM settings ORDER BY ABS(add_event_reminder - ?) ASC LIMIT 1", 1);
        // time is bound as a parameter, so the SQL text stays constant and can be pooled.
        query.bindLong(1, time);
        // The guard runs after binding, inside the reach of the finally block below, which then
        // releases the query even when the guard throws.
        this.db.assertNotSuspendingTransaction();
        // As in getLatest, the cursor is neither copied nor cancellable, and it is read in place.
        final Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            // Same name-based lookups as getLatest. A schema change must be mirrored
            // here too, or this method throws before reading.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss");
            final int eventReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_event_reminder");
            final int programReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_program_reminder");
            final int downloadDisableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloaddisable");
            final int downloadLinksIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadlinks");
            final int stationsFavoritesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stationsfavorites_timestamp");
            final int calendarsFavoritesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calendarsfavorites_timestamp");
            final int calendarsErrorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calendarserror");
            final int calendarsPreferenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calendarspreference");
            final int calendarsPlayerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calendarsplayer");
            final int citiesFavoritesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "citiesfavorites_timestamp");
            final int citiesBirthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "citiesbirth");
            final int citiesFailedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "citiesfailed");
            final int citiesFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "citiesfilter");
            final int citiesBirthCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "citiesbirth_city");
            final int citiesNextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "citiesnext");
            final int citiesOperationsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "citiesoperations");
            final int citiesPrevIndex = CursorUtil.getColumnIndexOrThrow(cursor, "citiesprev");
            final int citiesStartupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "citiesstartup");
            final int citiesSawRadiosPageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "citiessaw_radios_page");
            final int citiesAppIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "citiesappId");
            final int attributesFavoritesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesfavorites_timestamp");
            final int attributesPlayerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesplayer");
            final int attributesTermsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesterms");
            final int attributesActionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesaction");
            final int attributesCounterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributescounter");
            final int attributesDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesduration");
            final int attributesFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesfavorite");
            final int attributesGenreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesgenre");
            final int attributesMediumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesmedium");
            final int attributesNetworkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesnetwork");
            final int attributesNotifyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesnotify");
            final int attributesPlayableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesplayable");
            final int attributesSearchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributessearch");
            final int attributesSubscriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributessubscription");
            final int attributesAddedTracksIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesadded_tracks");
            final int attributesAutoReverseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesauto_reverse");
            final int attributesHomeEntertainmentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributeshome_entertainment");
            final int attributesPlayByPlayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesplay_by_play");
            final int attributesTangoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributestango");
            final int attributesAudioCodecIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesaudio_codec");
            final int attributesNationalSourcesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesnational_sources");
            final int attributesTempoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributestempo");
            final int attributesTrueCrimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributestrue_crime");
            final int customFavoritesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customfavorites_timestamp");
            final int customDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customdescription");
            final int customEpisodesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customepisodes");
            final int customTeamsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customteams");
            final int customExtraIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customextra");
            final int customToggledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customtoggled");
            final int customIndicatorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customindicator");
            final int customLocaleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customlocale");
            final int customMusicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "custommusic");
            final int customOperationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customoperation");
            final int customOriginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customorigin");
            final int customScreenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customscreen");
            final int customUserIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customuser");
            final int customOrchestralIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customorchestral");
            final int programmingFavoritesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programmingfavorites_timestamp");
            final int programmingGlobalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programmingglobal");
            final int programmingPrevSportIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programmingprev_sport");
            final int programmingModelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programmingmodel");
            final int programmingSportsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programmingsports");
            final int programmingSummaryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programmingsummary");
            final int programmingFulfilledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programmingfulfilled");
            final int messageFavoritesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messagefavorites_timestamp");
            final int messageDisconnectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messagedisconnected");
            final int messageReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messagereminder");
            final int awardFavoritesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardfavorites_timestamp");
            final int awardSolutionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardsolutions");
            final int awardSuiteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardsuite");
            final int awardBackupFrequencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardbackup_frequency");
            final int awardContraptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardcontraption");
            final int awardCoordinateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardcoordinate");
            final int awardEncodingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardencoding");
            final int awardEventTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardevent_type");
            final int awardJunkFilesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardjunk_files");
            final int awardMilesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardmiles");
            final int awardPerformanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardperformance");
            final int awardQueriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardqueries");
            final int awardReceptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardreception");
            final int awardTargetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardtarget");
            final int awardTransitionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardtransition");
            final int awardTruncationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardtruncation");
            final int awardSoundAnalysisIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardsound_analysis");
            final int swingFavoritesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "swingfavorites_timestamp");
            final int swingAmRadioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "swingam_radio");
            final int swingCharacteristicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "swingcharacteristic");
            final int swingListenEverywhereIndex = CursorUtil.getColumnIndexOrThrow(cursor, "swinglisten_everywhere");
            // settings is assigned in both branches below, so the method returns either one mapped
            // row or null.
            SettingsEntity settings;
            // A single moveToFirst replaces the loop because LIMIT 1 allows at most one row. On an
            // empty table it returns false and the else branch returns null.
            if (cursor.moveToFirst()) {
                final long id = cursor.getLong(idIndex);
                final long eventReminder = cursor.getLong(eventReminderIndex);
                String programReminder;
                if (cursor.isNull(programReminderIndex)) {
                    programReminder = null;
                }
                else {
                    programReminder = cursor.getString(programReminderIndex);
                }
                // Groups follow the same rule as in getLatest: null only when every
                // column of the group is NULL.
                DownloadSettings download = null;
                if (!cursor.isNull(downloadDisableIndex) || !cursor.isNull(downloadLinksIndex)) {
                    String disable;
                    if (cursor.isNull(downloadDisableIndex)) {
                        disable = null;
                    }
                    else {
                        disable = cursor.getString(downloadDisableIndex);
                    }
                    String links;
                    if (cursor.isNull(downloadLinksIndex)) {
                        links = null;
                    }
                    else {
                        links = cursor.getString(downloadLinksIndex);
                    }
                    download = new DownloadSettings(disable, links);
                }

                StationsSettings stations = null;
                // Same single-column rule as in getLatest: only stationsfavorites_timestamp
                // decides whether a StationsSettings is built.
                if (!cursor.isNull(stationsFavoritesIndex)) {
                    stations = new StationsSettings(cursor.getInt(stationsFavoritesIndex) != 0);
                }

                CalendarsSettings calendars = null;
                // The calendars group uses the same four-column check and the same read order as
                // in getLatest, so a change there must be repeated here.
                if (!cursor.isNull(calendarsFavoritesIndex) || !cursor.isNull(calendarsErrorIndex)
                        || !cursor.isNull(calendarsPreferenceIndex) || !cursor.isNull(calendarsPlayerIndex)) {
                    final boolean calendarsFavorites = cursor.getInt(calendarsFavoritesIndex) != 0;
                    final int calendarsError = cursor.getInt(calendarsErrorIndex);
                    String preference;
                    if (cursor.isNull(calendarsPreferenceIndex)) {
                        preference = null;
                    }
                    else {
                        preference = cursor.getString(calendarsPreferenceIndex);
                    }
                    final long calendarsPlayer = cursor.getLong(calendarsPlayerIndex);
                    calendars = new CalendarsSettings(calendarsFavorites, calendarsError, preference, calendarsPlayer);
                }

                CitiesSettings cities = null;
                // Same eleven-column cities check as getLatest. Any one non-NULL column builds the
                // group.
                if (!cursor.isNull(citiesFavoritesIndex) || !cursor.isNull(citiesBirthIndex)
                        || !cursor.isNull(citiesFailedIndex) || !cursor.isNull(citiesFilterIndex)
                        || !cursor.isNull(citiesBirthCityIndex) || !cursor.isNull(citiesNextIndex)
                        || !cursor.isNull(citiesOperationsIndex) || !cursor.isNull(citiesPrevIndex)
                        || !cursor.isNull(citiesStartupIndex) || !cursor.isNull(citiesSawRadiosPageIndex)
                        || !cursor.isNull(citiesAppIdIndex)) {
                    final boolean citiesFavorites = cursor.getInt(citiesFavoritesIndex) != 0;
                    final long birth = cursor.getLong(citiesBirthIndex);
                    final long failed = cursor.getLong(citiesFailedIndex);
                    final long filter = cursor.getLong(citiesFilterIndex);
                    final int birthCity = cursor.getInt(citiesBirthCityIndex);
                    final long next = cursor.getLong(citiesNextIndex);
                    final long operations = cursor.getLong(citiesOperationsIndex);
                    final long prev = cursor.getLong(citiesPrevIndex);
                    final int startup = cursor.getInt(citiesStartupIndex);
                    String sawRadiosPage;
                    if (cursor.isNull(citiesSawRadiosPageIndex)) {
                        sawRadiosPage = null;
                    }
                    else {
                        sawRadiosPage = cursor.getString(citiesSawRadiosPageIndex);
                    }
                    String appId;
                    if (cursor.isNull(citiesAppIdIndex)) {
                        appId = null;
                    }
                    else {
                        appId = cursor.getString(citiesAppIdIndex);
                    }
                    cities = new CitiesSettings(citiesFavorites, birth, failed, filter, birthCity, next, operations, prev, startup, sawRadiosPage, appId);
                }

                AttributesSettings attributes = null;
                // The attributes check again covers all twenty-three columns. One non-NULL column
                // is enough to build the group.
                if (!cursor.isNull(attributesFavoritesIndex) || !cursor.isNull(attributesPlayerIndex)
                        || !cursor.isNull(attributesTermsIndex) || !cursor.isNull(attributesActionIndex)
                        || !cursor.isNull(attributesCounterIndex) || !cursor.isNull(attributesDurationIndex)
                        || !cursor.isNull(attributesFavoriteIndex) || !cursor.isNull(attributesGenreIndex)
                        || !cursor.isNull(attributesMediumIndex) || !cursor.isNull(attributesNetworkIndex)
                        || !cursor.isNull(attributesNotifyIndex) || !cursor.isNull(attributesPlayableIndex)
                        || !cursor.isNull(attributesSearchIndex) || !cursor.isNull(attributesSubscriptionIndex)
                        || !cursor.isNull(attributesAddedTracksIndex) || !cursor.isNull(attributesAutoReverseIndex)
                        || !cursor.isNull(attributesHomeEntertainmentIndex) || !cursor.isNull(attributesPlayByPlayIndex)
                        || !cursor.isNull(attributesTangoIndex) || !cursor.isNull(attributesAudioCodecIndex)
                        || !cursor.isNull(attributesNationalSourcesIndex) || !cursor.isNull(attributesTempoIndex)
                        || !cursor.isNull(attributesTrueCrimeIndex)) {
                    // Same inline argument order as getLatest. Only notify and playable can be
                    // null, and the three float columns are read with getFloat.
                    attributes = new AttributesSettings(cursor.getInt(attributesFavoritesIndex) != 0,
                            cursor.getLong(attributesPlayerIndex), cursor.getInt(attributesTermsIndex) != 0,
                            cursor.getLong(attributesActionIndex), cursor.getLong(attributesCounterIndex),
                            cursor.getLong(attributesDurationIndex), cursor.getFloat(attributesFavoriteIndex),
                            cursor.getInt(attributesGenreIndex), cursor.getLong(attributesMediumIndex),
                            cursor.getLong(attributesNetworkIndex),
                            cursor.isNull(attributesNotifyIndex) ? null : Integer.valueOf(cursor.getInt(attributesNotifyIndex)),
                            cursor.isNull(attributesPlayableIndex) ? null : Long.valueOf(cursor.getLong(attributesPlayableIndex)),
                            cursor.getLong(attributesSearchIndex), cursor.getFloat(attributesSubscriptionIndex),
                            cursor.getLong(attributesAddedTracksIndex), cursor.getFloat(attributesAutoReverseIndex),
                            cursor.getLong(attributesHomeEntertainmentIndex), cursor.getInt(attributesPlayByPlayIndex),
                            cursor.getInt(attributesTangoIndex) != 0, cursor.getLong(attributesAudioCodecIndex),
                            cursor.getLong(attributesNationalSourcesIndex), cursor.getInt(attributesTempoIndex),
                            cursor.getLong(attributesTrueCrimeIndex));
                }

                CustomSettings custom = null;
                // The custom group needs only one of its fourteen columns to be non-NULL to be
                // built.
                if (!cursor.isNull(customFavoritesIndex) || !cursor.isNull(customDescriptionIndex)
                        || !cursor.isNull(customEpisodesIndex) || !cursor.isNull(customTeamsIndex)
                        || !cursor.isNull(customExtraIndex) || !cursor.isNull(customToggledIndex)
                        || !cursor.isNull(customIndicatorIndex) || !cursor.isNull(customLocaleIndex)
                        || !cursor.isNull(customMusicIndex) || !cursor.isNull(customOperationIndex)
                        || !cursor.isNull(customOriginIndex) || !cursor.isNull(customScreenIndex)
                        || !cursor.isNull(customUserIndex) || !cursor.isNull(customOrchestralIndex)) {
                    final boolean customFavorites = cursor.getInt(customFavoritesIndex) != 0;
                    final boolean description = cursor.getInt(customDescriptionIndex) != 0;
                    final long episodes = cursor.getLong(customEpisodesIndex);
                    final boolean teams = cursor.getInt(customTeamsIndex) != 0;
                    final long extra = cursor.getLong(customExtraIndex);
                    final long toggled = cursor.getLong(customToggledIndex);
                    final long indicator = cursor.getLong(customIndicatorIndex);
                    final int locale = cursor.getInt(customLocaleIndex);
                    final long music = cursor.getLong(customMusicIndex);
                    final int operation = cursor.getInt(customOperationIndex);
                    final float origin = cursor.getFloat(customOriginIndex);
                    final long screen = cursor.getLong(customScreenIndex);
                    String user;
                    if (cursor.isNull(customUserIndex)) {
                        user = null;
                    }
                    else {
                        user = cursor.getString(customUserIndex);
                    }
                    custom = new CustomSettings(customFavorites, description, episodes, teams, extra, toggled, indicator, locale, music, operation, origin, screen, user, cursor.getLong(customOrchestralIndex));
                }

                ProgrammingSettings programming = null;
                if (!cursor.isNull(programmingFavoritesIndex) || !cursor.isNull(programmingGlobalIndex)
                        || !cursor.isNull(programmingPrevSportIndex) || !cursor.isNull(programmingModelIndex)
                        || !cursor.isNull(programmingSportsIndex) || !cursor.isNull(programmingSummaryIndex)
                        || !cursor.isNull(programmingFulfilledIndex)) {
                    // Here the programming values go into locals before the constructor call,
                    // while getLatest reads them inline. The values and their order are the same,
                    // so both readers build equal objects from the same row.
                    final boolean programmingFavorites = cursor.getInt(programmingFavoritesIndex) != 0;
                    final long global = cursor.getLong(programmingGlobalIndex);
                    final boolean prevSport = cursor.getInt(programmingPrevSportIndex) != 0;
                    final int model = cursor.getInt(programmingModelIndex);
                    final long sports = cursor.getLong(programmingSportsIndex);
                    final boolean summary = cursor.getInt(programmingSummaryIndex) != 0;
                    // fulfilled is kept as an int and turned into a boolean only at the
                    // constructor call, with the same != 0 rule as the other flags.
                    final int fulfilled = cursor.getInt(programmingFulfilledIndex);
                    programming = new ProgrammingSettings(programmingFavorites, global, prevSport, model, sports, summary, fulfilled != 0);
                }

                MessageSettings message = null;
                if (!cursor.isNull(messageFavoritesIndex) || !cursor.isNull(messageDisconnectedIndex)
                        || !cursor.isNull(messageReminderIndex)) {
                    // Message mapping matches getLatest: one boolean and two longs, in constructor
                    // order.
                    message = new MessageSettings(cursor.getInt(messageFavoritesIndex) != 0,
                            cursor.getLong(messageDisconnectedIndex), cursor.getLong(messageReminderIndex));
                }

                AwardSettings award = null;
                // Award check and reads match getLatest exactly, so a change to one copy has to be
                // made in the other two.
                if (!cursor.isNull(awardFavoritesIndex) || !cursor.isNull(awardSolutionsIndex)
                        || !cursor.isNull(awardSuiteIndex) || !cursor.isNull(awardBackupFrequencyIndex)
                        || !cursor.isNull(awardContraptionIndex) || !cursor.isNull(awardCoordinateIndex)
                        || !cursor.isNull(awardEncodingIndex) || !cursor.isNull(awardEventTypeIndex)
                        || !cursor.isNull(awardJunkFilesIndex) || !cursor.isNull(awardMilesIndex)
                        || !cursor.isNull(awardPerformanceIndex) || !cursor.isNull(awardQueriesIndex)
                        || !cursor.isNull(awardReceptionIndex) || !cursor.isNull(awardTargetIndex)
                        || !cursor.isNull(awardTransitionIndex) || !cursor.isNull(awardTruncationIndex)
                        || !cursor.isNull(awardSoundAnalysisIndex)) {
                    final boolean awardFavorites = cursor.getInt(awardFavoritesIndex) != 0;
                    final long solutions = cursor.getLong(awardSolutionsIndex);
                    final boolean suite = cursor.getInt(awardSuiteIndex) != 0;
                    final long backupFrequency = cursor.getLong(awardBackupFrequencyIndex);
                    final long contraption = cursor.getLong(awardContraptionIndex);
                    final long coordinate = cursor.getLong(awardCoordinateIndex);
                    final long encoding = cursor.getLong(awardEncodingIndex);
                    final long eventType = cursor.getLong(awardEventTypeIndex);
                    final long junkFiles = cursor.getLong(awardJunkFilesIndex);
                    final long miles = cursor.getLong(awardMilesIndex);
                    final long performance = cursor.getLong(awardPerformanceIndex);
                    final long queries = cursor.getLong(awardQueriesIndex);
                    final long reception = cursor.getLong(awardReceptionIndex);
                    final long target = cursor.getLong(awardTargetIndex);
                    final long transition = cursor.getLong(awardTransitionIndex);
                    final long truncation = cursor.getLong(awardTruncationIndex);
                    final long soundAnalysis = cursor.getLong(awardSoundAnalysisIndex);
                    award = new AwardSettings(awardFavorites, solutions, suite, backupFrequency, contraption, coordinate, encoding, eventType, junkFiles, miles, performance, queries, reception, target, transition, truncation, soundAnalysis);
                }

                SwingSettings swing = null;
                // Swing mapping matches getLatest: one boolean followed by three strings that stay
                // null for NULL columns.
                if (!cursor.isNull(swingFavoritesIndex) || !cursor.isNull(swingAmRadioIndex)
                        || !cursor.isNull(swingCharacteristicIndex) || !cursor.isNull(swingListenEverywhereIndex)) {
                    final boolean swingFavorites = cursor.getInt(swingFavoritesIndex) != 0;
                    String amRadio;
                    if (cursor.isNull(swingAmRadioIndex)) {
                        amRadio = null;
                    }
                    else {
                        amRadio = cursor.getString(swingAmRadioIndex);
                    }
                    String characteristic;
                    if (cursor.isNull(swingCharacteristicIndex)) {
                        characteristic = null;
                    }
                    else {
                        characteristic = cursor.getString(swingCharacteristicIndex);
                    }
                    String listenEverywhere;
                    if (cursor.isNull(swingListenEverywhereIndex)) {
                        listenEverywhere = null;
                    }
                    else {
                        listenEverywhere = cursor.getString(swingListenEverywhereIndex);
                    }
                    swing = new SwingSettings(swingFavorites, amRadio, characteristic, listenEverywhere);
                }

                // The single row becomes the returned entity, with any all-NULL group left null as
                // in getLatest.
                settings = new SettingsEntity(id, eventReminder, programReminder, download, stations, calendars, cities, attributes, custom, programming, message, award, swing);
            }
            else {
                // Reached only when the query returned no row, which with LIMIT 1 means the table
                // is empty.
                settings = null;
            }
            return settings;
        } finally {
            // Closing and releasing run whether the method returns an entity, returns null or
            // throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Looks up the row whose action_alarm_notification_dismiss equals dismissId and returns null
     * when none does. If several rows matched, only the first the cursor yields would be mapped.
     */
    @Override
    public SettingsEntity findByDismissId(long dismissId) {
        // IN with a single placeholder acts as an equality test on the key column. No LIMIT is
        // applied, so the query itself may return more than one row.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM settings WHERE action_alarm_notification_dismiss IN (?)", 1);
        // dismissId is bound as a long into the single placeholder. A key that matches no row
        // leads to the null branch below.
        query.bindLong(1, dismissId);
        this.db.assertNotSuspendingTransaction();
        // Same uncopied, uncancellable cursor as the other two readers, closed in the finally
        // block below.
        final Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            // This is the third copy of the column lookups. Any name that changes in the schema
            // has to change here as well, or getColumnIndexOrThrow throws before the row is read.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss");
            final int eventReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_event_reminder");
            final int programReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_program_reminder");
            final int downloadDisableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloaddisable");
            final int downloadLinksIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadlinks");
            final int stationsFavoritesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stationsfavorites_timestamp");
            final int calendarsFavoritesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calendarsfavorites_timestamp");
            final int calendarsErrorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calendarserror");
            final int calendarsPreferenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calendarspreference");
            final int calendarsPlayerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calendarsplayer");
            final int citiesFavoritesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "citiesfavorites_timestamp");
            final int citiesBirthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "citiesbirth");
            final int citiesFailedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "citiesfailed");
            final int citiesFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "citiesfilter");
            final int citiesBirthCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "citiesbirth_city");
            final int citiesNextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "citiesnext");
            final int citiesOperationsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "citiesoperations");
            final int citiesPrevIndex = CursorUtil.getColumnIndexOrThrow(cursor, "citiesprev");
            final int citiesStartupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "citiesstartup");
            final int citiesSawRadiosPageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "citiessaw_radios_page");
            final int citiesAppIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "citiesappId");
            final int attributesFavoritesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesfavorites_timestamp");
            final int attributesPlayerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesplayer");
            final int attributesTermsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesterms");
            final int attributesActionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesaction");
            final int attributesCounterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributescounter");
            final int attributesDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesduration");
            final int attributesFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesfavorite");
            final int attributesGenreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesgenre");
            final int attributesMediumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesmedium");
            final int attributesNetworkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesnetwork");
            final int attributesNotifyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesnotify");
            final int attributesPlayableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesplayable");
            final int attributesSearchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributessearch");
            final int attributesSubscriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributessubscription");
            final int attributesAddedTracksIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesadded_tracks");
            final int attributesAutoReverseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesauto_reverse");
            final int attributesHomeEntertainmentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributeshome_entertainment");
            final int attributesPlayByPlayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesplay_by_play");
            final int attributesTangoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributestango");
            final int attributesAudioCodecIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesaudio_codec");
            final int attributesNationalSourcesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributesnational_sources");
            final int attributesTempoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributestempo");
            final int attributesTrueCrimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributestrue_crime");
            final int customFavoritesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customfavorites_timestamp");
            final int customDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customdescription");
            final int customEpisodesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customepisodes");
            final int customTeamsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customteams");
            final int customExtraIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customextra");
            final int customToggledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customtoggled");
            final int customIndicatorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customindicator");
            final int customLocaleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customlocale");
            final int customMusicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "custommusic");
            final int customOperationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customoperation");
            final int customOriginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customorigin");
            final int customScreenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customscreen");
            final int customUserIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customuser");
            final int customOrchestralIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customorchestral");
            final int programmingFavoritesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programmingfavorites_timestamp");
            final int programmingGlobalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programmingglobal");
            final int programmingPrevSportIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programmingprev_sport");
            final int programmingModelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programmingmodel");
            final int programmingSportsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programmingsports");
            final int programmingSummaryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programmingsummary");
            final int programmingFulfilledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programmingfulfilled");
            final int messageFavoritesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messagefavorites_timestamp");
            final int messageDisconnectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messagedisconnected");
            final int messageReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messagereminder");
            final int awardFavoritesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardfavorites_timestamp");
            final int awardSolutionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardsolutions");
            final int awardSuiteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardsuite");
            final int awardBackupFrequencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardbackup_frequency");
            final int awardContraptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardcontraption");
            final int awardCoordinateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardcoordinate");
            final int awardEncodingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardencoding");
            final int awardEventTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardevent_type");
            final int awardJunkFilesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardjunk_files");
            final int awardMilesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardmiles");
            final int awardPerformanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardperformance");
            final int awardQueriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardqueries");
            final int awardReceptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardreception");
            final int awardTargetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardtarget");
            final int awardTransitionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardtransition");
            final int awardTruncationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardtruncation");
            final int awardSoundAnalysisIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awardsound_analysis");
            final int swingFavoritesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "swingfavorites_timestamp");
            final int swingAmRadioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "swingam_radio");
            final int swingCharacteristicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "swingcharacteristic");
            final int swingListenEverywhereIndex = CursorUtil.getColumnIndexOrThrow(cursor, "swinglisten_everywhere");
            // As in findNearest, settings is set in both branches, so the method returns either
            // one mapped row or null.
            SettingsEntity settings;
            // Only the first row is positioned and mapped. moveToFirst returns false when no row
            // has the key, which leads to the null result.
            if (cursor.moveToFirst()) {
                final long id = cursor.getLong(idIndex);
                // add_event_reminder is again a primitive read with no null check.
                final long eventReminder = cursor.getLong(eventReminderIndex);
                String programReminder;
                if (cursor.isNull(programReminderIndex)) {
                    programReminder = null;
                }
                else {
                    programReminder = cursor.getString(programReminderIndex);
                }
                DownloadSettings download = null;
                // Download is built when either string column holds a value, with a NULL column
                // passed as null.
                if (!cursor.isNull(downloadDisableIndex) || !cursor.isNull(downloadLinksIndex)) {
                    String disable;
                    if (cursor.isNull(downloadDisableIndex)) {
                        disable = null;
                    }
                    else {
                        disable = cursor.getString(downloadDisableIndex);
                    }
                    String links;
                    if (cursor.isNull(downloadLinksIndex)) {
                        links = null;
                    }
                    else {
                        links = cursor.getString(downloadLinksIndex);
                    }
                    download = new DownloadSettings(disable, links);
                }
                StationsSettings stations = null;
                // stationsfavorites_timestamp alone decides the stations group, as in the other
                // readers.
                if (!cursor.isNull(stationsFavoritesIndex)) {
                    stations = new StationsSettings(cursor.getInt(stationsFavoritesIndex) != 0);
                }
                CalendarsSettings calendars = null;
                // Four-column calendars check. Once the group is built, its numeric columns are
                // read without their own null checks.
                if (!cursor.isNull(calendarsFavoritesIndex) || !cursor.isNull(calendarsErrorIndex)
                        || !cursor.isNull(calendarsPreferenceIndex) || !cursor.isNull(calendarsPlayerIndex)) {
                    final boolean calendarsFavorites = cursor.getInt(calendarsFavoritesIndex) != 0;
                    final int calendarsError = cursor.getInt(calendarsErrorIndex);
                    String preference;
                    if (cursor.isNull(calendarsPreferenceIndex)) {
                        preference = null;
                    }
                    else {
                        preference = cursor.getString(calendarsPreferenceIndex);
                    }
                    final long calendarsPlayer = cursor.getLong(calendarsPlayerIndex);
                    calendars = new CalendarsSettings(calendarsFavorites, calendarsError, preference, calendarsPlayer);
                }
                CitiesSettings cities = null;
                // Same eleven-column test as the other readers. One non-NULL cities column builds
                // the whole group.
                if (!cursor.isNull(citiesFavoritesIndex) || !cursor.isNull(citiesBirthIndex)
                        || !cursor.isNull(citiesFailedIndex) || !cursor.isNull(citiesFilterIndex)
                        || !cursor.isNull(citiesBirthCityIndex) || !cursor.isNull(citiesNextIndex)
                        || !cursor.isNull(citiesOperationsIndex) || !cursor.isNull(citiesPrevIndex)
                        || !cursor.isNull(citiesStartupIndex) || !cursor.isNull(citiesSawRadiosPageIndex)
                        || !cursor.isNull(citiesAppIdIndex)) {
                    final boolean citiesFavorites = cursor.getInt(citiesFavoritesIndex) != 0;
                    final long birth = cursor.getLong(citiesBirthIndex);
                    final long failed = cursor.getLong(citiesFailedIndex);
                    final long filter = cursor.getLong(citiesFilterIndex);
                    final int birthCity = cursor.getInt(citiesBirthCityIndex);
                    final long next = cursor.getLong(citiesNextIndex);
                    final long operations = cursor.getLong(citiesOperationsIndex);
                    final long prev = cursor.getLong(citiesPrevIndex);
                    final int startup = cursor.getInt(citiesStartupIndex);
                    String sawRadiosPage;
                    if (cursor.isNull(citiesSawRadiosPageIndex)) {
                        sawRadiosPage = null;
                    }
                    else {
                        sawRadiosPage = cursor.getString(citiesSawRadiosPageIndex);
                    }
                    String appId;
                    if (cursor.isNull(citiesAppIdIndex)) {
                        appId = null;
                    }
                    else {
                        appId = cursor.getString(citiesAppIdIndex);
                    }
                    cities = new CitiesSettings(citiesFavorites, birth, failed, filter, birthCity, next, operations, prev, startup, sawRadiosPage, appId);
                }
                AttributesSettings attributes = null;
                // Same twenty-three-column attributes test. The reads below use locals for the
                // first twelve values instead of reading everything inline.
                if (!cursor.isNull(attributesFavoritesIndex) || !cursor.isNull(attributesPlayerIndex)
                        || !cursor.isNull(attributesTermsIndex) || !cursor.isNull(attributesActionIndex)
                        || !cursor.isNull(attributesCounterIndex) || !cursor.isNull(attributesDurationIndex)
                        || !cursor.isNull(attributesFavoriteIndex) || !cursor.isNull(attributesGenreIndex)
                        || !cursor.isNull(attributesMediumIndex) || !cursor.isNull(attributesNetworkIndex)
                        || !cursor.isNull(attributesNotifyIndex) || !cursor.isNull(attributesPlayableIndex)
                        || !cursor.isNull(attributesSearchIndex) || !cursor.isNull(attributesSubscriptionIndex)
                        || !cursor.isNull(attributesAddedTracksIndex) || !cursor.isNull(attributesAutoReverseIndex)
                        || !cursor.isNull(attributesHomeEntertainmentIndex) || !cursor.isNull(attributesPlayByPlayIndex)
                        || !cursor.isNull(attributesTangoIndex) || !cursor.isNull(attributesAudioCodecIndex)
                        || !cursor.isNull(attributesNationalSourcesIndex) || !cursor.isNull(attributesTempoIndex)
                        || !cursor.isNull(attributesTrueCrimeIndex)) {
                    // The first twelve attributes values are read into locals here. The rest are
                    // read inline, in the same order the other readers use.
                    final boolean attributesFavorites = cursor.getInt(attributesFavoritesIndex) != 0;
                    final long player = cursor.getLong(attributesPlayerIndex);
                    final boolean terms = cursor.getInt(attributesTermsIndex) != 0;
                    final long action = cursor.getLong(attributesActionIndex);
                    final long counter = cursor.getLong(attributesCounterIndex);
                    final long duration = cursor.getLong(attributesDurationIndex);
                    final float favorite = cursor.getFloat(attributesFavoriteIndex);
                    final int genre = cursor.getInt(attributesGenreIndex);
                    final long medium = cursor.getLong(attributesMediumIndex);
                    final long network = cursor.getLong(attributesNetworkIndex);
                    Integer notify;
                    // notify stays a Java null for a NULL column. Otherwise the int is autoboxed
                    // into an Integer, giving the same result as the explicit Integer.valueOf in
                    // the other readers.
                    if (cursor.isNull(attributesNotifyIndex)) {
                        notify = null;
                    }
                    else {
                        notify = cursor.getInt(attributesNotifyIndex);
                    }
                    Long playable;
                    // playable follows the same pattern as notify: null for a NULL column,
                    // otherwise an autoboxed Long.
                    if (cursor.isNull(attributesPlayableIndex)) {
                        playable = null;
                    }
                    else {
                        playable = cursor.getLong(attributesPlayableIndex);
                    }
                    // notify and playable are the only boxed arguments. The remaining eleven
                    // values come straight from the cursor in constructor order.
                    attributes = new AttributesSettings(attributesFavorites, player, terms, action, counter, duration, favorite, genre, medium, network, notify, playable,
                            cursor.getLong(attributesSearchIndex), cursor.getFloat(attributesSubscriptionIndex),
                            cursor.getLong(attributesAddedTracksIndex), cursor.getFloat(attributesAutoReverseIndex),
                            cursor.getLong(attributesHomeEntertainmentIndex), cursor.getInt(attributesPlayByPlayIndex),
                            cursor.getInt(attributesTangoIndex) != 0, cursor.getLong(attributesAudioCodecIndex),
                            cursor.getLong(attributesNationalSourcesIndex), cursor.getInt(attributesTempoIndex),
                            cursor.getLong(attributesTrueCrimeIndex));
                }
                CustomSettings custom = null;
                // Fourteen-column custom test, identical to the other readers. customorigin is
                // again read as a float.
                if (!cursor.isNull(customFavoritesIndex) || !cursor.isNull(customDescriptionIndex)
                        || !cursor.isNull(customEpisodesIndex) || !cursor.isNull(customTeamsIndex)
                        || !cursor.isNull(customExtraIndex) || !cursor.isNull(customToggledIndex)
                        || !cursor.isNull(customIndicatorIndex) || !cursor.isNull(customLocaleIndex)
                        || !cursor.isNull(customMusicIndex) || !cursor.isNull(customOperationIndex)
                        || !cursor.isNull(customOriginIndex) || !cursor.isNull(customScreenIndex)
                        || !cursor.isNull(customUserIndex) || !cursor.isNull(customOrchestralIndex)) {
                    final boolean customFavorites = cursor.getInt(customFavoritesIndex) != 0;
                    final boolean description = cursor.getInt(customDescriptionIndex) != 0;
                    final long episodes = cursor.getLong(customEpisodesIndex);
                    final boolean teams = cursor.getInt(customTeamsIndex) != 0;
                    final long extra = cursor.getLong(customExtraIndex);
                    final long toggled = cursor.getLong(customToggledIndex);
                    final long indicator = cursor.getLong(customIndicatorIndex);
                    final int locale = cursor.getInt(customLocaleIndex);
                    final long music = cursor.getLong(customMusicIndex);
                    final int operation = cursor.getInt(customOperationIndex);
                    final float origin = cursor.getFloat(customOriginIndex);
                    final long screen = cursor.getLong(customScreenIndex);
                    String user;
                    if (cursor.isNull(customUserIndex)) {
                        user = null;
                    }
                    else {
                        user = cursor.getString(customUserIndex);
                    }
                    custom = new CustomSettings(customFavorites, description, episodes, teams, extra, toggled, indicator, locale, music, operation, origin, screen, user, cursor.getLong(customOrchestralIndex));
                }
                ProgrammingSettings programming = null;
                // Programming is built inline here as in getLatest, with the same four booleans
                // from != 0.
                if (!cursor.isNull(programmingFavoritesIndex) || !cursor.isNull(programmingGlobalIndex)
                        || !cursor.isNull(programmingPrevSportIndex) || !cursor.isNull(programmingModelIndex)
                        || !cursor.isNull(programmingSportsIndex) || !cursor.isNull(programmingSummaryIndex)
                        || !cursor.isNull(programmingFulfilledIndex)) {
                    programming = new ProgrammingSettings(cursor.getInt(programmingFavoritesIndex) != 0,
                            cursor.getLong(programmingGlobalIndex), cursor.getInt(programmingPrevSportIndex) != 0,
                            cursor.getInt(programmingModelIndex), cursor.getLong(programmingSportsIndex),
                            cursor.getInt(programmingSummaryIndex) != 0, cursor.getInt(programmingFulfilledIndex) != 0);
                }
                MessageSettings message = null;
                // Message mapping matches the other readers: one boolean and two longs.
                if (!cursor.isNull(messageFavoritesIndex) || !cursor.isNull(messageDisconnectedIndex)
                        || !cursor.isNull(messageReminderIndex)) {
                    message = new MessageSettings(cursor.getInt(messageFavoritesIndex) != 0,
                            cursor.getLong(messageDisconnectedIndex), cursor.getLong(messageReminderIndex));
                }
                AwardSettings award = null;
                // Seventeen-column award test, the same as in the other readers.
                if (!cursor.isNull(awardFavoritesIndex) || !cursor.isNull(awardSolutionsIndex)
                        || !cursor.isNull(awardSuiteIndex) || !cursor.isNull(awardBackupFrequencyIndex)
                        || !cursor.isNull(awardContraptionIndex) || !cursor.isNull(awardCoordinateIndex)
                        || !cursor.isNull(awardEncodingIndex) || !cursor.isNull(awardEventTypeIndex)
                        || !cursor.isNull(awardJunkFilesIndex) || !cursor.isNull(awardMilesIndex)
                        || !cursor.isNull(awardPerformanceIndex) || !cursor.isNull(awardQueriesIndex)
                        || !cursor.isNull(awardReceptionIndex) || !cursor.isNull(awardTargetIndex)
                        || !cursor.isNull(awardTransitionIndex) || !cursor.isNull(awardTruncationIndex)
                        || !cursor.isNull(awardSoundAnalysisIndex)) {
                    // Here the award values are read inline in constructor order instead of into
                    // locals. The two booleans are at the first and third positions, and the other
                    // fifteen are longs.
                    award = new AwardSettings(cursor.getInt(awardFavoritesIndex) != 0, cursor.getLong(awardSolutionsIndex),
                            cursor.getInt(awardSuiteIndex) != 0, cursor.getLong(awardBackupFrequencyIndex),
                            cursor.getLong(awardContraptionIndex), cursor.getLong(awardCoordinateIndex),
                            cursor.getLong(awardEncodingIndex), cursor.getLong(awardEventTypeIndex),
                            cursor.getLong(awardJunkFilesIndex), cursor.getLong(awardMilesIndex),
                            cursor.getLong(awardPerformanceIndex), cursor.getLong(awardQueriesIndex),
                            cursor.getLong(awardReceptionIndex), cursor.getLong(awardTargetIndex),
                            cursor.getLong(awardTransitionIndex), cursor.getLong(awardTruncationIndex),
                            cursor.getLong(awardSoundAnalysisIndex));
                }
                SwingSettings swing = null;
                // Swing mapping matches the other readers: one boolean and three strings that stay
                // null for NULL columns.
                if (!cursor.isNull(swingFavoritesIndex) || !cursor.isNull(swingAmRadioIndex)
                        || !cursor.isNull(swingCharacteristicIndex) || !cursor.isNull(swingListenEverywhereIndex)) {
                    final boolean swingFavorites = cursor.getInt(swingFavoritesIndex) != 0;
                    String amRadio;
                    if (cursor.isNull(swingAmRadioIndex)) {
                        amRadio = null;
                    }
                    else {
                        amRadio = cursor.getString(swingAmRadioIndex);
                    }
                    String characteristic;
                    if (cursor.isNull(swingCharacteristicIndex)) {
                        characteristic = null;
                    }
                    else {
                        characteristic = cursor.getString(swingCharacteristicIndex);
                    }
                    String listenEverywhere;
                    if (cursor.isNull(swingListenEverywhereIndex)) {
                        listenEverywhere = null;
                    }
                    else {
                        listenEverywhere = cursor.getString(swingListenEverywhereIndex);
                    }
                    swing = new SwingSettings(swingFavorites, amRadio, characteristic, listenEverywhere);
                }

                // The entity holds the matched key and its groups, with groups whose columns are
                // all NULL left null.
                settings = new SettingsEntity(id, eventReminder, programReminder, download, stations, calendars, cities, attributes, custom, programming, message, award, swing);
            }
            else {
                // No row carries the given key, so null is returned instead of an entity.
                settings = null;
            }
            return settings;
        } finally {
            // Closing and releasing happen after the return value is fixed, and also when any
            // lookup or read throws.
            cursor.close();
            query.release();
        }
    }

}
