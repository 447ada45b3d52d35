/*
 * Lets Room delete SuppressItem objects one at a time: for each entity, bind puts the id into the
 * key slot and Room runs the delete.
 */
package com.garlano.mytunerlib.suppress.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garlano.mytunerlib.model.SuppressItem;

/**
 * Deletes a suppress row by its key.
 */
public final class SuppressDeleteAdapter extends EntityDeletionOrUpdateAdapter {

    public SuppressDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `suppress` WHERE `action_alarm_notification_dismiss` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        SuppressItem entity = (SuppressItem) value;
        // Only the key is bound, so the other fields play no part; if no row has this id, nothing
        // is deleted.
        statement.bindLong(1, entity.id);
    }
}
