package com.garlano.mytunerlib.exceptions.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the exceptions rows older than a time.
 */
public final class ExceptionDeleteOlderStatement extends SharedSQLiteStatement {

    public ExceptionDeleteOlderStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM exceptions WHERE add_event_reminder < ?";
    }
}
