package com.garlano.mytunerlib.database.room;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garlano.mytunerlib.data.local.db.entities.EqualizerItem;

/**
 * Deletes a equalizer row by its key.
 */
public final class EqualizerDeleteAdapter extends EntityDeletionOrUpdateAdapter {

    public EqualizerDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `equalizer` WHERE `action_alarm_notification_dismiss` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        EqualizerItem entity = (EqualizerItem) value;
        statement.bindLong(1, entity.id);
    }
}
