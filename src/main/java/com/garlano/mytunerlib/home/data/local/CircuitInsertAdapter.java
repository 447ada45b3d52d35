package com.garlano.mytunerlib.home.data.local;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Inserts a circuit row; a row that clashes on a unique key is skipped.
 */
public final class CircuitInsertAdapter extends EntityInsertionAdapter {

    public CircuitInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR IGNORE INTO `circuit` (`action_alarm_notification_dismiss`,`problem`,`add_event_reminder`,`computed`,`team_name`,`stopped`,`add_program_reminder`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        CircuitItem entity = (CircuitItem) value;
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.problem);
        statement.bindLong(3, entity.addEventReminder);
        statement.bindLong(4, entity.computed);
        if (entity.teamName == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.teamName);
        }
        if (entity.stopped == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.stopped);
        }
        if (entity.addProgramReminder == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.addProgramReminder);
        }
    }
}
