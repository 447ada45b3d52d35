package com.garlano.mytunerlib.service.dao;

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
 * NavigationDao for `navigation`, keyed by action_alarm_notification_dismiss, with add_event_reminder as the
 * row's time. The table has no hardware_model, so markSynced and deleteSyncedOlderThan change nothing and
 * loadUnhandled reads the same rows as getLatest.
 */
public final class NavigationDao extends BaseDao<NavigationItem> {
    public final RoomDatabase __db;
    public final NavigationInsertAdapter __insertionAdapter;
    public final NavigationReplaceAdapter __insertionAdapter_1;
    public final NavigationUpdateAdapter __updateAdapter;
    public final NavigationDeleteOlderStatement __preparedStmtOfDeleteOlderThan;

    public NavigationDao(TunesDatabase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapter = new NavigationInsertAdapter(__db);
        this.__insertionAdapter_1 = new NavigationReplaceAdapter(__db);
        this.__updateAdapter = new NavigationUpdateAdapter(__db);
        this.__preparedStmtOfDeleteOlderThan = new NavigationDeleteOlderStatement(__db);
    }

    @Override
    public long insert(ExceptionItem item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long id = __insertionAdapter.insertAndReturnId((NavigationItem) item);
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
            long id = __insertionAdapter_1.insertAndReturnId((NavigationItem) item);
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
        NavigationItem row = (NavigationItem) item;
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
        builder.append("DELETE FROM navigation WHERE action_alarm_notification_dismiss IN (");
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
    public List<NavigationItem> getLatest(int limit) {
        return query("SELECT * FROM navigation LIMIT ?", limit);
    }

    @Override
    public List<NavigationItem> loadUnhandled(int limit) {
        __db.beginTransaction();
        try {
            List<NavigationItem> rows = getLatest(limit);
            __db.setTransactionSuccessful();
            return rows;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<NavigationItem> getByOriginAndImage(int image, String origin) {
        __db.beginTransaction();
        try {
            List<NavigationItem> rows = getLatest(1);
            __db.setTransactionSuccessful();
            return rows;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public ExceptionItem findByDismissId(long id) {
        List<NavigationItem> rows = query("SELECT * FROM navigation WHERE action_alarm_notification_dismiss IN (?)", id);
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public NavigationItem findNearest(long time) {
        List<NavigationItem> rows = query("SELECT * FROM navigation ORDER BY ABS(add_event_reminder - ?) ASC LIMIT 1", time);
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public ExceptionItem findNearestByOrigin(String origin, long time) {
        __db.beginTransaction();
        try {
            NavigationItem row = findNearest(time);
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

    private List<NavigationItem> query(String sql, long arg) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, arg);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            List<NavigationItem> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rows.add(new NavigationItem(cursor.getLong(0), cursor.getLong(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.getLong(3),
                        cursor.getLong(4), cursor.isNull(5) ? null : cursor.getString(5)));
            }
            return rows;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
