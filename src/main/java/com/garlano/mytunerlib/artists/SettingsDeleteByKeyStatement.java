/*
 * A reusable Room statement with one placeholder, compared against
 * action_alarm_notification_dismiss, the column the insert adapter fills from the entity's id.
 */
package com.garlano.mytunerlib.artists;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the settings row with a key.
 */
public final class SettingsDeleteByKeyStatement extends SharedSQLiteStatement {

    public SettingsDeleteByKeyStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM settings WHERE action_alarm_notification_dismiss = ?";
    }
}
