/*
 * Maps Podcast entities onto the three-column PODCAST table: the id as the _id primary key and the
 * library and saved flags as integers. The Properties ordinals, the createTable column order, the
 * bind positions and the cursor offsets all follow one order, so adding a column means changing
 * all four together.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;

import com.garlano.mytuner.dataprovider.db.objects.Podcast;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PodcastDao extends MediaItemDao<Podcast> {
    public static final String TABLENAME = "PODCAST";

    public static class Properties {
        public final static Property ObjectId = new Property(0, long.class, "objectId", true, "_id");
        public final static Property InLibrary = new Property(1, boolean.class, "inLibrary", false, "IN_LIBRARY");
        public final static Property Saved = new Property(2, boolean.class, "saved", false, "SAVED");
    }

    public PodcastDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"PODCAST\" (\"_id\" INTEGER PRIMARY KEY NOT NULL,"
                + "\"IN_LIBRARY\" INTEGER NOT NULL,\"SAVED\" INTEGER NOT NULL);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Podcast entity) {
        // Cleared first because greenDAO reuses its statements, so no value from an earlier entity
        // can stay bound.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getObjectId());
        stmt.bindLong(2, entity.getInLibrary() ? 1L : 0L);
        stmt.bindLong(3, entity.getSaved() ? 1L : 0L);
    }

    @Override
    public Podcast readEntity(Cursor cursor, int offset) {
        // Bind positions start at 1 but cursor offsets at 0; a row (42, 1, 0) read at offset 0
        // gives Podcast(42, true, false), and any nonzero flag reads as true.
        return new Podcast(cursor.getLong(offset), cursor.getShort(offset + 1) != 0, cursor.getShort(offset + 2) != 0);
    }

    @Override
    public void readEntity(Cursor cursor, Podcast entity, int offset) {
        entity.setObjectId(cursor.getLong(offset));
        entity.setInLibrary(cursor.getShort(offset + 1) != 0);
        entity.setSaved(cursor.getShort(offset + 2) != 0);
    }
}
