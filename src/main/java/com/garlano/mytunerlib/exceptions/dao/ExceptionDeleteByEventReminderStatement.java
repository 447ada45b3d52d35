package com.garlano.mytunerlib.exceptions.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the exceptions rows of a time.
 */
public final class ExceptionDeleteByEventReminderStatement extends SharedSQLiteStatement {

    public ExceptionDeleteByEventReminderStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM exceptions WHERE add_event_reminder IN (?)";
    }
}
