/*
 * Lets Room delete a StoreEntity by matching its id against the store key column. Room compiles
 * the query once and calls bind for each entity it is given.
 */
package com.garlano.mytunerlib.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garlano.mytunerlib.data.local.db.tables.store.StoreEntity;

/**
 * Deletes a store row by its key.
 */
public final class StoreEntityDeletionAdapter extends EntityDeletionOrUpdateAdapter {

    public StoreEntityDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `store` WHERE `action_alarm_notification_dismiss` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        // The cast fails with ClassCastException for any value that is not a StoreEntity.
        StoreEntity entity = (StoreEntity) value;
        // Only the id is bound, so the entity's other fields play no part in which row is deleted.
        statement.bindLong(1, entity.id);
    }
}
