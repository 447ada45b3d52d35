package com.garlano.mytunerlib.service.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Inserts a navigation row; a row that clashes on a unique key is skipped.
 */
public final class NavigationInsertAdapter extends EntityInsertionAdapter {

    public NavigationInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR IGNORE INTO `navigation` (`action_alarm_notification_dismiss`,`changed`,`address`,`burst`,`add_event_reminder`,`add_program_reminder`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        NavigationItem entity = (NavigationItem) value;
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.changed);
        if (entity.address == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.address);
        }
        statement.bindLong(4, entity.burst);
        statement.bindLong(5, entity.addEventReminder);
        if (entity.addProgramReminder == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.addProgramReminder);
        }
    }
}
