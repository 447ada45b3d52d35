package com.garlano.mytunerlib.radio.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garlano.mytunerlib.data.HardwareModelConverter;
import com.garlano.mytunerlib.model.entity.RadioEntity;

/**
 * Inserts a radio row; a row that clashes on a unique key is skipped.
 */
public final class InsertOrIgnoreRadioAdapter extends EntityInsertionAdapter {

    public InsertOrIgnoreRadioAdapter(RadioDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR IGNORE INTO `radio` (`action_alarm_notification_dismiss`,`filter_selected_origin`,`genre_id`,`sleep`,`preferences`,`add_event_reminder`,`add_program_reminder`,`hardware_model`,`image_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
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
    }
}
