package com.garlano.mytunerlib.artists;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the settings row with a key.
 */
public final class SettingsUpdateAdapter extends SharedSQLiteStatement {

    public SettingsUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM settings WHERE action_alarm_notification_dismiss = ?";
    }
}
