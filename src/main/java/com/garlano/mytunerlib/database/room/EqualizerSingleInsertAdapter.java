package com.garlano.mytunerlib.database.room;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garlano.mytunerlib.data.HardwareModelConverter;
import com.garlano.mytunerlib.data.local.db.entities.EqualizerItem;

/**
 * Inserts a equalizer row; a row that clashes on a unique key is replaced.
 */
public final class EqualizerSingleInsertAdapter extends EntityInsertionAdapter {

    public EqualizerSingleInsertAdapter(EqualizerDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `equalizer` (`action_alarm_notification_dismiss`,`filter_selected_origin`,`genre_id`,`add_program_reminder`,`artwork`,`ignore`,`add_event_reminder`,`hardware_model`,`image_id`,`share`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        EqualizerItem entity = (EqualizerItem) value;
        statement.bindLong(1, entity.id);
        if (entity.filterSelectedOrigin == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.filterSelectedOrigin);
        }
        statement.bindLong(3, entity.genreId);
        if (entity.addProgramReminder == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.addProgramReminder);
        }
        if (entity.artwork == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.artwork);
        }
        if (entity.ignore == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.ignore);
        }
        statement.bindLong(7, entity.addEventReminder);
        statement.bindLong(8, entity.hardwareModel ? 1L : 0L);
        statement.bindLong(9, HardwareModelConverter.fromHardwareModel(entity.imageId));
        if (entity.share == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.share);
        }
    }
}
