/*
 * Room deletion adapter for home_screen: Room runs the DELETE query once for each HomeScreenItem
 * it is given, after bind fills in the key.
 */
package com.garlano.mytunerlib.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garlano.mytunerlib.content.local.home.entities.HomeScreenItem;

/**
 * Deletes a home_screen row by its key.
 */
public final class HomeScreenDeleteAdapter extends EntityDeletionOrUpdateAdapter {

    public HomeScreenDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `home_screen` WHERE `action_alarm_notification_dismiss` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        HomeScreenItem entity = (HomeScreenItem) value;
        // Only id is bound, and it is matched against the action_alarm_notification_dismiss key;
        // an id with no row deletes nothing.
        statement.bindLong(1, entity.id);
    }
}
