package com.garlano.mytunerlib.v;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garlano.mytunerlib.data.HardwareModelConverter;
import com.garlano.mytunerlib.u.DubEntity;
import com.garlano.mytunerlib.v.s.b.r.PermissionListConverter;

/**
 * Writes a dub row back by its key.
 */
public final class UpdateAdapter extends EntityDeletionOrUpdateAdapter {

    public UpdateAdapter(DubDao dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `dub` SET `action_alarm_notification_dismiss` = ?,`filter_selected_origin` = ?,`genre_id` = ?,`add_event_reminder` = ?,`add_program_reminder` = ?,`hardware_model` = ?,`image_id` = ?,`airplay` = ? WHERE `action_alarm_notification_dismiss` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        DubEntity entity = (DubEntity) value;
        statement.bindLong(1, entity.id);
        if (entity.filterSelectedOrigin == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.filterSelectedOrigin);
        }
        statement.bindLong(3, entity.genreId);
        statement.bindLong(4, entity.addEventReminder);
        if (entity.addProgramReminder == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.addProgramReminder);
        }
        statement.bindLong(6, entity.hardwareModel ? 1L : 0L);
        statement.bindLong(7, HardwareModelConverter.fromHardwareModel(entity.imageId));
        statement.bindString(8, PermissionListConverter.fromList(entity.airplay));
        statement.bindLong(9, entity.id);
    }
}
