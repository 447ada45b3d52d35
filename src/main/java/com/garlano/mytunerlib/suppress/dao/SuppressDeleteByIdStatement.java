/*
 * Supplies Room a reusable delete of the suppress row whose action_alarm_notification_dismiss
 * equals the bound value; if no row matches, nothing is deleted.
 */
package com.garlano.mytunerlib.suppress.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the suppress row with a key.
 */
public final class SuppressDeleteByIdStatement extends SharedSQLiteStatement {

    public SuppressDeleteByIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM suppress WHERE action_alarm_notification_dismiss = ?";
    }
}
