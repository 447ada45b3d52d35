/*
 * Stores and reads rows of the SQLite table store through Room, mapping each row to a StoreEntity
 * built from thirteen columns. Each write method runs its statement inside a transaction on __db:
 * it calls setTransactionSuccessful only after the statement returns, and it calls endTransaction
 * in a finally block, so a throwing statement leaves the transaction uncommitted. Each read method
 * binds its arguments into a pooled RoomSQLiteQuery, runs it with DBUtil.query, and copies every
 * column of each row into a new StoreEntity. It then closes the cursor and releases the query in a
 * finally block. The adapters and pooled delete statements are built once in the constructor
 * against the same database, and the methods that use them share that instance. markSynced sets
 * hardware_model to 1, and loadUnhandled returns only rows where it is 0, so these two methods
 * form a select-then-mark pair.
 */
package com.garlano.mytunerlib.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.data.local.entity.BaseModel;
import com.garlano.mytunerlib.data.local.db.tables.store.StoreEntity;
import com.garlano.mytunerlib.dao.BaseDao;
import com.garlano.mytunerlib.model.ExceptionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Specializes BaseDao for StoreEntity. findItem hands its lookup to the superclass implementation,
 * and the other overrides issue their own SQL against the store table.
 */
public final class StoreDaoImpl extends BaseDao<StoreEntity> {

    /**
     * Shared by every method, both for transaction control and for compiling and querying
     * statements. Each adapter and pooled statement below is built against this same instance.
     */
    public final RoomDatabase __db;
    /**
     * Used by insertAll and insert, which accept lists or single items and return the row ids this
     * adapter reports.
     */
    public final StoreInsertionAdapter __insertionAdapter;
    /**
     * Used only by insertItem, which reaches a different insertion adapter from the one used by
     * insert.
     */
    public final StoreEntityInsertionAdapter __insertionAdapterOfStoreEntity;
    /**
     * Used by update. Its handle result is returned to the caller unchanged as the update count.
     */
    public final StoreUpdateAdapter __updateAdapterOfStoreEntity;
    /**
     * Pooled statement for deleteOlderThan. Each call acquires it and must release it, whether or
     * not the delete succeeds.
     */
    public final StoreDeleteOlderStatement __preparedStmtOfDeleteOlderThan;
    /**
     * Pooled statement for deleteSyncedOlderThan, acquired and released per call in the same way
     * as the one above.
     */
    public final StoreDeleteSyncedOlderStatement __preparedStmtOfDeleteSyncedOlderThan;

    /**
     * Every adapter and statement receives the same database passed in here, so their work joins
     * the transactions that the methods open on __db.
     */
    public StoreDaoImpl(TunesDatabase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapter = new StoreInsertionAdapter(__db);
        this.__insertionAdapterOfStoreEntity = new StoreEntityInsertionAdapter(__db);
        new StoreEntityDeletionAdapter(__db);
        this.__updateAdapterOfStoreEntity = new StoreUpdateAdapter(__db);
        new StoreDeleteByIdStatement(__db);
        new StoreDeleteStatement(__db);
        this.__preparedStmtOfDeleteOlderThan = new StoreDeleteOlderStatement(__db);
        new StoreDeleteByTimeStatement(__db);
        new StoreResetStatement(__db);
        this.__preparedStmtOfDeleteSyncedOlderThan = new StoreDeleteSyncedOlderStatement(__db);
    }

