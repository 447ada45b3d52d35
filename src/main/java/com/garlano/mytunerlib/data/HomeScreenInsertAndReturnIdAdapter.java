/*
 * Room insertion adapter for home_screen with REPLACE on conflict: bind copies a HomeScreenItem's
 * eight values into the query's placeholders in column order, so the two lists must change
 * together.
 */
package com.garlano.mytunerlib.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garlano.mytunerlib.content.local.home.entities.HomeScreenItem;

/**
 * Inserts a home_screen row; a row that clashes on a unique key is replaced.
 */
public final class HomeScreenInsertAndReturnIdAdapter extends EntityInsertionAdapter {

    public HomeScreenInsertAndReturnIdAdapter(HomeScreenDao dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL rather than as key 0; REPLACE deletes any row
        // that clashes on a unique key before inserting.
        return "INSERT OR REPLACE INTO `home_screen` (`action_alarm_notification_dismiss`,`sans_serif_medium`,`filter_selected_origin`,`genre_id`,`add_event_reminder`,`add_program_reminder`,`hardware_model`,`image_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        HomeScreenItem entity = (HomeScreenItem) value;
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.sansSerifMedium);
        // bindString rejects null, so nullable strings go through bindNull.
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
        // SQLite has no boolean type: true is stored as 1, false as 0.
        statement.bindLong(7, entity.hardwareModel ? 1L : 0L);
        statement.bindLong(8, HardwareModelConverter.fromHardwareModel(entity.imageId));
    }
}
