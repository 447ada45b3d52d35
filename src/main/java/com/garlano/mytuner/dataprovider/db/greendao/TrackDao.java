/*
 * Maps Track entities onto the four-column TRACK table: the id as the _id primary key, the region
 * id, and the library and saved flags stored as 1 or 0. Properties ordinals, createTable's column
 * order, bind positions and cursor offsets must stay aligned; these Properties also drive the
 * region filter and id ordering in Track's static queries.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;

import com.garlano.mytuner.dataprovider.db.objects.Track;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TrackDao extends MediaItemDao<Track> {
    public static final String TABLENAME = "TRACK";

    public static class Properties {
        public final static Property ObjectId = new Property(0, long.class, "objectId", true, "_id");
        /**
         * Ordinal 1 puts the region id right after the key, which moves both flags to ordinals 2
         * and 3 and to offset plus 2 and plus 3 when reading.
         */
        public final static Property RegionId = new Property(1, long.class, "regionId", false, "REGION_ID");
        public final static Property InLibrary = new Property(2, boolean.class, "inLibrary", false, "IN_LIBRARY");
        public final static Property Saved = new Property(3, boolean.class, "saved", false, "SAVED");
    }

    public TrackDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"TRACK\" (\"_id\" INTEGER PRIMARY KEY NOT NULL,"
                + "\"REGION_ID\" INTEGER NOT NULL,\"IN_LIBRARY\" INTEGER NOT NULL,\"SAVED\" INTEGER NOT NULL);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Track entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getObjectId());
        stmt.bindLong(2, entity.getRegionId());
        stmt.bindLong(3, entity.getInLibrary() ? 1L : 0L);
        stmt.bindLong(4, entity.getSaved() ? 1L : 0L);
    }

    @Override
    public Track readEntity(Cursor cursor, int offset) {
        // At offset 0 a row (7, 31, 0, 1) becomes Track(7, 31, false, true); any nonzero flag
        // value reads as true.
        return new Track(cursor.getLong(offset), cursor.getLong(offset + 1), cursor.getShort(offset + 2) != 0,
                cursor.getShort(offset + 3) != 0);
    }

    @Override
    public void readEntity(Cursor cursor, Track entity, int offset) {
        entity.setObjectId(cursor.getLong(offset));
        entity.setRegionId(cursor.getLong(offset + 1));
        entity.setInLibrary(cursor.getShort(offset + 2) != 0);
        entity.setSaved(cursor.getShort(offset + 3) != 0);
    }
}
