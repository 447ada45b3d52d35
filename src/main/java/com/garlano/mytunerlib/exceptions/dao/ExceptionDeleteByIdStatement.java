package com.garlano.mytunerlib.exceptions.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the exceptions row with a key.
 */
public final class ExceptionDeleteByIdStatement extends SharedSQLiteStatement {

    public ExceptionDeleteByIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM exceptions WHERE action_alarm_notification_dismiss = ?";
    }
}
