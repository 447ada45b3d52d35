/*
 * Reads and writes the home_screen table of a Room database and maps each row to a HomeScreenItem.
 * Every write method opens its own transaction and marks it successful only after the statement
 * returns, so an exception rolls the change back. Methods that take an id list build their SQL on
 * each call, because the number of placeholders follows the list size; the fixed-cutoff deletes
 * reuse shared statements built in the constructor. Query methods bind their arguments into a
 * pooled RoomSQLiteQuery, map the cursor by column name, then close the cursor and release the
 * query. The hardware_model column acts as a 0/1 flag that links markSynced, loadUnhandled and
 * deleteSyncedOlderThan.
 */
package com.garlano.mytunerlib.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.content.local.home.entities.HomeScreenItem;
import com.garlano.mytunerlib.data.HardwareModelConverter;
import com.garlano.mytunerlib.dao.BaseDao;
import com.garlano.mytunerlib.data.local.entity.BaseModel;
import com.garlano.mytunerlib.model.ExceptionItem;
import com.garlano.mytunerlib.types.HardwareModel;

import java.util.ArrayList;
import java.util.List;

public final class HomeScreenDao extends BaseDao<HomeScreenItem> {

    public final HardwareModelConverter converter = new HardwareModelConverter();

    @NonNull
    public final RoomDatabase database;
    /**
     * Backs insert and insertAll; it is built with this DAO as well as the database.
     */
    @NonNull
    public final HomeScreenInsertionAdapter __insertionAdapterOfBaseItem;
    /**
     * Backs insertItem.
     */
    @NonNull
    public final HomeScreenInsertAndReturnIdAdapter __insertAndReturnIdAdapterOfBaseItem;
    /**
     * Backs update.
     */
    @NonNull
    public final HomeScreenUpdateAdapter __updateAdapterOfBaseItem;
    /**
     * Compiled once and lent out by acquire; deleteOlderThan must release it after each use so
     * that the next caller can reuse it.
     */
    @NonNull
    public final DeleteReminderBeforeQuery __preparedStmtOfDeleteReminderBefore;
    /**
     * Same acquire/release contract, used by deleteSyncedOlderThan.
     */
    @NonNull
    public final DeleteModelOneReminderBeforeQuery __preparedStmtOfDeleteModelOneReminderBefore;

    /**
     * The insertion, insert-and-return-id and update adapters receive this DAO besides the
     * database; the delete adapter and the remaining statements receive only the database.
     */
    public HomeScreenDao(@NonNull final TunesDatabase_Impl __db) {
        database = __db;
        __insertionAdapterOfBaseItem = new HomeScreenInsertionAdapter(this, __db);
        __insertAndReturnIdAdapterOfBaseItem = new HomeScreenInsertAndReturnIdAdapter(this, __db);
        new HomeScreenDeleteAdapter(__db);
        __updateAdapterOfBaseItem = new HomeScreenUpdateAdapter(this, __db);
        new DeleteByDbIdQuery(__db);
        new DeleteByProgramReminderQuery(__db);
        __preparedStmtOfDeleteReminderBefore = new DeleteReminderBeforeQuery(__db);
        new DeleteReminderInQuery(__db);
        new DeleteAllQuery(__db);
        __preparedStmtOfDeleteModelOneReminderBefore = new DeleteModelOneReminderBeforeQuery(__db);
    }

