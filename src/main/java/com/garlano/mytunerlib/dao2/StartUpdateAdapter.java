/*
 * Writes a StartEntity back over the start row with the same key. Positions 1 to 5 set the columns
 * and position 6 selects the row, and UPDATE OR ABORT aborts the statement on a constraint
 * violation.
 */
package com.garlano.mytunerlib.dao2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garlano.mytunerlib.entity.db.start.StartEntity;

/**
 * Writes a start row back by its key.
 */
public final class StartUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    public StartUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `start` SET `action_alarm_notification_dismiss` = ?,`blurred` = ?,`add_event_reminder` = ?,`episode` = ?,`add_program_reminder` = ? WHERE `action_alarm_notification_dismiss` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        StartEntity entity = (StartEntity) value;
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.blurred);
        statement.bindLong(3, entity.addEventReminder);
        // SQLite has no boolean type, so episode is stored as 1 or 0.
        statement.bindLong(4, entity.episode ? 1L : 0L);
        // bindString rejects null, so a null addProgramReminder is bound as NULL.
        if (entity.addProgramReminder == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.addProgramReminder);
        }
        // The WHERE key carries the same id as position 1, so the row's key stays unchanged.
        statement.bindLong(6, entity.id);
    }
}
