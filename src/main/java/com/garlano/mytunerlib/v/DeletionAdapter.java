/*
 * Lets Room delete DubEntity objects: bind puts each entity's id into the key slot, and Room runs
 * the delete and counts the rows removed.
 */
package com.garlano.mytunerlib.v;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garlano.mytunerlib.u.DubEntity;

/**
 * Deletes a dub row by its key.
 */
public final class DeletionAdapter extends EntityDeletionOrUpdateAdapter {

    public DeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `dub` WHERE `action_alarm_notification_dismiss` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        DubEntity entity = (DubEntity) value;
        // Only the key decides which row goes; the other fields are ignored.
        statement.bindLong(1, entity.id);
    }
}
