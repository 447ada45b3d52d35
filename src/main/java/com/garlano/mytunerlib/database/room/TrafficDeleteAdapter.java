package com.garlano.mytunerlib.database.room;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garlano.mytunerlib.data.local.db.entities.traffic.TrafficItem;

/**
 * Deletes a traffic row by its key.
 */
public final class TrafficDeleteAdapter extends EntityDeletionOrUpdateAdapter {

    public TrafficDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `traffic` WHERE `action_alarm_notification_dismiss` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        TrafficItem entity = (TrafficItem) value;
        statement.bindLong(1, entity.id);
    }
}
