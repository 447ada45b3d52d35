package com.garlano.mytunerlib.artists;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the settings rows of a day.
 */
public final class SettingsReplaceUpdateAdapter extends SharedSQLiteStatement {

    public SettingsReplaceUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM settings WHERE add_program_reminder = ?";
    }
}
