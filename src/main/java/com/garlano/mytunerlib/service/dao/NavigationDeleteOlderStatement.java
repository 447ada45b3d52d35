package com.garlano.mytunerlib.service.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the navigation rows older than a time.
 */
public final class NavigationDeleteOlderStatement extends SharedSQLiteStatement {

    public NavigationDeleteOlderStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM navigation WHERE add_event_reminder < ?";
    }
}
