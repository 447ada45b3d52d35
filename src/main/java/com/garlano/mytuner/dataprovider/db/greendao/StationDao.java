package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;

import com.garlano.mytuner.dataprovider.db.objects.Station;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class StationDao extends MediaItemDao<Station> {
    public static final String TABLENAME = "STATION";

    public static class Properties {
        public final static Property ObjectId = new Property(0, long.class, "objectId", true, "_id");
        public final static Property PodcastId = new Property(1, long.class, "podcastId", false, "PODCAST_ID");
    }

    public StationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"STATION\" (\"_id\" INTEGER PRIMARY KEY NOT NULL,"
                + "\"PODCAST_ID\" INTEGER NOT NULL);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Station entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getObjectId());
        stmt.bindLong(2, entity.getPodcastId());
    }

    @Override
    public Station readEntity(Cursor cursor, int offset) {
        return new Station(cursor.getLong(offset), cursor.getLong(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, Station entity, int offset) {
        entity.setObjectId(cursor.getLong(offset));
        entity.setPodcastId(cursor.getLong(offset + 1));
    }
}
