/*
 * The IN list holds a single placeholder, so each run matches just one bound add_event_reminder
 * value, like an equality test.
 */
package com.garlano.mytunerlib.artists;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the settings rows of a time.
 */
public final class SettingsDeleteByTimeStatement extends SharedSQLiteStatement {

    public SettingsDeleteByTimeStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM settings WHERE add_event_reminder IN (?)";
    }
}
