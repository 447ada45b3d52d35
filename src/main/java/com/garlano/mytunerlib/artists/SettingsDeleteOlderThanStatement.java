/*
 * The comparison is strict: binding 1000 deletes a row whose add_event_reminder is 999 but keeps
 * one whose value is exactly 1000.
 */
package com.garlano.mytunerlib.artists;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the settings rows older than a time.
 */
public final class SettingsDeleteOlderThanStatement extends SharedSQLiteStatement {

    public SettingsDeleteOlderThanStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM settings WHERE add_event_reminder < ?";
    }
}
