/*
 * Supplies Room a reusable delete of the dub row whose action_alarm_notification_dismiss equals
 * the bound value; if no row matches, nothing is deleted.
 */
package com.garlano.mytunerlib.v;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the dub row with a key.
 */
public final class DeleteByKeyStatement extends SharedSQLiteStatement {

    public DeleteByKeyStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM dub WHERE action_alarm_notification_dismiss = ?";
    }
}
