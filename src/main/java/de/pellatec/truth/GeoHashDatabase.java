package de.pellatec.truth;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The database of the geohash cache: table ghd only, kept apart from the app's main database.
 */
public abstract class GeoHashDatabase extends RoomDatabase {
    public static final String DATABASE_NAME = "geohash.db";

    public abstract GeoHashRoomDao getGeoHashDao();

    public static GeoHashDatabase open(Context context) {
        return Room.databaseBuilder(context.getApplicationContext(), GeoHashDatabase.class, DATABASE_NAME).build();
    }
}
