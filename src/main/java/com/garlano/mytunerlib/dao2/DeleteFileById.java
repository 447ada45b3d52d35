/*
 * A Room shared statement that deletes the file row whose key equals the one bound value. A key
 * with no row deletes nothing.
 */
package com.garlano.mytunerlib.dao2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the file row with a key.
 */
public final class DeleteFileById extends SharedSQLiteStatement {

    public DeleteFileById(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM file WHERE action_alarm_notification_dismiss = ?";
    }
}
