/*
 * A Room shared statement that deletes the home_screen row whose key equals the bound value. A key
 * with no row deletes nothing.
 */
package com.garlano.mytunerlib.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the home_screen row with a key.
 */
public final class DeleteByDbIdQuery extends SharedSQLiteStatement {

    public DeleteByDbIdQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM home_screen WHERE action_alarm_notification_dismiss = ?";
    }
}