    @Override
    public long insert(@NonNull final ExceptionItem item) {
        // An argument that is not a HomeScreenItem fails here with ClassCastException, before any
        // transaction starts.
        final HomeScreenItem _item = (HomeScreenItem) item;
        // Room throws here if the caller is inside a suspending (coroutine) transaction; every
        // method of this class except findItem makes the same check first.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // This path uses __insertionAdapterOfBaseItem, while insertItem uses
            // __insertAndReturnIdAdapterOfBaseItem, so changing one adapter leaves the other
            // method untouched.
            final long _result = __insertionAdapterOfBaseItem.insertAndReturnId(_item);
            // Reached only if the adapter returned; otherwise endTransaction in finally rolls the
            // insert back.
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public long insertItem(@NonNull final ExceptionItem item) {
        final HomeScreenItem _item = (HomeScreenItem) item;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final long _result = __insertAndReturnIdAdapterOfBaseItem.insertAndReturnId(_item);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<Long> insertAll(@NonNull final List items) {
        database.assertNotSuspendingTransaction();
        // One transaction covers the whole list, so an exception on any item also undoes the items
        // already inserted.
        database.beginTransaction();
        try {
            // items is a raw List, so nothing checks its element type before the adapter receives
            // it.
            final List<Long> _result = __insertionAdapterOfBaseItem.insertAndReturnIdsList(items);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int update(@NonNull final BaseModel item) {
        // Casting through Object compiles whatever the static relation between BaseModel and
        // HomeScreenItem is; a wrong type throws ClassCastException at run time.
        final HomeScreenItem _item = (HomeScreenItem) (Object) item;
        database.assertNotSuspendingTransaction();
        int _total = 0;
        database.beginTransaction();
        try {
            // handle returns the number of rows it changed, so 0 means that no stored row matched
            // the item.
            _total += __updateAdapterOfBaseItem.handle(_item);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes the rows whose action_alarm_notification_dismiss is in dbIds and returns how many
     * were removed. The SQL is built on each call because the placeholder count follows the list
     * size, so no shared statement can be reused.
     */
    @Override
    public int deleteByIds(@NonNull final List dbIds) {
        database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM home_screen WHERE action_alarm_notification_dismiss IN (");
        final int _inputSize = dbIds.size();
        // E.g. three ids give IN (?,?,?). An empty list gives IN (), which SQLite accepts and
        // which matches nothing, so 0 is returned. More ids than SQLite's host-parameter limit
        // make compileStatement throw.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // compileStatement yields a fresh statement on each call, unlike the acquired shared
        // statements of the fixed-cutoff deletes.
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        // SQLite parameter indexes start at 1.
        int _argIndex = 1;
        for (Long _item : (List<Long>) dbIds) {
            if (_item == null) {
                // A null id is bound as NULL, which IN never matches, so that entry deletes
                // nothing.
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // Compilation happens before the transaction begins, so a compile failure leaves nothing
        // to roll back.
        database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int deleteOlderThan(final long time) {
        database.assertNotSuspendingTransaction();
        // Borrows the shared compiled statement, which stays bound to this call until it is
        // released in finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReminderBefore.acquire();
        int _argIndex = 1;
        // Strict less-than: with time 1000, a row at 999 is deleted and a row at 1000 is kept,
        // whatever its hardware_model.
        _stmt.bindLong(_argIndex, time);
        database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            // Released after endTransaction, and also when execution throws, so a failed call
            // never keeps the shared statement.
            __preparedStmtOfDeleteReminderBefore.release(_stmt);
        }
    }

    /**
     * Like deleteOlderThan, but restricted to rows with hardware_model 1, the value
     * markSynced writes.
     */
    @Override
    public int deleteSyncedOlderThan(final long time) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteModelOneReminderBefore.acquire();
        int _argIndex = 1;
        // Same strict less-than cutoff; rows whose hardware_model is 0 survive whatever their age.
        _stmt.bindLong(_argIndex, time);
        database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            __preparedStmtOfDeleteModelOneReminderBefore.release(_stmt);
        }
    }

    /**
     * Sets hardware_model to 1 on rows whose action_alarm_notification_dismiss is in the list.
     * Such rows drop out of loadUnhandled and become eligible for deleteSyncedOlderThan.
     */
    @Override
    public int markSynced(@NonNull final List dbIds) {
        database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE home_screen SET hardware_model = ");
        // The new flag value is itself a parameter, so it takes index 1, ahead of the ids.
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE action_alarm_notification_dismiss in (");
        final int _inputSize = dbIds.size();
        // Same empty-list and parameter-limit rules as deleteByIds, plus one slot for the new
        // value.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        // E.g. ids [7, 9]: index 1 gets 1, index 2 gets 7 and index 3 gets 9; a null id binds NULL
        // and updates nothing.
        _stmt.bindLong(_argIndex, 1);
        _argIndex = 2;
        for (Long _item : (List<Long>) dbIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        database.beginTransaction();
        try {
            // Counts every matched row, including rows that already held 1.
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns rows still flagged 0, newest add_event_reminder first. Its row mapping is a copy of
     * the one in query, findByDismissId, findNearest and findNearestByOrigin, so a column change
     * must be made in all five places.
     */
    @Override
    @NonNull
    public List<HomeScreenItem> loadUnhandled(final int limit) {
        final String _sql = "SELECT * FROM home_screen WHERE hardware_model = ? ORDER BY add_event_reminder DESC LIMIT ?";
        // Pooled query sized for two arguments; the count must match the placeholders bound below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // 0 is the opposite of the 1 written by markSynced, so marked rows are
        // excluded.
        _statement.bindLong(_argIndex, 0);
        _argIndex = 2;
        // In SQLite a negative LIMIT means no limit, and 0 returns an empty list.
        _statement.bindLong(_argIndex, limit);
        database.assertNotSuspendingTransaction();
        // false tells DBUtil not to copy the cursor, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Indexes are resolved by name once per cursor, so the column order of SELECT * does
            // not matter; a missing column throws IllegalArgumentException.
            final int _cursorIndexOfActionAlarmNotificationDismiss = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfSansSerifMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "sans_serif_medium");
            final int _cursorIndexOfFilterSelectedOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            final int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfAddEventReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfAddProgramReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_program_reminder");
            final int _cursorIndexOfHardwareModel = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            // Pre-sized from the row count, which is at most limit when limit is non-negative.
            final List<HomeScreenItem> _result = new ArrayList<HomeScreenItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final HomeScreenItem _item;
                final long _tmpActionAlarmNotificationDismiss;
                // action_alarm_notification_dismiss is the value that deleteByIds, markSynced and
                // findByDismissId match on.
                _tmpActionAlarmNotificationDismiss = _cursor.getLong(_cursorIndexOfActionAlarmNotificationDismiss);
                final int _tmpSansSerifMedium;
                _tmpSansSerifMedium = _cursor.getInt(_cursorIndexOfSansSerifMedium);
                final String _tmpFilterSelectedOrigin;
                // Only the two text columns are null-checked; the numeric columns are read
                // directly.
                if (_cursor.isNull(_cursorIndexOfFilterSelectedOrigin)) {
                    _tmpFilterSelectedOrigin = null;
                } else {
                    _tmpFilterSelectedOrigin = _cursor.getString(_cursorIndexOfFilterSelectedOrigin);
                }
                final long _tmpGenreId;
                // genre_id is the value that findNearest measures distance against.
                _tmpGenreId = _cursor.getLong(_cursorIndexOfGenreId);
                final long _tmpAddEventReminder;
                // add_event_reminder orders the list queries and is the cutoff column for both
                // age-based deletes.
                _tmpAddEventReminder = _cursor.getLong(_cursorIndexOfAddEventReminder);
                final String _tmpAddProgramReminder;
                if (_cursor.isNull(_cursorIndexOfAddProgramReminder)) {
                    _tmpAddProgramReminder = null;
                } else {
                    _tmpAddProgramReminder = _cursor.getString(_cursorIndexOfAddProgramReminder);
                }
                final boolean _tmpHardwareModel;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHardwareModel);
                // Any nonzero hardware_model reads as true, so the 1 written by markSynced maps to
                // true.
                _tmpHardwareModel = _tmp != 0;
                final int _tmpImageId;
                _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
                final HardwareModel _tmpHardwareModel_1;
                // The HardwareModel value comes from the image_id column, not from hardware_model.
                _tmpHardwareModel_1 = HardwareModelConverter.toHardwareModel(_tmpImageId);
                // Argument order must follow the HomeScreenItem constructor; the last two
                // arguments are the flag and the converted image type.
                _item = new HomeScreenItem(_tmpActionAlarmNotificationDismiss, _tmpSansSerifMedium, _tmpFilterSelectedOrigin, _tmpGenreId, _tmpAddEventReminder, _tmpAddProgramReminder, _tmpHardwareModel, _tmpHardwareModel_1);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query goes back to Room's pool, and both steps run
            // even if the mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same row mapping as loadUnhandled, but over all rows regardless of hardware_model; limit
     * follows the same SQLite rules.
     */
    @Override
    @NonNull
    public List<HomeScreenItem> getLatest(final int limit) {
        final String _sql = "SELECT * FROM home_screen ORDER BY add_event_reminder DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        // query closes the cursor and releases _statement, so _statement must not be used after
        // this call.
        return query(_statement);
    }

    /**
     * Runs the query and maps every row it returns; the query is released afterwards.
     */
    private List<HomeScreenItem> query(final RoomSQLiteQuery _statement) {
        // Serves getLatest and getByOriginAndImage; whatever their SQL, it must select all eight
        // mapped columns or the name lookup below throws.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfActionAlarmNotificationDismiss = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfSansSerifMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "sans_serif_medium");
            final int _cursorIndexOfFilterSelectedOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            final int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfAddEventReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfAddProgramReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_program_reminder");
            final int _cursorIndexOfHardwareModel = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            final List<HomeScreenItem> _result = new ArrayList<HomeScreenItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final HomeScreenItem _item;
                final long _tmpActionAlarmNotificationDismiss;
                _tmpActionAlarmNotificationDismiss = _cursor.getLong(_cursorIndexOfActionAlarmNotificationDismiss);
                final int _tmpSansSerifMedium;
                _tmpSansSerifMedium = _cursor.getInt(_cursorIndexOfSansSerifMedium);
                final String _tmpFilterSelectedOrigin;
                if (_cursor.isNull(_cursorIndexOfFilterSelectedOrigin)) {
                    _tmpFilterSelectedOrigin = null;
                } else {
                    _tmpFilterSelectedOrigin = _cursor.getString(_cursorIndexOfFilterSelectedOrigin);
                }
                final long _tmpGenreId;
                _tmpGenreId = _cursor.getLong(_cursorIndexOfGenreId);
                final long _tmpAddEventReminder;
                _tmpAddEventReminder = _cursor.getLong(_cursorIndexOfAddEventReminder);
                final String _tmpAddProgramReminder;
                if (_cursor.isNull(_cursorIndexOfAddProgramReminder)) {
                    _tmpAddProgramReminder = null;
                } else {
                    _tmpAddProgramReminder = _cursor.getString(_cursorIndexOfAddProgramReminder);
                }
                final boolean _tmpHardwareModel;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHardwareModel);
                _tmpHardwareModel = _tmp != 0;
                final int _tmpImageId;
                _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
                final HardwareModel _tmpHardwareModel_1;
                _tmpHardwareModel_1 = HardwareModelConverter.toHardwareModel(_tmpImageId);
                _item = new HomeScreenItem(_tmpActionAlarmNotificationDismiss, _tmpSansSerifMedium, _tmpFilterSelectedOrigin, _tmpGenreId, _tmpAddEventReminder, _tmpAddProgramReminder, _tmpHardwareModel, _tmpHardwareModel_1);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The latest row of this origin and image type; the list is empty when none matches.
     */
    @Override
    @NonNull
    public List<HomeScreenItem> getByOriginAndImage(final int imageId, @Nullable final String origin) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM home_screen WHERE filter_selected_origin = ? AND image_id = ? ORDER BY add_event_reminder DESC LIMIT ?", 3);
        if (origin == null) {
            // A null origin binds NULL, and = NULL is never true in SQL, so the result is then
            // always empty.
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, origin);
        }
        _statement.bindLong(2, imageId);
        // LIMIT is bound to 1, so the list never holds more than one item.
        _statement.bindLong(3, 1);
        return query(_statement);
    }

    /**
     * Returns the row whose action_alarm_notification_dismiss equals dataBaseId, or null if there
     * is none; the single IN placeholder acts as an equality test. The query has no ORDER BY, so
     * if several rows match, which one is mapped is not fixed.
     */
    @Override
    @Nullable
    public ExceptionItem findByDismissId(final long dataBaseId) {
        final String _sql = "SELECT * FROM home_screen WHERE action_alarm_notification_dismiss IN (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, dataBaseId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfActionAlarmNotificationDismiss = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfSansSerifMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "sans_serif_medium");
            final int _cursorIndexOfFilterSelectedOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            final int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfAddEventReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfAddProgramReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_program_reminder");
            final int _cursorIndexOfHardwareModel = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            final ExceptionItem _result;
            // moveToFirst is false on an empty result, which becomes the null return.
            if (_cursor.moveToFirst()) {
                final long _tmpActionAlarmNotificationDismiss;
                _tmpActionAlarmNotificationDismiss = _cursor.getLong(_cursorIndexOfActionAlarmNotificationDismiss);
                final int _tmpSansSerifMedium;
                _tmpSansSerifMedium = _cursor.getInt(_cursorIndexOfSansSerifMedium);
                final String _tmpFilterSelectedOrigin;
                if (_cursor.isNull(_cursorIndexOfFilterSelectedOrigin)) {
                    _tmpFilterSelectedOrigin = null;
                } else {
                    _tmpFilterSelectedOrigin = _cursor.getString(_cursorIndexOfFilterSelectedOrigin);
                }
                final long _tmpGenreId;
                _tmpGenreId = _cursor.getLong(_cursorIndexOfGenreId);
                final long _tmpAddEventReminder;
                _tmpAddEventReminder = _cursor.getLong(_cursorIndexOfAddEventReminder);
                final String _tmpAddProgramReminder;
                if (_cursor.isNull(_cursorIndexOfAddProgramReminder)) {
                    _tmpAddProgramReminder = null;
                } else {
                    _tmpAddProgramReminder = _cursor.getString(_cursorIndexOfAddProgramReminder);
                }
                final boolean _tmpHardwareModel;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHardwareModel);
                _tmpHardwareModel = _tmp != 0;
                final int _tmpImageId;
                _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
                final HardwareModel _tmpHardwareModel_1;
                _tmpHardwareModel_1 = HardwareModelConverter.toHardwareModel(_tmpImageId);
                _result = new HomeScreenItem(_tmpActionAlarmNotificationDismiss, _tmpSansSerifMedium, _tmpFilterSelectedOrigin, _tmpGenreId, _tmpAddEventReminder, _tmpAddProgramReminder, _tmpHardwareModel, _tmpHardwareModel_1);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the row whose genre_id is closest to genreId, or null on an empty table. E.g. stored
     * genres 10, 25 and 40 with genreId 30 give distances 20, 5 and 10, so the row with 25 is
     * chosen; which row wins a tie of equal distances is not fixed.
     */
    @Override
    @Nullable
    public ExceptionItem findNearest(final long genreId) {
        final String _sql = "SELECT * FROM home_screen ORDER BY ABS(genre_id - ?) ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, genreId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfActionAlarmNotificationDismiss = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfSansSerifMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "sans_serif_medium");
            final int _cursorIndexOfFilterSelectedOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            final int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfAddEventReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfAddProgramReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_program_reminder");
            final int _cursorIndexOfHardwareModel = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            final ExceptionItem _result;
            if (_cursor.moveToFirst()) {
                final long _tmpActionAlarmNotificationDismiss;
                _tmpActionAlarmNotificationDismiss = _cursor.getLong(_cursorIndexOfActionAlarmNotificationDismiss);
                final int _tmpSansSerifMedium;
                _tmpSansSerifMedium = _cursor.getInt(_cursorIndexOfSansSerifMedium);
                final String _tmpFilterSelectedOrigin;
                if (_cursor.isNull(_cursorIndexOfFilterSelectedOrigin)) {
                    _tmpFilterSelectedOrigin = null;
                } else {
                    _tmpFilterSelectedOrigin = _cursor.getString(_cursorIndexOfFilterSelectedOrigin);
                }
                final long _tmpGenreId;
                _tmpGenreId = _cursor.getLong(_cursorIndexOfGenreId);
                final long _tmpAddEventReminder;
                _tmpAddEventReminder = _cursor.getLong(_cursorIndexOfAddEventReminder);
                final String _tmpAddProgramReminder;
                if (_cursor.isNull(_cursorIndexOfAddProgramReminder)) {
                    _tmpAddProgramReminder = null;
                } else {
                    _tmpAddProgramReminder = _cursor.getString(_cursorIndexOfAddProgramReminder);
                }
                final boolean _tmpHardwareModel;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHardwareModel);
                _tmpHardwareModel = _tmp != 0;
                final int _tmpImageId;
                _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
                final HardwareModel _tmpHardwareModel_1;
                _tmpHardwareModel_1 = HardwareModelConverter.toHardwareModel(_tmpImageId);
                _result = new HomeScreenItem(_tmpActionAlarmNotificationDismiss, _tmpSansSerifMedium, _tmpFilterSelectedOrigin, _tmpGenreId, _tmpAddEventReminder, _tmpAddProgramReminder, _tmpHardwareModel, _tmpHardwareModel_1);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Combines an exact origin match with the nearest-genre ordering of findNearest.
     */
    @Override
    @Nullable
    public ExceptionItem findNearestByOrigin(@Nullable final String origin,
                                                  final long genreId) {
        final String _sql = "SELECT * FROM home_screen WHERE filter_selected_origin = ? ORDER BY ABS(genre_id - ?) ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null origin binds NULL, which never satisfies =, so the method then returns null.
        if (origin == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, origin);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, genreId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfActionAlarmNotificationDismiss = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfSansSerifMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "sans_serif_medium");
            final int _cursorIndexOfFilterSelectedOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            final int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfAddEventReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfAddProgramReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_program_reminder");
            final int _cursorIndexOfHardwareModel = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            final ExceptionItem _result;
            if (_cursor.moveToFirst()) {
                final long _tmpActionAlarmNotificationDismiss;
                _tmpActionAlarmNotificationDismiss = _cursor.getLong(_cursorIndexOfActionAlarmNotificationDismiss);
                final int _tmpSansSerifMedium;
                _tmpSansSerifMedium = _cursor.getInt(_cursorIndexOfSansSerifMedium);
                final String _tmpFilterSelectedOrigin;
                if (_cursor.isNull(_cursorIndexOfFilterSelectedOrigin)) {
                    _tmpFilterSelectedOrigin = null;
                } else {
                    _tmpFilterSelectedOrigin = _cursor.getString(_cursorIndexOfFilterSelectedOrigin);
                }
                final long _tmpGenreId;
                _tmpGenreId = _cursor.getLong(_cursorIndexOfGenreId);
                final long _tmpAddEventReminder;
                _tmpAddEventReminder = _cursor.getLong(_cursorIndexOfAddEventReminder);
                final String _tmpAddProgramReminder;
                if (_cursor.isNull(_cursorIndexOfAddProgramReminder)) {
                    _tmpAddProgramReminder = null;
                } else {
                    _tmpAddProgramReminder = _cursor.getString(_cursorIndexOfAddProgramReminder);
                }
                final boolean _tmpHardwareModel;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHardwareModel);
                _tmpHardwareModel = _tmp != 0;
                final int _tmpImageId;
                _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
                final HardwareModel _tmpHardwareModel_1;
                _tmpHardwareModel_1 = HardwareModelConverter.toHardwareModel(_tmpImageId);
                _result = new HomeScreenItem(_tmpActionAlarmNotificationDismiss, _tmpSansSerifMedium, _tmpFilterSelectedOrigin, _tmpGenreId, _tmpAddEventReminder, _tmpAddProgramReminder, _tmpHardwareModel, _tmpHardwareModel_1);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ExceptionItem findItem(final String origin, final int imageId) {
        // Runs the base implementation inside a single transaction.
        database.beginTransaction();
        try {
            // A null result passes the cast. An item of another class throws ClassCastException,
            // which skips setTransactionSuccessful, so the transaction ends without being marked
            // successful.
            final HomeScreenItem _result = (HomeScreenItem) super.findItem(origin, imageId);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }
}
