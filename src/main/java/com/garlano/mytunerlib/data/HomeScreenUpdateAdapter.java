/*
 * Room update adapter for home_screen: bind writes all eight columns of a HomeScreenItem and then
 * its id again for the WHERE clause, so one item yields nine bound values.
 */
package com.garlano.mytunerlib.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garlano.mytunerlib.content.local.home.entities.HomeScreenItem;

/**
 * Writes a home_screen row back by its key.
 */
public final class HomeScreenUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    public HomeScreenUpdateAdapter(HomeScreenDao dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR ABORT undoes this statement when a new value breaks a constraint, such as a unique
        // column taking another row's value.
        return "UPDATE OR ABORT `home_screen` SET `action_alarm_notification_dismiss` = ?,`sans_serif_medium` = ?,`filter_selected_origin` = ?,`genre_id` = ?,`add_event_reminder` = ?,`add_program_reminder` = ?,`hardware_model` = ?,`image_id` = ? WHERE `action_alarm_notification_dismiss` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        HomeScreenItem entity = (HomeScreenItem) value;
        // Values 1 to 8 follow the order of the SET list, and the key column is rewritten with the
        // same id.
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.sansSerifMedium);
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
        // Value 9 selects the row: for id 7 the row with key 7 is rewritten, and an id with no row
        // changes nothing.
        statement.bindLong(9, entity.id);
    }
}
