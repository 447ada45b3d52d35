/*
 * Inserts StartEntity rows into start, deleting any existing row that conflicts with the new one
 * before writing it. It binds the same five columns in the same order as StartInsertIgnoreAdapter;
 * only the conflict clause differs.
 */
package com.garlano.mytunerlib.dao2;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.entity.db.start.StartEntity;

public final class StartInsertReplaceAdapter extends EntityInsertionAdapter {
    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `start` (`action_alarm_notification_dismiss`,`blurred`,`add_event_reminder`,`episode`,`add_program_reminder`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    public StartInsertReplaceAdapter(TunesDatabase_Impl tunesDatabase_Impl) {
        super(tunesDatabase_Impl);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        StartEntity entity = (StartEntity) obj;
        // An id of 0 reaches the key column as NULL through nullif. Any other id replaces the row
        // with that key: inserting id 4 when row 4 exists removes the old row and stores the new
        // values.
        supportSQLiteStatement.bindLong(1, entity.id);
        supportSQLiteStatement.bindLong(2, entity.blurred);
        supportSQLiteStatement.bindLong(3, entity.addEventReminder);
        // episode is stored as 1 or 0, and a null addProgramReminder is bound as NULL.
        supportSQLiteStatement.bindLong(4, entity.episode ? 1L : 0L);
        String addProgramReminder = entity.addProgramReminder;
        if (addProgramReminder == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, addProgramReminder);
        }
    }
}
