/*
 * Lets Room write SuppressItem objects back to suppress. bind fills the eight SET values from the
 * entity, then the key used in the WHERE clause, and Room runs the update. With OR ABORT, a
 * constraint violation stops the statement, undoes its change and raises an error.
 */
package com.garlano.mytunerlib.suppress.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garlano.mytunerlib.cache.storage.db.converters.ExceptionTypeConverter;
import com.garlano.mytunerlib.data.HardwareModelConverter;
import com.garlano.mytunerlib.model.SuppressItem;

/**
 * Writes a suppress row back by its key.
 */
public final class SuppressUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    public SuppressUpdateAdapter(SuppressDao dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // There is no nullif here, unlike the insert adapters, so an id of 0 is written and
        // matched as 0.
        return "UPDATE OR ABORT `suppress` SET `action_alarm_notification_dismiss` = ?,`filter_selected_origin` = ?,`genre_id` = ?,`breach_report` = ?,`add_event_reminder` = ?,`add_program_reminder` = ?,`hardware_model` = ?,`image_id` = ? WHERE `action_alarm_notification_dismiss` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        SuppressItem entity = (SuppressItem) value;
        statement.bindLong(1, entity.id);
        if (entity.filterSelectedOrigin == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.filterSelectedOrigin);
        }
        statement.bindLong(3, entity.genreId);
        statement.bindLong(4, ExceptionTypeConverter.fromConnectionState(entity.breachReport));
        statement.bindLong(5, entity.addEventReminder);
        if (entity.addProgramReminder == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.addProgramReminder);
        }
        statement.bindLong(7, entity.hardwareModel ? 1L : 0L);
        statement.bindLong(8, HardwareModelConverter.fromHardwareModel(entity.imageId));
        // This is the same id as slot 1, so the key column is set to its own value and the row
        // keeps its key.
        statement.bindLong(9, entity.id);
    }
}
