/*
 * Concrete Room database behind TunesDatabase. createOpenHelper wraps TunesDatabaseOpenDelegate in
 * a RoomOpenHelper and hands it to the configured open-helper factory. The invalidation tracker
 * watches the fifteen tables, which clearAllTables empties in one transaction. Each DAO is created
 * lazily, at most once, on first request. Static bridges give TunesDatabaseOpenDelegate access to
 * RoomDatabase's protected members, and the remaining overrides declare no auto migrations or type
 * converters.
 */
package com.garlano.mytunerlib;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garlano.mytunerlib.artists.SettingsDao;
import com.garlano.mytunerlib.dao.StoreDaoImpl;
import com.garlano.mytunerlib.dao2.CountryDaoImpl;
import com.garlano.mytunerlib.dao2.FileDao;
import com.garlano.mytunerlib.dao2.StartDao;
import com.garlano.mytunerlib.database.room.EqualizerDaoImpl;
import com.garlano.mytunerlib.database.room.TrafficDao;
import com.garlano.mytunerlib.suppress.dao.SuppressDao;
import com.garlano.mytunerlib.radio.dao.RadioDaoImpl;
import com.garlano.mytunerlib.exceptions.dao.ExceptionDao;
import com.garlano.mytunerlib.v.DubDao;
import com.garlano.mytunerlib.data.HomeScreenDao;
import com.garlano.mytunerlib.home.data.local.CircuitDao;
import com.garlano.mytunerlib.data.local.db.dao.sequence.SequenceDaoImpl;
import com.garlano.mytunerlib.service.dao.NavigationDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class TunesDatabase_Impl extends TunesDatabase {

    /**
     * All DAO fields are volatile because the getters read them without holding the lock.
     */
    public volatile FileDao tuneDao;

    public volatile CountryDaoImpl countryDao;

    public volatile StartDao startDao;

    public volatile StoreDaoImpl storeDao;

    public volatile ExceptionDao exceptionDao;

    public volatile RadioDaoImpl radioDao;

    public volatile SequenceDaoImpl sequenceDao;

    public volatile SuppressDao suppressDao;

    public volatile EqualizerDaoImpl equalizerDao;

    public volatile TrafficDao trafficDao;

    public volatile CircuitDao circuitDao;

    public volatile HomeScreenDao homeScreenDao;

    public volatile SettingsDao settingsDao;

    public volatile DubDao dubDao;

    public volatile NavigationDao navigationDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The two strings go to RoomOpenHelper, which checks them against the hash stored in the
        // database file when it is opened.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new TunesDatabaseOpenDelegate(this), "c2860b2969baa8cc304d6ed057c4b34c", "a0b40bf324fac14473eb87d5a701bc08");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        // config.sqliteOpenHelperFactory is the factory given to openHelperFactory in
        // TunesDatabase, so the encrypted factory opens the file.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no table has a shadow table and no view depends on a table.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Observers registered on any of these names are told when a write touches that table.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "file","countries","start","store","exceptions","radio","sequence","suppress","equalizer","traffic","circuit","home_screen","settings","dub","navigation");
    }

    @Override
    public void clearAllTables() {
        // Rejects calls from the main thread unless main-thread queries were allowed, because
        // deleting every row and vacuuming can take long.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All fifteen deletes share one transaction, so either every table is emptied or, if
            // one delete fails, none is.
            super.beginTransaction();
            // The tables emptied here are the same fifteen, in the same order, that are given to
            // the invalidation tracker.
            _db.execSQL("DELETE FROM `file`");
            _db.execSQL("DELETE FROM `countries`");
            _db.execSQL("DELETE FROM `start`");
            _db.execSQL("DELETE FROM `store`");
            _db.execSQL("DELETE FROM `exceptions`");
            _db.execSQL("DELETE FROM `radio`");
            _db.execSQL("DELETE FROM `sequence`");
            _db.execSQL("DELETE FROM `suppress`");
            _db.execSQL("DELETE FROM `equalizer`");
            _db.execSQL("DELETE FROM `traffic`");
            _db.execSQL("DELETE FROM `circuit`");
            _db.execSQL("DELETE FROM `home_screen`");
            _db.execSQL("DELETE FROM `settings`");
            _db.execSQL("DELETE FROM `dub`");
            _db.execSQL("DELETE FROM `navigation`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction rolls back when setTransactionSuccessful was not reached.
            super.endTransaction();
            // A full checkpoint copies the write-ahead log into the main file, so VACUUM can
            // reclaim the freed pages.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller still has
            // one open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public FileDao getTuneDao() {
        // Fast path: once the DAO exists, it is returned without locking.
        if (tuneDao != null) {
            return tuneDao;
        } else {
            // Locks on this database; the same monitor guards every DAO getter below.
            synchronized(this) {
                // Checked again under the lock, so two threads racing here still produce a single
                // FileDao.
                if(tuneDao == null) {
                    tuneDao = new FileDao(this);
                }
                return tuneDao;
            }
        }
    }

    @Override
    public CountryDaoImpl getCountryDao() {
        if (countryDao != null) {
            return countryDao;
        } else {
            synchronized(this) {
                if(countryDao == null) {
                    countryDao = new CountryDaoImpl(this);
                }
                return countryDao;
            }
        }
    }

    @Override
    public StartDao getStartDao() {
        if (startDao != null) {
            return startDao;
        } else {
            synchronized(this) {
                if(startDao == null) {
                    startDao = new StartDao(this);
                }
                return startDao;
            }
        }
    }

    @Override
    public StoreDaoImpl getStoreDao() {
        if (storeDao != null) {
            return storeDao;
        } else {
            synchronized(this) {
                if(storeDao == null) {
                    storeDao = new StoreDaoImpl(this);
                }
                return storeDao;
            }
        }
    }

    @Override
    public ExceptionDao getExceptionDao() {
        if (exceptionDao != null) {
            return exceptionDao;
        } else {
            synchronized(this) {
                if(exceptionDao == null) {
                    exceptionDao = new ExceptionDao(this);
                }
                return exceptionDao;
            }
        }
    }

    @Override
    public RadioDaoImpl getRadioDao() {
        if (radioDao != null) {
            return radioDao;
        } else {
            synchronized(this) {
                if(radioDao == null) {
                    radioDao = new RadioDaoImpl(this);
                }
                return radioDao;
            }
        }
    }

    @Override
    public SequenceDaoImpl getSequenceDao() {
        if (sequenceDao != null) {
            return sequenceDao;
        } else {
            synchronized(this) {
                if(sequenceDao == null) {
                    sequenceDao = new SequenceDaoImpl(this);
                }
                return sequenceDao;
            }
        }
    }

    @Override
    public SuppressDao getSuppressDao() {
        if (suppressDao != null) {
            return suppressDao;
        } else {
            synchronized(this) {
                if(suppressDao == null) {
                    suppressDao = new SuppressDao(this);
                }
                return suppressDao;
            }
        }
    }

    @Override
    public EqualizerDaoImpl getEqualizerDao() {
        if (equalizerDao != null) {
            return equalizerDao;
        } else {
            synchronized(this) {
                if(equalizerDao == null) {
                    equalizerDao = new EqualizerDaoImpl(this);
                }
                return equalizerDao;
            }
        }
    }

    @Override
    public TrafficDao getTrafficDao() {
        if (trafficDao != null) {
            return trafficDao;
        } else {
            synchronized(this) {
                if(trafficDao == null) {
                    trafficDao = new TrafficDao(this);
                }
                return trafficDao;
            }
        }
    }

    @Override
    public CircuitDao getCircuitDao() {
        if (circuitDao != null) {
            return circuitDao;
        } else {
            synchronized(this) {
                if(circuitDao == null) {
                    circuitDao = new CircuitDao(this);
                }
                return circuitDao;
            }
        }
    }

    @Override
    public HomeScreenDao getHomeScreenDao() {
        if (homeScreenDao != null) {
            return homeScreenDao;
        } else {
            synchronized(this) {
                if(homeScreenDao == null) {
                    homeScreenDao = new HomeScreenDao(this);
                }
                return homeScreenDao;
            }
        }
    }

    @Override
    public SettingsDao getSettingsDao() {
        if (settingsDao != null) {
            return settingsDao;
        } else {
            synchronized(this) {
                if(settingsDao == null) {
                    settingsDao = new SettingsDao(this);
                }
                return settingsDao;
            }
        }
    }

    @Override
    public DubDao getDubDao() {
        if (dubDao != null) {
            return dubDao;
        } else {
            synchronized(this) {
                if(dubDao == null) {
                    dubDao = new DubDao(this);
                }
                return dubDao;
            }
        }
    }

    @Override
    public NavigationDao getNavigationDao() {
        if (navigationDao != null) {
            return navigationDao;
        } else {
            synchronized(this) {
                if(navigationDao == null) {
                    navigationDao = new NavigationDao(this);
                }
                return navigationDao;
            }
        }
    }
    // RoomDatabase keeps these members protected, so TunesDatabaseOpenDelegate reaches them here.
    static List getCallbacks(TunesDatabase_Impl db) { return db.mCallbacks; }

    static void setDatabase(TunesDatabase_Impl db, SupportSQLiteDatabase sdb) {
        // Stores the connection in mDatabase, which RoomDatabase uses for its queries.
        db.mDatabase = sdb;
    }

    static void initInvalidationTracker(TunesDatabase_Impl db, SupportSQLiteDatabase sdb) {
        // Lets the invalidation tracker set up its bookkeeping on the given connection before
        // change tracking can work.
        db.internalInitInvalidationTracker(sdb);
    }

    @Override
    public List<Migration> getAutoMigrations(Map autoMigrationSpecs) {
        // No auto migrations: version changes rely on fallbackToDestructiveMigration in
        // TunesDatabase.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        // Empty because no auto migration needs a spec class.
        final Set<Class<?>> _autoMigrationSpecsSet = new HashSet<Class<?>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Every DAO maps to an empty list, so Room requires no type converter to be supplied for
        // any of them.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(FileDao.class, Collections.emptyList());
        _typeConvertersMap.put(CountryDaoImpl.class, Collections.emptyList());
        _typeConvertersMap.put(StartDao.class, Collections.emptyList());
        _typeConvertersMap.put(StoreDaoImpl.class, Collections.emptyList());
        _typeConvertersMap.put(ExceptionDao.class, Collections.emptyList());
        _typeConvertersMap.put(RadioDaoImpl.class, Collections.emptyList());
        _typeConvertersMap.put(SequenceDaoImpl.class, Collections.emptyList());
        _typeConvertersMap.put(SuppressDao.class, Collections.emptyList());
        _typeConvertersMap.put(EqualizerDaoImpl.class, Collections.emptyList());
        _typeConvertersMap.put(TrafficDao.class, Collections.emptyList());
        _typeConvertersMap.put(CircuitDao.class, Collections.emptyList());
        _typeConvertersMap.put(HomeScreenDao.class, Collections.emptyList());
        _typeConvertersMap.put(SettingsDao.class, Collections.emptyList());
        _typeConvertersMap.put(DubDao.class, Collections.emptyList());
        _typeConvertersMap.put(NavigationDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }
}
