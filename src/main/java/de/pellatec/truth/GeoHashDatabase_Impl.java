/*
 * Builds the SQLite side of GeoHashDatabase. It supplies an open helper whose version-1 callback
 * creates table ghd, an invalidation tracker over ghd alone, a wipe of that table, and a
 * GeoHashRoomDao created on first use and bound to this database.
 */
package de.pellatec.truth;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/**
 * Room implementation of GeoHashDatabase: schema version 1 creates table ghd.
 */
public final class GeoHashDatabase_Impl extends GeoHashDatabase {
    private volatile GeoHashRoomDao geoHashDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // IF NOT EXISTS leaves an existing table untouched; ca is the only column besides
                // id that may not be null, and id is assigned by AUTOINCREMENT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ghd` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gh_req` TEXT, `gh` TEXT, `pc` TEXT, `ca` INTEGER NOT NULL)");
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), "ghd");
    }

    @Override
    public void clearAllTables() {
        // DELETE empties the rows but keeps the table, and with AUTOINCREMENT SQLite does not
        // reuse ids that were handed out before.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `ghd`");
    }

    @Override
    public GeoHashRoomDao getGeoHashDao() {
        // Double-checked locking: the volatile field makes a dao written inside the lock visible
        // to threads that skip it, so at most one dao is created per database.
        if (geoHashDao == null) {
            synchronized (this) {
                if (geoHashDao == null) {
                    geoHashDao = new GeoHashRoomDao(this);
                }
            }
        }
        return geoHashDao;
    }
}
