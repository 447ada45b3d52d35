package com.garlano.mytunerlib.database.room;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garlano.mytunerlib.data.HardwareModelConverter;
import com.garlano.mytunerlib.data.local.db.entities.traffic.TrafficItem;

/**
 * Writes a traffic row back by its key.
 */
public final class TrafficUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    public TrafficUpdateAdapter(TrafficDao dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `traffic` SET `action_alarm_notification_dismiss` = ?,`filter_selected_origin` = ?,`genre_id` = ?,`add_event_reminder` = ?,`add_program_reminder` = ?,`hardware_model` = ?,`image_id` = ? WHERE `action_alarm_notification_dismiss` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        TrafficItem entity = (TrafficItem) value;
        statement.bindLong(1, entity.id);
        if (entity.filterKey == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.filterKey);
        }
        statement.bindLong(3, entity.genreId);
        statement.bindLong(4, entity.timestamp);
        if (entity.day == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.day);
        }
        statement.bindLong(6, entity.hardwareModel ? 1L : 0L);
        statement.bindLong(7, HardwareModelConverter.fromHardwareModel(entity.model));
        statement.bindLong(8, entity.id);
    }
}
