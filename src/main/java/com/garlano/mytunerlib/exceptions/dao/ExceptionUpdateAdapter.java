package com.garlano.mytunerlib.exceptions.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garlano.mytunerlib.cache.storage.db.converters.ExceptionTypeConverter;
import com.garlano.mytunerlib.data.HardwareModelConverter;
import com.garlano.mytunerlib.database.entities.ExceptionEntity;

/**
 * Writes a exceptions row back by its key.
 */
public final class ExceptionUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    public ExceptionUpdateAdapter(ExceptionDao dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `exceptions` SET `action_alarm_notification_dismiss` = ?,`backups` = ?,`filter_selected_origin` = ?,`genre_id` = ?,`add_event_reminder` = ?,`add_program_reminder` = ?,`hardware_model` = ?,`image_id` = ?,`times` = ? WHERE `action_alarm_notification_dismiss` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        ExceptionEntity entity = (ExceptionEntity) value;
        statement.bindLong(1, entity.id);
        if (entity.backups == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.backups);
        }
        if (entity.filterSelectedOrigin == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.filterSelectedOrigin);
        }
        statement.bindLong(4, entity.genreId);
        statement.bindLong(5, entity.addEventReminder);
        if (entity.addProgramReminder == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.addProgramReminder);
        }
        statement.bindLong(7, entity.hardwareModel ? 1L : 0L);
        statement.bindLong(8, HardwareModelConverter.fromHardwareModel(entity.imageId));
        statement.bindLong(9, ExceptionTypeConverter.fromConnectionState(entity.times));
        statement.bindLong(10, entity.id);
    }
}
