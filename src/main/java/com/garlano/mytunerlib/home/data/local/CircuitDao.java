package com.garlano.mytunerlib.home.data.local;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.dao.BaseDao;
import com.garlano.mytunerlib.data.local.entity.BaseModel;
import com.garlano.mytunerlib.model.ExceptionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * CircuitDao for `circuit`, keyed by action_alarm_notification_dismiss, with add_event_reminder as the
 * row's time. The table has no hardware_model, so markSynced and deleteSyncedOlderThan change nothing and
 * loadUnhandled reads the same rows as getLatest.
 */
public final class CircuitDao extends BaseDao<CircuitItem> {
    public final RoomDatabase __db;
    public final CircuitInsertAdapter __insertionAdapter;
    public final CircuitReplaceAdapter __insertionAdapter_1;
    public final CircuitUpdateAdapter __updateAdapter;
    public final CircuitDeleteOlderStatement __preparedStmtOfDeleteOlderThan;

    public CircuitDao(TunesDatabase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapter = new CircuitInsertAdapter(__db);
        this.__insertionAdapter_1 = new CircuitReplaceAdapter(__db);
        this.__updateAdapter = new CircuitUpdateAdapter(__db);
        this.__preparedStmtOfDeleteOlderThan = new CircuitDeleteOlderStatement(__db);
    }

    @Override
    public long insert(ExceptionItem item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long id = __insertionAdapter.insertAndReturnId((CircuitItem) item);
            __db.setTransactionSuccessful();
            return id;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insertItem(ExceptionItem item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long id = __insertionAdapter_1.insertAndReturnId((CircuitItem) item);
            __db.setTransactionSuccessful();
            return id;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> insertAll(List<? extends ExceptionItem> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            List<Long> ids = __insertionAdapter.insertAndReturnIdsList(items);
            __db.setTransactionSuccessful();
            return ids;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(BaseModel item) {
        CircuitItem row = (CircuitItem) item;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int rows = __updateAdapter.handle(row);
            __db.setTransactionSuccessful();
            return rows;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteByIds(List<Long> ids) {
        __db.assertNotSuspendingTransaction();
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM circuit WHERE action_alarm_notification_dismiss IN (");
        StringUtil.appendPlaceholders(builder, ids.size());
        builder.append(")");
        SupportSQLiteStatement statement = __db.compileStatement(builder.toString());
        int index = 1;
        for (Long id : ids) {
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, id);
            }
            index++;
        }
        __db.beginTransaction();
        try {
            int rows = statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return rows;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int markSynced(List<Long> ids) {
        return 0;
    }

    @Override
    public int deleteOlderThan(long time) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfDeleteOlderThan.acquire();
        statement.bindLong(1, time);
        __db.beginTransaction();
        try {
            int rows = statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return rows;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteOlderThan.release(statement);
        }
    }

    @Override
    public int deleteSyncedOlderThan(long time) {
        return 0;
    }

    @Override
    public List<CircuitItem> getLatest(int limit) {
        return query("SELECT * FROM circuit LIMIT ?", limit);
    }

    @Override
    public List<CircuitItem> loadUnhandled(int limit) {
        __db.beginTransaction();
        try {
            List<CircuitItem> rows = getLatest(limit);
            __db.setTransactionSuccessful();
            return rows;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<CircuitItem> getByOriginAndImage(int image, String origin) {
        __db.beginTransaction();
        try {
            List<CircuitItem> rows = getLatest(1);
            __db.setTransactionSuccessful();
            return rows;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public ExceptionItem findByDismissId(long id) {
        List<CircuitItem> rows = query("SELECT * FROM circuit WHERE action_alarm_notification_dismiss IN (?)", id);
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public CircuitItem findNearest(long time) {
        List<CircuitItem> rows = query("SELECT * FROM circuit ORDER BY ABS(add_event_reminder - ?) ASC LIMIT 1", time);
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public ExceptionItem findNearestByOrigin(String origin, long time) {
        __db.beginTransaction();
        try {
            CircuitItem row = findNearest(time);
            __db.setTransactionSuccessful();
            return row;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public ExceptionItem findItem(String origin, int image) {
        __db.beginTransaction();
        try {
            ExceptionItem row = super.findItem(origin, image);
            __db.setTransactionSuccessful();
            return row;
        } finally {
            __db.endTransaction();
        }
    }

    private List<CircuitItem> query(String sql, long arg) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, arg);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            List<CircuitItem> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rows.add(new CircuitItem(cursor.getLong(0), cursor.getLong(1), cursor.getLong(2), cursor.getInt(3),
                        cursor.isNull(4) ? null : cursor.getString(4), cursor.isNull(5) ? null : cursor.getString(5), cursor.isNull(6) ? null : cursor.getString(6)));
            }
            return rows;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
