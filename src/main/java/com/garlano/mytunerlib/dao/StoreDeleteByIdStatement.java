/*
 * A Room shared statement that deletes the one store row whose key equals the bound value. A key
 * with no row deletes nothing.
 */
package com.garlano.mytunerlib.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the store row with a key.
 */
public final class StoreDeleteByIdStatement extends SharedSQLiteStatement {

    public StoreDeleteByIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM store WHERE action_alarm_notification_dismiss = ?";
    }
}
