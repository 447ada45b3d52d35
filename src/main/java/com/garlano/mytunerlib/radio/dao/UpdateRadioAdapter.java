package com.garlano.mytunerlib.radio.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garlano.mytunerlib.data.HardwareModelConverter;
import com.garlano.mytunerlib.model.entity.RadioEntity;

/**
 * Writes a radio row back by its key.
 */
public final class UpdateRadioAdapter extends EntityDeletionOrUpdateAdapter {

    public UpdateRadioAdapter(RadioDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `radio` SET `action_alarm_notification_dismiss` = ?,`filter_selected_origin` = ?,`genre_id` = ?,`sleep` = ?,`preferences` = ?,`add_event_reminder` = ?,`add_program_reminder` = ?,`hardware_model` = ?,`image_id` = ? WHERE `action_alarm_notification_dismiss` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        RadioEntity entity = (RadioEntity) value;
        statement.bindLong(1, entity.id);
        if (entity.filterSelectedOrigin == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.filterSelectedOrigin);
        }
        statement.bindLong(3, entity.genreId);
        if (entity.sleep == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.sleep);
        }
        if (entity.preferences == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.preferences);
        }
        statement.bindLong(6, entity.addEventReminder);
        if (entity.addProgramReminder == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.addProgramReminder);
        }
        statement.bindLong(8, entity.hardwareModel ? 1L : 0L);
        statement.bindLong(9, HardwareModelConverter.fromHardwareModel(entity.imageId));
        statement.bindLong(10, entity.id);
    }
}
