package com.garlano.mytunerlib.radio.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garlano.mytunerlib.model.entity.RadioEntity;

/**
 * Deletes a radio row by its key.
 */
public final class DeleteRadioByIdQuery extends EntityDeletionOrUpdateAdapter {

    public DeleteRadioByIdQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `radio` WHERE `action_alarm_notification_dismiss` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        RadioEntity entity = (RadioEntity) value;
        statement.bindLong(1, entity.id);
    }
}
