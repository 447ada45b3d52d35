/*
 * A Room shared statement, compiled once and reused across calls; its query has no placeholders,
 * so nothing is bound before it runs.
 */
package com.garlano.mytunerlib.artists;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes every settings row.
 */
public final class SettingsClearStatement extends SharedSQLiteStatement {

    public SettingsClearStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM settings";
    }
}
