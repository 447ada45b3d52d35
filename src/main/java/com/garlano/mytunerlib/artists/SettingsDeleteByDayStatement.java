/*
 * A reusable Room statement whose one placeholder, bound by the caller, is matched for equality
 * against add_program_reminder; every matching row is deleted.
 */
package com.garlano.mytunerlib.artists;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the settings rows of a day.
 */
public final class SettingsDeleteByDayStatement extends SharedSQLiteStatement {

    public SettingsDeleteByDayStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM settings WHERE add_program_reminder = ?";
    }
}