    /**
     * Opens a transaction around a plain read. If getLatest throws, setTransactionSuccessful is
     * skipped and the finally block still ends the transaction.
     */
    @Override
    public List getByOriginAndImage(int image, String origin) {
        __db.beginTransaction();
        try {
            // Always loads a single item, whatever image and origin are passed in
            List returnTunes = getLatest(1);
            __db.setTransactionSuccessful();
            return returnTunes;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteOlderThan(long time) {
        // Room's check that this blocking call is not made from inside a suspending transaction.
        // It runs before the statement is acquired, so a failed check leaves the pool untouched.
        __db.assertNotSuspendingTransaction();
        // Takes the shared compiled statement from its pool. The release in the finally block
        // below returns it whether the delete succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
        int _argIndex = 1;
        // SQLite bind indexes start at 1, and time is bound as the statement's only parameter
        // before the transaction begins.
        _stmt.bindLong(_argIndex, time);
        __db.beginTransaction();
        try {
            // The result is the number of rows deleted, which is 0 when no row is older.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // The release comes after endTransaction, so the statement is handed back only once
            // the transaction is closed.
            __preparedStmtOfDeleteOlderThan.release(_stmt);
        }
    }

    @Override
    public int deleteSyncedOlderThan(long time) {
        __db.assertNotSuspendingTransaction();
        // This is the same pattern as deleteOlderThan, but it uses its own pooled statement and
        // binds exactly one value.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSyncedOlderThan.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, time);
        __db.beginTransaction();
        try {
            // Returns the count of deleted rows. If the update throws, the transaction ends
            // without being marked successful.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Returns this method's pooled statement. Skipping this would keep the statement
            // marked as in use.
            __preparedStmtOfDeleteSyncedOlderThan.release(_stmt);
        }
    }

    /**
     * Builds one placeholder per id. For example, ids [5, 9] give "DELETE FROM store WHERE
     * action_alarm_notification_dismiss IN (?,?)", bind 5 at index 1 and 9 at index 2, and return
     * the number of rows deleted, from 0 to 2.
     */
    @Override
    public int deleteByIds(List ids) {
        __db.assertNotSuspendingTransaction();
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("DELETE FROM store WHERE action_alarm_notification_dismiss IN (");
        StringUtil.appendPlaceholders(stringBuilder, ids.size());
        stringBuilder.append(")");
        final String _sql = stringBuilder.toString();
        // Compiled on each call rather than taken from a pool, because the SQL text changes with
        // the size of the list.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Object _item : ids) {
            // A null id is bound as SQL NULL. An IN test against NULL is never true, so a null
            // entry deletes nothing.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                // Each element is cast to Long while binding. A non-Long element throws
                // ClassCastException before beginTransaction, so no row is deleted.
                _stmt.bindLong(_argIndex, (Long) _item);
            }
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Writes through __insertionAdapterOfStoreEntity, while insert at the end of the class writes
     * through __insertionAdapter. Callers pick the adapter by picking the method.
     */
    @Override
    public long insertItem(ExceptionItem item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Only a StoreEntity is accepted. Any other ExceptionItem fails the cast with
            // ClassCastException before anything is written. The return value is the row id that
            // the insertion adapter reports.
            long insert = __insertionAdapterOfStoreEntity.insertAndReturnId((StoreEntity) item);
            __db.setTransactionSuccessful();
            return insert;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Marks the listed rows as handled. For example, items [3, 4] build "UPDATE store SET
     * hardware_model = ? WHERE action_alarm_notification_dismiss in (?,?)" and bind 1 at index 1,
     * 3 at index 2 and 4 at index 3. Those two rows then drop out of loadUnhandled, which selects
     * hardware_model = 0. The result is the count of updated rows.
     */
    @Override
    public int markSynced(List items) {
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE store SET hardware_model = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE action_alarm_notification_dismiss in (");
        final int _inputSize = items.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // The SET value is always 1. Nothing in this class writes hardware_model back to 0.
        _stmt.bindLong(_argIndex, 1);
        // Id placeholders start at index 2 because index 1 holds the SET value. Starting at 1
        // would overwrite that value and shift every id by one place.
        _argIndex = 2;
        // The list is cast without a check, and each element is cast to Long as the loop reads it.
        // A non-Long element throws ClassCastException before the transaction opens.
        for (Long _item : (List<Long>) items) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Runs the superclass lookup inside a transaction and returns whatever BaseDao.findItem
     * produces, including null.
     */
    @Override
    public ExceptionItem findItem(String origin, int image) {
        __db.beginTransaction();
        try {
            ExceptionItem returnItem = super.findItem(origin, image);
            __db.setTransactionSuccessful();
            return returnItem;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The cast limits updates to StoreEntity. Any other BaseModel throws ClassCastException before
     * the adapter runs, and the transaction then ends without commit.
     */
    @Override
    public int update(BaseModel item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the count that the update adapter's handle reports, and that count is passed
            // back as the method result.
            final int _total = __updateAdapterOfStoreEntity.handle((StoreEntity) item);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Only time reaches findNearest. The origin argument takes no part in the query.
     */
    @Override
    public ExceptionItem findNearestByOrigin(String origin, long time) {
        __db.beginTransaction();
        try {
            // The result is the row whose external is nearest to time, as ranked by
            // findNearest. It is null when the table is empty.
            ExceptionItem item = findNearest(time);
            __db.setTransactionSuccessful();
            return item;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns up to limit rows whose hardware_model is 0, with the largest external first. For
     * example, with 50 such rows and limit 20, it returns the 20 with the highest external values.
     * Rows already passed to markSynced are excluded.
     */
    @Override
    public List<StoreEntity> loadUnhandled(int limit) {
        final String _sql = "SELECT * FROM store WHERE hardware_model = ? ORDER BY external DESC LIMIT ?";
        // The argument count 2 matches the two placeholders. The release in the finally block
        // returns the query to Room's pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Only rows whose hardware_model flag is not set
        _statement.bindLong(_argIndex, 0);
        _argIndex = 2;
        // limit is bound as a long. In SQLite a negative LIMIT means no upper bound, so limit -1
        // returns every unhandled row.
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        // The false argument asks for no copied cursor, and the null argument passes no
        // cancellation signal. The cursor reads rows directly from the query.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. If a named column is
            // absent from the result, getColumnIndexOrThrow throws before any row is read.
            final int _cursorIndexOfDismissId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfDelDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfBundle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bundle");
            final int _cursorIndexOfDelete = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "delete");
            final int _cursorIndexOfDetails = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "details");
            final int _cursorIndexOfDividers = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dividers");
            final int _cursorIndexOfItem = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "item");
            final int _cursorIndexOfSearched = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "searched");
            final int _cursorIndexOfExternal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "external");
            final int _cursorIndexOfHeadline = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "headline");
            final int _cursorIndexOfStarted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "started");
            final int _cursorIndexOfHardwareModel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfLastitem = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "add_program_reminder");
            // The list is pre-sized to the cursor's row count, so it never grows during the loop.
            final List<StoreEntity> _result = new ArrayList<StoreEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final StoreEntity _item;
                final long _tmpDismissId;
                _tmpDismissId = _cursor.getLong(_cursorIndexOfDismissId);
                final long _tmpDelDate;
                _tmpDelDate = _cursor.getLong(_cursorIndexOfDelDate);
                final String _tmpBundle;
                // Nullable columns are tested with isNull first, so an SQL NULL becomes Java null
                // rather than a default value from the cursor getter.
                if (_cursor.isNull(_cursorIndexOfBundle)) {
                    _tmpBundle = null;
                } else {
                    _tmpBundle = _cursor.getString(_cursorIndexOfBundle);
                }
                final String _tmpDelete;
                if (_cursor.isNull(_cursorIndexOfDelete)) {
                    _tmpDelete = null;
                } else {
                    _tmpDelete = _cursor.getString(_cursorIndexOfDelete);
                }
                // details is read into an Integer, not an int, so a NULL stays null instead of
                // becoming 0.
                final Integer _tmpDetails;
                if (_cursor.isNull(_cursorIndexOfDetails)) {
                    _tmpDetails = null;
                } else {
                    _tmpDetails = _cursor.getInt(_cursorIndexOfDetails);
                }
                final String _tmpDividers;
                if (_cursor.isNull(_cursorIndexOfDividers)) {
                    _tmpDividers = null;
                } else {
                    _tmpDividers = _cursor.getString(_cursorIndexOfDividers);
                }
                final Long _tmpItem;
                if (_cursor.isNull(_cursorIndexOfItem)) {
                    _tmpItem = null;
                } else {
                    _tmpItem = _cursor.getLong(_cursorIndexOfItem);
                }
                final long _tmpSearched;
                _tmpSearched = _cursor.getLong(_cursorIndexOfSearched);
                final long _tmpExternal;
                _tmpExternal = _cursor.getLong(_cursorIndexOfExternal);
                final boolean _tmpHeadline;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHeadline);
                // headline is stored as an integer. For example, 0 maps to false, and 1 or any
                // other nonzero value maps to true.
                _tmpHeadline = _tmp != 0;
                final String _tmpStarted;
                if (_cursor.isNull(_cursorIndexOfStarted)) {
                    _tmpStarted = null;
                } else {
                    _tmpStarted = _cursor.getString(_cursorIndexOfStarted);
                }
                final boolean _tmpHardwareModel;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHardwareModel);
                // Like headline, this is true for any nonzero stored value. loadUnhandled
                // selects only the rows stored as 0.
                _tmpHardwareModel = _tmp_1 != 0;
                final String _tmpLastitem;
                if (_cursor.isNull(_cursorIndexOfLastitem)) {
                    _tmpLastitem = null;
                } else {
                    _tmpLastitem = _cursor.getString(_cursorIndexOfLastitem);
                }
                // The arguments follow StoreEntity's constructor order. Note that
                // add_event_reminder feeds the second position and add_program_reminder feeds the
                // last, so reordering them here would swap fields silently.
                _item = new StoreEntity(_tmpDismissId,_tmpDelDate,_tmpBundle,_tmpDelete,_tmpDetails,_tmpDividers,_tmpItem,_tmpSearched,_tmpExternal,_tmpHeadline,_tmpStarted,_tmpHardwareModel,_tmpLastitem);
                _result.add(_item);
            }
            return _result;
        } finally {
            // On every path, including a mapping exception, the cursor is closed and then the
            // query is released back to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * There is no ORDER BY clause. The rows returned are the first limit rows in whatever order
     * SQLite produces, not rows ranked by external. getByOriginAndImage calls this with limit 1.
     */
    @Override
    public List<StoreEntity> getLatest(int limit) {
        final String _sql = "SELECT * FROM store LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The only parameter is the row cap. For example, limit 1 yields a list with at most one
        // StoreEntity, and an empty table yields an empty list.
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfDismissId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfDelDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfBundle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bundle");
            final int _cursorIndexOfDelete = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "delete");
            final int _cursorIndexOfDetails = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "details");
            final int _cursorIndexOfDividers = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dividers");
            final int _cursorIndexOfItem = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "item");
            final int _cursorIndexOfSearched = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "searched");
            final int _cursorIndexOfExternal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "external");
            final int _cursorIndexOfHeadline = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "headline");
            final int _cursorIndexOfStarted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "started");
            final int _cursorIndexOfHardwareModel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfLastitem = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "add_program_reminder");
            // Row mapping from here on matches loadUnhandled column for column, so a schema change
            // has to be made in every copy of this block.
            final List<StoreEntity> _result = new ArrayList<StoreEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final StoreEntity _item;
                final long _tmpDismissId;
                _tmpDismissId = _cursor.getLong(_cursorIndexOfDismissId);
                final long _tmpDelDate;
                _tmpDelDate = _cursor.getLong(_cursorIndexOfDelDate);
                final String _tmpBundle;
                if (_cursor.isNull(_cursorIndexOfBundle)) {
                    _tmpBundle = null;
                } else {
                    _tmpBundle = _cursor.getString(_cursorIndexOfBundle);
                }
                final String _tmpDelete;
                if (_cursor.isNull(_cursorIndexOfDelete)) {
                    _tmpDelete = null;
                } else {
                    _tmpDelete = _cursor.getString(_cursorIndexOfDelete);
                }
                final Integer _tmpDetails;
                if (_cursor.isNull(_cursorIndexOfDetails)) {
                    _tmpDetails = null;
                } else {
                    _tmpDetails = _cursor.getInt(_cursorIndexOfDetails);
                }
                final String _tmpDividers;
                if (_cursor.isNull(_cursorIndexOfDividers)) {
                    _tmpDividers = null;
                } else {
                    _tmpDividers = _cursor.getString(_cursorIndexOfDividers);
                }
                final Long _tmpItem;
                if (_cursor.isNull(_cursorIndexOfItem)) {
                    _tmpItem = null;
                } else {
                    _tmpItem = _cursor.getLong(_cursorIndexOfItem);
                }
                final long _tmpSearched;
                _tmpSearched = _cursor.getLong(_cursorIndexOfSearched);
                final long _tmpExternal;
                _tmpExternal = _cursor.getLong(_cursorIndexOfExternal);
                final boolean _tmpHeadline;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHeadline);
                _tmpHeadline = _tmp != 0;
                final String _tmpStarted;
                if (_cursor.isNull(_cursorIndexOfStarted)) {
                    _tmpStarted = null;
                } else {
                    _tmpStarted = _cursor.getString(_cursorIndexOfStarted);
                }
                final boolean _tmpHardwareModel;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHardwareModel);
                // A stored 0 gives false, and any other integer gives true, the same as for
                // headline.
                _tmpHardwareModel = _tmp_1 != 0;
                final String _tmpLastitem;
                if (_cursor.isNull(_cursorIndexOfLastitem)) {
                    _tmpLastitem = null;
                } else {
                    _tmpLastitem = _cursor.getString(_cursorIndexOfLastitem);
                }
                _item = new StoreEntity(_tmpDismissId,_tmpDelDate,_tmpBundle,_tmpDelete,_tmpDetails,_tmpDividers,_tmpItem,_tmpSearched,_tmpExternal,_tmpHeadline,_tmpStarted,_tmpHardwareModel,_tmpLastitem);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor and releases the pooled query whether mapping finishes or throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts the whole list in one transaction. If any insert throws, setTransactionSuccessful is
     * skipped, and the endTransaction in the finally block discards the earlier inserts of the
     * batch.
     */
    @Override
    public List insertAll(List items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the id list produced by __insertionAdapter, in the form that adapter gives
            // it.
            List<Long> _result = __insertionAdapter.insertAndReturnIdsList(items);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Looks up one row by its action_alarm_notification_dismiss value. The single-item IN list
     * acts as an equality test.
     */
    @Override
    public ExceptionItem findByDismissId(long dismissId) {
        final String _sql = "SELECT * FROM store WHERE action_alarm_notification_dismiss IN (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // dismissId is the only bound value, at index 1, matching the argument count passed to
        // acquire.
        _statement.bindLong(_argIndex, dismissId);

        __db.assertNotSuspendingTransaction();

        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
                final int _cursorIndexOfDismissId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
                final int _cursorIndexOfDelDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
                final int _cursorIndexOfBundle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bundle");
                final int _cursorIndexOfDelete = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "delete");
                final int _cursorIndexOfDetails = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "details");
                final int _cursorIndexOfDividers = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dividers");
                final int _cursorIndexOfItem = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "item");
                final int _cursorIndexOfSearched = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "searched");
                final int _cursorIndexOfExternal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "external");
                final int _cursorIndexOfHeadline = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "headline");
                final int _cursorIndexOfStarted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "started");
                final int _cursorIndexOfHardwareModel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
                final int _cursorIndexOfLastitem = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "add_program_reminder");

             StoreEntity _tmpEntity = null;
            // moveToFirst returns false on an empty cursor, so _tmpEntity stays null and the
            // method returns null when no row matches. Any rows after the first are ignored.
            if(_cursor.moveToFirst()) {
                final long _tmpDismissId;
                _tmpDismissId = _cursor.getLong(_cursorIndexOfDismissId);
                final long _tmpDelDate;
                _tmpDelDate = _cursor.getLong(_cursorIndexOfDelDate);
                final String _tmpBundle;
                if (_cursor.isNull(_cursorIndexOfBundle)) {
                    _tmpBundle = null;
                } else {
                    _tmpBundle = _cursor.getString(_cursorIndexOfBundle);
                }
                final String _tmpDelete;
                if (_cursor.isNull(_cursorIndexOfDelete)) {
                    _tmpDelete = null;
                } else {
                    _tmpDelete = _cursor.getString(_cursorIndexOfDelete);
                }
                final Integer _tmpDetails;
                if (_cursor.isNull(_cursorIndexOfDetails)) {
                    _tmpDetails = null;
                } else {
                    _tmpDetails = _cursor.getInt(_cursorIndexOfDetails);
                }
                final String _tmpDividers;
                if (_cursor.isNull(_cursorIndexOfDividers)) {
                    _tmpDividers = null;
                } else {
                    _tmpDividers = _cursor.getString(_cursorIndexOfDividers);
                }
                final Long _tmpItem;
                if (_cursor.isNull(_cursorIndexOfItem)) {
                    _tmpItem = null;
                } else {
                    _tmpItem = _cursor.getLong(_cursorIndexOfItem);
                }
                final long _tmpSearched;
                _tmpSearched = _cursor.getLong(_cursorIndexOfSearched);
                final long _tmpExternal;
                _tmpExternal = _cursor.getLong(_cursorIndexOfExternal);
                final boolean _tmpHeadline;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHeadline);
                _tmpHeadline = _tmp != 0;
                final String _tmpStarted;
                if (_cursor.isNull(_cursorIndexOfStarted)) {
                    _tmpStarted = null;
                } else {
                    _tmpStarted = _cursor.getString(_cursorIndexOfStarted);
                }
                final boolean _tmpHardwareModel;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHardwareModel);
                _tmpHardwareModel = _tmp_1 != 0;
                final String _tmpLastitem;
                if (_cursor.isNull(_cursorIndexOfLastitem)) {
                    _tmpLastitem = null;
                } else {
                    _tmpLastitem = _cursor.getString(_cursorIndexOfLastitem);
                }
                // Built from the first row only, with the same column-to-argument order as the
                // list readers.
                _tmpEntity = new StoreEntity(_tmpDismissId,_tmpDelDate,_tmpBundle,_tmpDelete,_tmpDetails,_tmpDividers,_tmpItem,_tmpSearched,_tmpExternal,_tmpHeadline,_tmpStarted,_tmpHardwareModel,_tmpLastitem);
            }

            return _tmpEntity;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Ranks rows by the absolute gap between external and the argument and keeps the smallest. For
     * example, rows with external 100, 250 and 400 and an argument of 260 give gaps 160, 10 and
     * 140, so the row with 250 is returned. The query gives no rule for choosing between rows with
     * equal gaps.
     */
    @Override
    public StoreEntity findNearest(long external) {
        final String _sql = "SELECT * FROM store ORDER BY ABS(external - ?) ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The argument is bound as a long and is subtracted from external inside SQLite, not in
        // Java.
        _statement.bindLong(_argIndex, external);

        __db.assertNotSuspendingTransaction();

        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfDismissId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfDelDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfBundle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bundle");
            final int _cursorIndexOfDelete = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "delete");
            final int _cursorIndexOfDetails = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "details");
            final int _cursorIndexOfDividers = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dividers");
            final int _cursorIndexOfItem = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "item");
            final int _cursorIndexOfSearched = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "searched");
            final int _cursorIndexOfExternal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "external");
            final int _cursorIndexOfHeadline = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "headline");
            final int _cursorIndexOfStarted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "started");
            final int _cursorIndexOfHardwareModel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfLastitem = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "add_program_reminder");

            StoreEntity _tmpEntity = null;
            // An empty table yields no first row, so the method returns null. findNearestByOrigin
            // passes that null on.
            if(_cursor.moveToFirst()) {
                final long _tmpDismissId;
                _tmpDismissId = _cursor.getLong(_cursorIndexOfDismissId);
                final long _tmpDelDate;
                _tmpDelDate = _cursor.getLong(_cursorIndexOfDelDate);
                final String _tmpBundle;
                if (_cursor.isNull(_cursorIndexOfBundle)) {
                    _tmpBundle = null;
                } else {
                    _tmpBundle = _cursor.getString(_cursorIndexOfBundle);
                }
                final String _tmpDelete;
                if (_cursor.isNull(_cursorIndexOfDelete)) {
                    _tmpDelete = null;
                } else {
                    _tmpDelete = _cursor.getString(_cursorIndexOfDelete);
                }
                final Integer _tmpDetails;
                if (_cursor.isNull(_cursorIndexOfDetails)) {
                    _tmpDetails = null;
                } else {
                    _tmpDetails = _cursor.getInt(_cursorIndexOfDetails);
                }
                final String _tmpDividers;
                if (_cursor.isNull(_cursorIndexOfDividers)) {
                    _tmpDividers = null;
                } else {
                    _tmpDividers = _cursor.getString(_cursorIndexOfDividers);
                }
                final Long _tmpItem;
                if (_cursor.isNull(_cursorIndexOfItem)) {
                    _tmpItem = null;
                } else {
                    _tmpItem = _cursor.getLong(_cursorIndexOfItem);
                }
                final long _tmpSearched;
                _tmpSearched = _cursor.getLong(_cursorIndexOfSearched);
                final long _tmpExternal;
                _tmpExternal = _cursor.getLong(_cursorIndexOfExternal);
                final boolean _tmpHeadline;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHeadline);
                _tmpHeadline = _tmp != 0;
                final String _tmpStarted;
                if (_cursor.isNull(_cursorIndexOfStarted)) {
                    _tmpStarted = null;
                } else {
                    _tmpStarted = _cursor.getString(_cursorIndexOfStarted);
                }
                final boolean _tmpHardwareModel;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHardwareModel);
                _tmpHardwareModel = _tmp_1 != 0;
                final String _tmpLastitem;
                if (_cursor.isNull(_cursorIndexOfLastitem)) {
                    _tmpLastitem = null;
                } else {
                    _tmpLastitem = _cursor.getString(_cursorIndexOfLastitem);
                }
                // Mapped with the same column order as the other readers. Only the single closest
                // row is ever converted.
                _tmpEntity = new StoreEntity(_tmpDismissId,_tmpDelDate,_tmpBundle,_tmpDelete,_tmpDetails,_tmpDividers,_tmpItem,_tmpSearched,_tmpExternal,_tmpHeadline,_tmpStarted,_tmpHardwareModel,_tmpLastitem);
            }

            return _tmpEntity;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Casts the item to StoreEntity, so any other ExceptionItem throws ClassCastException before
     * the write. The transaction commits only if the adapter returns a row id.
     */
    @Override
    public long insert(ExceptionItem item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long insert = __insertionAdapter.insertAndReturnId((StoreEntity) item);
            __db.setTransactionSuccessful();
            return insert;
        } finally {
            __db.endTransaction();
        }
    }
}
