package com.garlano.mytunerlib.v;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the dub row with a key.
 */
public final class DeleteOldStatement extends SharedSQLiteStatement {

    public DeleteOldStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM dub WHERE action_alarm_notification_dismiss = ?";
    }
}
