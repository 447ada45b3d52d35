/*
 * A Room shared statement that deletes the one start row whose key equals the bound value. A
 * missing key deletes nothing.
 */
package com.garlano.mytunerlib.dao2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the start row with a key.
 */
public final class StartDeleteByIdStatement extends SharedSQLiteStatement {

    public StartDeleteByIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM start WHERE action_alarm_notification_dismiss = ?";
    }
}
