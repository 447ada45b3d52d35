/*
 * Room deletion adapter for sequence: for each SequenceItem given, bind puts its id into the
 * single placeholder and the DELETE runs.
 */
package com.garlano.mytunerlib.data.local.db.dao.sequence;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garlano.mytunerlib.entity.SequenceItem;

/**
 * Deletes a sequence row by its key.
 */
public final class SequenceItemDeletionAdapter extends EntityDeletionOrUpdateAdapter {

    public SequenceItemDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `sequence` WHERE `action_alarm_notification_dismiss` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        SequenceItem entity = (SequenceItem) value;
        // Only the key matters: every other field of the item is ignored, and an id with no row
        // deletes nothing.
        statement.bindLong(1, entity.id);
    }
}
