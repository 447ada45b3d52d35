package com.garlano.mytunerlib.radio.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the radio row with a key.
 */
public final class DeleteByAlarmDismissQuery extends SharedSQLiteStatement {

    public DeleteByAlarmDismissQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM radio WHERE action_alarm_notification_dismiss = ?";
    }
}
