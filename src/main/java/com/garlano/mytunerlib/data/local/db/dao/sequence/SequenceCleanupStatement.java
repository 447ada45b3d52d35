/*
 * Shared Room statement that deletes the sequence row whose action_alarm_notification_dismiss
 * equals the value bound at index 1; Room compiles it once and reuses it between acquire and
 * release.
 */
package com.garlano.mytunerlib.data.local.db.dao.sequence;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the sequence row with a key.
 */
public final class SequenceCleanupStatement extends SharedSQLiteStatement {

    public SequenceCleanupStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM sequence WHERE action_alarm_notification_dismiss = ?";
    }
}
