/*
 * Inserts StartEntity rows into the start table. A row that would break a constraint, such as a
 * duplicate key, is skipped instead of raising an error. Room's insertion adapter compiles the
 * query once and calls bind for each entity before executing it.
 */
package com.garlano.mytunerlib.dao2;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.entity.db.start.StartEntity;

public final class StartInsertIgnoreAdapter extends EntityInsertionAdapter {
    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `start` (`action_alarm_notification_dismiss`,`blurred`,`add_event_reminder`,`episode`,`add_program_reminder`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    public StartInsertIgnoreAdapter(TunesDatabase_Impl tunesDatabase_Impl) {
        super(tunesDatabase_Impl);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        StartEntity entity = (StartEntity) obj;
        // Through nullif, an id of 0 reaches the key column as NULL, while any other id is written
        // as given. When an insert is ignored, the table is unchanged and the insert reports -1 as
        // its row id.
        supportSQLiteStatement.bindLong(1, entity.id);
        supportSQLiteStatement.bindLong(2, entity.blurred);
        supportSQLiteStatement.bindLong(3, entity.addEventReminder);
        // episode is stored as 1 or 0.
        supportSQLiteStatement.bindLong(4, entity.episode ? 1L : 0L);
        String addProgramReminder = entity.addProgramReminder;
        if (addProgramReminder == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, addProgramReminder);
        }
    }
}
