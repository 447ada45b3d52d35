/*
 * Writes a StoreEntity back over the store row with the same key. Positions 1 to 13 set every
 * column, and position 14 picks the row in the WHERE clause. With UPDATE OR ABORT, a constraint
 * violation aborts the statement and undoes its changes, while an id matching no row changes
 * nothing.
 */
package com.garlano.mytunerlib.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garlano.mytunerlib.data.local.db.tables.store.StoreEntity;

/**
 * Writes a store row back by its key.
 */
public final class StoreUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    public StoreUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `store` SET `action_alarm_notification_dismiss` = ?,`add_event_reminder` = ?,`bundle` = ?,`delete` = ?,`details` = ?,`dividers` = ?,`item` = ?,`searched` = ?,`external` = ?,`headline` = ?,`started` = ?,`hardware_model` = ?,`add_program_reminder` = ? WHERE `action_alarm_notification_dismiss` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        StoreEntity entity = (StoreEntity) value;
        // The id is written to the key column and also used at position 14. Both carry the same
        // value, so the row's key stays as it was.
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.addEventReminder);
        // bindString does not accept null, so a null field becomes an explicit NULL.
        if (entity.bundle == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.bundle);
        }
        if (entity.delete == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.delete);
        }
        if (entity.details == null) {
            statement.bindNull(5);
        } else {
            // details is a boxed number; the null test guards the unboxing for bindLong.
            statement.bindLong(5, entity.details);
        }
        if (entity.dividers == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.dividers);
        }
        if (entity.item == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, entity.item);
        }
        statement.bindLong(8, entity.searched);
        statement.bindLong(9, entity.external);
        // headline is written as 1 or 0, SQLite having no boolean column type.
        statement.bindLong(10, entity.headline ? 1L : 0L);
        if (entity.started == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.started);
        }
        // This is the synced flag, true as 1 and false as 0, which other statements test with
        // hardware_model = 1.
        statement.bindLong(12, entity.hardwareModel ? 1L : 0L);
        if (entity.addProgramReminder == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, entity.addProgramReminder);
        }
        // This binds the WHERE key, so exactly the row whose key equals the entity's id is
        // rewritten.
        statement.bindLong(14, entity.id);
    }
}
