package com.garlano.mytunerlib.database.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the equalizer row with a key.
 */
public final class EqualizerDeleteByIdStatement extends SharedSQLiteStatement {

    public EqualizerDeleteByIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM equalizer WHERE action_alarm_notification_dismiss = ?";
    }
}
