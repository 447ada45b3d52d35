/*
 * Binds a TrafficItem to an INSERT OR IGNORE statement on the traffic table. The DAO it receives
 * is stored but not used in binding.
 */
package com.garlano.mytunerlib.database.room;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.data.local.db.entities.traffic.TrafficItem;

public final class TrafficInsertAdapter extends EntityInsertionAdapter {

    public TrafficInsertAdapter(TrafficDao dao, TunesDatabase_Impl impl) {
        super(impl);
        this.dao = dao;
    }

    public final TrafficDao dao;

    @Override
    public final String createQuery() {
        // nullif sends an id of 0 as NULL, so 0 stands for "no id given". OR IGNORE makes SQLite
        // skip a row that breaks a constraint instead of failing the statement.
        return "INSERT OR IGNORE INTO `traffic` (`action_alarm_notification_dismiss`,`filter_selected_origin`,`genre_id`,`add_event_reminder`,`add_program_reminder`,`hardware_model`,`image_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public final void bind(
            SupportSQLiteStatement statement,
            Object value
    ) {
        TrafficItem item = (TrafficItem) value;

        // Bind indices follow the column list, so timestamp (4) is bound before day (5).
        statement.bindLong(1, item.id);

        if (item.filterKey == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, item.filterKey);
        }

        statement.bindLong(3, item.genreId);
        statement.bindLong(4, item.timestamp);

        if (item.day == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, item.day);
        }

        // The boolean is stored as 1 or 0. The delete in TrafficDeleteQuery matches rows where
        // this column is 1.
        statement.bindLong(6, item.hardwareModel ? 1 : 0);

        // The HardwareModel is written to image_id as its value field.
        statement.bindLong(7, item.model.value);
    }
}
