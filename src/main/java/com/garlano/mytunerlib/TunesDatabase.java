/*
 * Room database for the app's tables, with one accessor per DAO. getInstance creates the single
 * instance on first use with double-checked locking. It opens the file through an encrypted helper
 * keyed by a passphrase kept in shared preferences, then attaches the navigation and preferences
 * stores through initStores. Later calls return the same object without locking.
 */
package com.garlano.mytunerlib;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.garlano.mytunerlib.artists.SettingsDao;
import com.garlano.mytunerlib.artists.navigation.store.NavigationStore;
import com.garlano.mytunerlib.dao.StoreDaoImpl;
import com.garlano.mytunerlib.dao.StoreFactory;
import com.garlano.mytunerlib.dao2.CountryDaoImpl;
import com.garlano.mytunerlib.dao2.FileDao;
import com.garlano.mytunerlib.dao2.StartDao;
import com.garlano.mytunerlib.data.HomeScreenDao;
import com.garlano.mytunerlib.data.local.db.dao.sequence.SequenceDaoImpl;
import com.garlano.mytunerlib.database.room.EncryptedOpenHelperFactory;
import com.garlano.mytunerlib.database.room.EqualizerDaoImpl;
import com.garlano.mytunerlib.database.room.TrafficDao;
import com.garlano.mytunerlib.exceptions.dao.ExceptionDao;
import com.garlano.mytunerlib.home.data.local.CircuitDao;
import com.garlano.mytunerlib.radio.dao.RadioDaoImpl;
import com.garlano.mytunerlib.service.dao.NavigationDao;
import com.garlano.mytunerlib.suppress.dao.SuppressDao;
import com.garlano.mytunerlib.v.DubDao;
import com.garlano.mytunerlib.model.source.local.database.contract.DatabaseContract;
import com.garlano.mytunerlib.service.PrefsHolder;

import net.sqlcipher.database.SupportFactory;

import java.security.SecureRandom;

public abstract class TunesDatabase extends RoomDatabase implements DatabaseContract {

    /**
     * Monitor held while the instance is built, so two threads never create it twice.
     */
    public static final Object lock = new Object();
    /**
     * volatile, so a thread on the lock-free path sees a fully built database.
     */
    public static volatile TunesDatabase instance = null;

    public static final String DATABASE_NAME = "tunes.db";
    private static final String PASSPHRASE_KEY = "database_passphrase";

    public abstract FileDao getTuneDao();
    public abstract CountryDaoImpl getCountryDao();
    public abstract StartDao getStartDao();
    public abstract StoreDaoImpl getStoreDao();
    public abstract ExceptionDao getExceptionDao();
    public abstract RadioDaoImpl getRadioDao();
    public abstract SequenceDaoImpl getSequenceDao();
    public abstract SuppressDao getSuppressDao();
    public abstract EqualizerDaoImpl getEqualizerDao();
    public abstract TrafficDao getTrafficDao();
    public abstract CircuitDao getCircuitDao();
    public abstract HomeScreenDao getHomeScreenDao();
    public abstract SettingsDao getSettingsDao();
    public abstract DubDao getDubDao();
    public abstract NavigationDao getNavigationDao();
    public NavigationStore navigationStore;
    public PrefsHolder preferences;

    /**
     * Each store is made by StoreFactory under its own name; returning this lets the builder chain
     * in getInstance end with this call.
     */
    public final TunesDatabase initStores(Context context) {
        NavigationStore navigationStore = new NavigationStore();
        navigationStore.store = StoreFactory.create(context, "navigation");
        this.navigationStore = navigationStore;

        PrefsHolder preferences = new PrefsHolder();
        preferences.store = StoreFactory.create(context, (String) preferences.storeName.getValue());
        this.preferences = preferences;

        return this;
    }

    /**
     * The app's database, opened on the first call through the encrypted helper factory, with its
     * key-value stores attached.
     */
    public static TunesDatabase getInstance(Context context) {
        // Read once into a local, so the fast path costs a single volatile read.
        TunesDatabase database = instance;
        if (database != null) {
            return database;
        }
        synchronized (lock) {
            // Checked again under the lock, since another thread may have finished building the
            // database while this one waited.
            if (instance == null) {
                // The application context keeps the long-lived instance from holding on to the
                // caller's context.
                Context appContext = context.getApplicationContext();
                instance = Room.databaseBuilder(appContext, TunesDatabase.class, DATABASE_NAME)
                        .openHelperFactory(new EncryptedOpenHelperFactory(new SupportFactory(passphrase(appContext))))
                        // No Migration exists for schema 45: a file of an older version, whose
                        // tables ClearOnUpgradeCallback has emptied, is rebuilt.
                        .fallbackToDestructiveMigration()
                        .build()
                        .initStores(appContext);
            }
            return instance;
        }
    }

    /** The passphrase made at the first start and kept in the app's preferences. */
    private static byte[] passphrase(Context context) {
        // The preferences file is named after the package plus "_preferences" and is private to
        // the app.
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName() + "_preferences",
                Context.MODE_PRIVATE);
        String saved = preferences.getString(PASSPHRASE_KEY, null);
        // On the first start, 32 random bytes are encoded as Base64 without line breaks, giving a
        // 44-character string that later starts decode back to the same bytes.
        if (saved == null) {
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            saved = Base64.encodeToString(bytes, Base64.NO_WRAP);
            // apply writes in the background; this call decodes from the in-memory string, so it
            // does not wait for the write.
            preferences.edit().putString(PASSPHRASE_KEY, saved).apply();
        }
        return Base64.decode(saved, Base64.NO_WRAP);
    }
}
