package com.garlano.mytunerlib.exceptions.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garlano.mytunerlib.database.entities.ExceptionEntity;

/**
 * Deletes a exceptions row by its key.
 */
public final class ExceptionDeleteAdapter extends EntityDeletionOrUpdateAdapter {

    public ExceptionDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `exceptions` WHERE `action_alarm_notification_dismiss` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        ExceptionEntity entity = (ExceptionEntity) value;
        statement.bindLong(1, entity.id);
    }
}
