/*
 * Tests the app's Room database, TunesDatabase, through its shared static instance. Every DAO goes
 * through the same roundTrip of insert, lookup, sync marking and pruning on two rows timed 1000
 * and 2000, and the syncs argument decides the expected counts. Further tests edit the file
 * outside Room to check schema validation, test the EncryptedOpenHelperFactory upgrade path,
 * rebuild an older file, and cover unique-key conflicts, update by key and nearest-time lookups.
 * DAO calls go through io on one worker thread.
 */
package com.garlano.mytunerlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garlano.mytunerlib.cache.storage.db.converters.ExceptionTypeConverter;
import com.garlano.mytunerlib.content.local.home.entities.HomeScreenItem;
import com.garlano.mytunerlib.dao.BaseDao;
import com.garlano.mytunerlib.data.HardwareModelConverter;
import com.garlano.mytunerlib.data.local.db.entities.EqualizerItem;
import com.garlano.mytunerlib.data.local.db.entities.traffic.TrafficItem;
import com.garlano.mytunerlib.data.local.db.tables.store.StoreEntity;
import com.garlano.mytunerlib.data.settings.StationsSettings;
import com.garlano.mytunerlib.data.settings.model.CitiesSettings;
import com.garlano.mytunerlib.data.settings.model.group.MessageSettings;
import com.garlano.mytunerlib.data.settings.model.group.custom.CustomSettings;
import com.garlano.mytunerlib.database.entities.ExceptionEntity;
import com.garlano.mytunerlib.database.room.EncryptedOpenHelperFactory;
import com.garlano.mytunerlib.entity.AttributesSettings;
import com.garlano.mytunerlib.entity.SequenceItem;
import com.garlano.mytunerlib.entity.SettingsEntity;
import com.garlano.mytunerlib.entity.calendar.CalendarsSettings;
import com.garlano.mytunerlib.entity.db.start.StartEntity;
import com.garlano.mytunerlib.home.data.local.CircuitItem;
import com.garlano.mytunerlib.media.config.DownloadSettings;
import com.garlano.mytunerlib.media.config.options.network.schedule.programming.ProgrammingSettings;
import com.garlano.mytunerlib.model.ExceptionItem;
import com.garlano.mytunerlib.model.FileEntity;
import com.garlano.mytunerlib.model.SuppressItem;
import com.garlano.mytunerlib.model.country.CountryEntity;
import com.garlano.mytunerlib.model.entity.RadioEntity;
import com.garlano.mytunerlib.s.PermissionType;
import com.garlano.mytunerlib.service.content.awards.AwardSettings;
import com.garlano.mytunerlib.service.dao.NavigationItem;
import com.garlano.mytunerlib.u.DubEntity;
import com.garlano.mytunerlib.u.s.a.m.PermissionStatus;
import com.garlano.mytunerlib.ui.settings.swing.SwingSettings;

import net.sqlcipher.database.SupportFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class TunesDatabaseTest {
    /**
     * A single worker thread shared by every test in the run, so database calls run one at a time
     * in submission order.
     */
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();
    private Application app;
    private TunesDatabase db;

    @Before
    public void openedByApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        db = TunesDatabase.instance;
        // The instance is static: an earlier test class may have left its own app's database open.
        String path = app.getDatabasePath(TunesDatabase.DATABASE_NAME).getPath();
        // Opening through getWritableDatabase counts as database access, so it also goes through
        // io. When the paths differ, the old instance is closed and getInstance builds one for
        // this app.
        if (db != null && !path.equals(io(() -> db.getOpenHelper().getWritableDatabase().getPath()))) {
            db.close();
            TunesDatabase.instance = null;
            db = TunesDatabase.getInstance(app);
        }
        // The instance must exist before any test body runs.
        assertNotNull(db);
    }

    @After
    public void close() {
        db.close();
        // Clearing the static reference leaves the next test only an instance set up after this
        // point.
        TunesDatabase.instance = null;
    }

    /**
     * Blocks until the call finishes on the worker and returns its value; an exception thrown
     * inside arrives wrapped in an ExecutionException, which the index check relies on.
     */
    private static <T> T io(Callable<T> call) throws Exception {
        // Room refuses queries on the main thread.
        return IO.submit(call).get();
    }

    /**
     * Reads a public field named id by reflection, so one helper works for every entity type
     * behind BaseDao<?>.
     */
    private static long idOf(Object row) throws Exception {
        return row.getClass().getField("id").getLong(row);
    }

    /** Insert two rows (times 1000 and 2000), read them back, mark them synced and prune. */
    private static void roundTrip(BaseDao<?> dao, ExceptionItem older, ExceptionItem newer, boolean syncs)
            throws Exception {
        // insertAll returns one row id per item, in list order.
        List<Long> ids = io(() -> dao.insertAll(Arrays.asList(older, newer)));
        assertEquals(2, ids.size());
        // findByDismissId with the first returned id must give back that same row.
        assertEquals((long) ids.get(0), idOf(io(() -> dao.findByDismissId(ids.get(0)))));
        // findNearest(1900) picks the row timed 2000, which is 100 away, over the row timed 1000,
        // which is 900 away.
        assertEquals((long) ids.get(1), idOf(io(() -> dao.findNearest(1900))));
        assertEquals(2, io(() -> dao.getLatest(10)).size());
        assertEquals(2, io(() -> dao.loadUnhandled(10)).size());
        // markSynced returns the number of rows it changed: 2 when the table syncs, otherwise 0.
        // Marked rows then stop counting as unhandled.
        assertEquals(syncs ? 2 : 0, (int) io(() -> dao.markSynced(ids)));
        assertEquals(syncs ? 0 : 2, io(() -> dao.loadUnhandled(10)).size());
        // Synced rows older than 1500 go; without a synced flag nothing does.
        assertEquals(syncs ? 1 : 0, (int) io(() -> dao.deleteSyncedOlderThan(1500)));
        // Exactly one of the two prunings removes the 1000 row, depending on syncs.
        assertEquals(syncs ? 0 : 1, (int) io(() -> dao.deleteOlderThan(1500)));
        // Either way the row timed 2000 is the one left.
        assertEquals((long) ids.get(1), idOf(io(() -> dao.getLatest(10)).get(0)));
        // deleteByIds gets both ids but only one row still exists, so it reports 1.
        assertEquals(1, (int) io(() -> dao.deleteByIds(ids)));
        assertTrue(io(() -> dao.getLatest(10)).isEmpty());
    }

    /**
     * Each builder below makes one row from t plus fixed values, starting with 0 as its first
     * argument.
     */
    private static FileEntity file(long t) {
        return new FileEntity(0, t, t, 1.5, 2.5, "gps", null, 3f, null, null, null, false, "d");
    }

    private static CountryEntity country(long t) {
        // Unlike the other builders, t also goes into a string argument, as "s" + t.
        return new CountryEntity(0, "r", "a", "c", "e", "s" + t, "w", "t", 1, "p", true, false, t, "d", "y");
    }

    private static StartEntity start(long t) {
        return new StartEntity(0, 5, t, true, "d");
    }

    private static StoreEntity store(long t) {
        return new StoreEntity(0, t, "b", null, 7, "v", null, 0, t, true, null, false, "d");
    }

    private static ExceptionEntity exception(long t) {
        // The hardware model and connection state are built through their converter methods from
        // plain numbers.
        return new ExceptionEntity(0, "k", "o", t, t, "d", false, HardwareModelConverter.toHardwareModel(3),
                ExceptionTypeConverter.toConnectionState(2));
    }

    private static RadioEntity radio(long t) {
        return new RadioEntity(0, "o", t, null, "p", t, "d", false, HardwareModelConverter.toHardwareModel(3));
    }

    private static SequenceItem sequence(long t) {
        return new SequenceItem(0, "o", t, "d", "i", 4L, null, 6, "r", null, t, false,
                HardwareModelConverter.toHardwareModel(3));
    }

    private static SuppressItem suppress(long t) {
        return new SuppressItem(0, "o", t, ExceptionTypeConverter.toConnectionState(1), t, "d", false,
                HardwareModelConverter.toHardwareModel(3));
    }

    private static EqualizerItem equalizer(long t) {
        return new EqualizerItem(0, "o", t, "d", "a", "i", t, false, HardwareModelConverter.toHardwareModel(3), null);
    }

    /**
     * The urls argument is what the unique-key test later reads back as the day field.
     */
    private static TrafficItem traffic(long t, String urls) {
        return new TrafficItem(0, "o", t, t, urls, false, HardwareModelConverter.toHardwareModel(3));
    }

    /**
     * origin and image feed findNearestByOrigin and findItem in the lookup test, and t comes back
     * as genreId.
     */
    private static HomeScreenItem home(long t, String origin, int image) {
        return new HomeScreenItem(0, 1, origin, t, t, "d", false, HardwareModelConverter.toHardwareModel(image));
    }

    /**
     * Every nested settings object goes into the one row and is read back in settingsRows; swing
     * may be null.
     */
    private static SettingsEntity settings(long t, SwingSettings swing) {
        return new SettingsEntity(0, t, "d", new DownloadSettings("x", "l"), new StationsSettings(true),
                new CalendarsSettings(true, 1, null, 2L), new CitiesSettings(true, 1L, 2L, 3L, 4, 5L, 6L, 7L, 8, "p", "app"),
                new AttributesSettings(true, 1L, false, 2L, 3L, 4L, 0.5f, 5, 6L, 7L, null, 8L, 9L, 1.5f, 10L, 2.5f, 11L, 12,
                        true, 13L, 14L, 15, 16L),
                new CustomSettings(true, false, 1L, true, 2L, 3L, 4L, 5, 6L, 7, 0.5f, 8L, "u", 9L),
                new ProgrammingSettings(true, 1L, false, 2, 3L, true, false), new MessageSettings(true, 1L, 2L),
                new AwardSettings(true, 1L, false, 2L, 3L, 4L, 5L, 6L, 7L, 8L, 9L, 10L, 11L, 12L, 13L, 14L, 15L), swing);
    }

    private static DubEntity dub(long t) {
        // A one-element permission list, read back as airplay in dubRows.
        ArrayList<PermissionStatus> permissions = new ArrayList<>();
        permissions.add(new PermissionStatus(4, 1, "android.permission.INTERNET"));
        return new DubEntity(0, "saw_preferences_page", t, t, "d", false, PermissionType.INSTANCE, permissions);
    }

    @Test
    public void fileRows() throws Exception {
        // Each DAO test passes two rows from the same builder; the last argument says whether the
        // DAO's rows can be marked synced.
        roundTrip(db.getTuneDao(), file(1000), file(2000), true);
    }

    @Test
    public void countryRows() throws Exception {
        roundTrip(db.getCountryDao(), country(1000), country(2000), false);
    }

    @Test
    public void startRows() throws Exception {
        roundTrip(db.getStartDao(), start(1000), start(2000), false);
    }

    @Test
    public void storeRows() throws Exception {
        roundTrip(db.getStoreDao(), store(1000), store(2000), true);
    }

    @Test
    public void exceptionRows() throws Exception {
        roundTrip(db.getExceptionDao(), exception(1000), exception(2000), true);
    }

    @Test
    public void radioRows() throws Exception {
        roundTrip(db.getRadioDao(), radio(1000), radio(2000), true);
    }

    @Test
    public void sequenceRows() throws Exception {
        roundTrip(db.getSequenceDao(), sequence(1000), sequence(2000), true);
    }

    @Test
    public void suppressRows() throws Exception {
        roundTrip(db.getSuppressDao(), suppress(1000), suppress(2000), true);
    }

    @Test
    public void equalizerRows() throws Exception {
        roundTrip(db.getEqualizerDao(), equalizer(1000), equalizer(2000), true);
    }

    @Test
    public void trafficRows() throws Exception {
        roundTrip(db.getTrafficDao(), traffic(1000, "u"), traffic(2000, "u"), true);
    }

    @Test
    public void circuitRows() throws Exception {
        // The two circuit rows each set a different one of the two nullable strings, so a null is
        // stored in each column.
        roundTrip(db.getCircuitDao(), new CircuitItem(0, 3, 1000, 1, null, "s", "d"),
                new CircuitItem(0, 4, 2000, 1, "t", null, "d"), false);
    }

    @Test
    public void homeScreenRows() throws Exception {
        roundTrip(db.getHomeScreenDao(), home(1000, "o", 3), home(2000, "o", 3), true);
    }

    @Test
    public void settingsRows() throws Exception {
        roundTrip(db.getSettingsDao(), settings(1000, null), settings(2000, new SwingSettings(true, "a", null, "l")), false);
        // The insert runs inside the same io call, and its id goes straight to findByDismissId.
        SettingsEntity read = (SettingsEntity) io(() -> db.getSettingsDao().findByDismissId(
                db.getSettingsDao().insert(settings(3000, null))));
        // A null swing comes back null, and attributes.trueCrime and cities.appId read back the 16
        // and app given in settings().
        assertNull(read.swing);
        assertEquals(Long.valueOf(16), read.attributes.trueCrime);
        assertEquals("app", read.cities.appId);
    }

    @Test
    public void dubRows() throws Exception {
        roundTrip(db.getDubDao(), dub(1000), dub(2000), true);
        DubEntity read = (DubEntity) io(() -> db.getDubDao().findByDismissId(db.getDubDao().insert(dub(3000))));
        // The PermissionType instance comes back as imageId, and the permission list as airplay,
        // with the element's name and its second argument 1 as state.
        assertEquals(PermissionType.INSTANCE, read.imageId);
        assertEquals("android.permission.INTERNET", read.airplay.get(0).name);
        assertEquals(1, read.airplay.get(0).state);
    }

    @Test
    public void navigationRows() throws Exception {
        roundTrip(db.getNavigationDao(), new NavigationItem(0, 1, "a", 2, 1000, "d"),
                new NavigationItem(0, 1, "b", 2, 2000, "d"), false);
    }

    /** Closes the database, runs sql on its file without Room, and opens it again as the app does. */
    private void reopenAfter(String... sql) throws Exception {
        // Room must let go of the file before it is edited directly, and the static instance is
        // cleared so getInstance builds a new one.
        db.close();
        TunesDatabase.instance = null;
        SQLiteDatabase file = SQLiteDatabase.openDatabase(app.getDatabasePath(TunesDatabase.DATABASE_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
        for (String statement : sql) file.execSQL(statement);
        file.close();
        db = TunesDatabase.getInstance(app);
        // Forcing the open on the worker runs Room's checks right away, so a bad schema fails
        // inside reopenAfter as an ExecutionException.
        io(() -> db.getOpenHelper().getWritableDatabase());
    }

    @Test
    public void freshFileIsValidatedAndClearsAllTables() throws Exception {
        io(() -> db.getTuneDao().insert(file(1000)));
        // Opening the database leaves a database_passphrase in the default preferences file, which
        // is named after the package.
        assertNotNull(app.getSharedPreferences(app.getPackageName() + "_preferences", 0)
                .getString("database_passphrase", null));
        // A file with tables but not Room's master table is validated against the expected schema:
        // whole, it opens with its 15 tables.
        reopenAfter("DROP TABLE room_master_table");
        // Counts user tables, leaving out SQLite's internal ones, room_master_table and
        // android_metadata, so 15 is the entity tables alone.
        try (Cursor c = io(() -> db.getOpenHelper().getReadableDatabase()
                .query("SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' "
                        + "AND name NOT IN ('room_master_table', 'android_metadata')"))) {
            c.moveToFirst();
            assertEquals(15, c.getInt(0));
        }
        io(() -> {
            // clearAllTables returns nothing, so the lambda returns null to fit Callable.
            db.clearAllTables();
            return null;
        });
        assertTrue(io(() -> db.getTuneDao().getLatest(10)).isEmpty());
        // Without one index, it is refused.
        try {
            // With index_file_alarm dropped, opening fails with an IllegalStateException, which
            // the executor wraps.
            reopenAfter("DROP TABLE room_master_table", "DROP INDEX `index_file_alarm`");
            fail();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof IllegalStateException);
        }
    }

    @Test
    public void initStoresKeepsNavigationAndPreferences() {
        // Values written through each store are read back from named preference files: navigation,
        // and the name held in preferences.storeName.
        db.navigationStore.store.edit().putString("k", "nav").commit();
        db.preferences.store.edit().putString("k", "pref").commit();
        assertEquals("nav", app.getSharedPreferences("navigation", 0).getString("k", null));
        assertEquals("pref", app.getSharedPreferences(db.preferences.storeName.getValue(), 0).getString("k", null));
    }

    @Test
    public void upgradeEmptiesTablesBeforeTheDelegateRuns() {
        // The factory is used directly, outside TunesDatabase, on a separate upgrade.db with a
        // one-byte key.
        EncryptedOpenHelperFactory factory = new EncryptedOpenHelperFactory(new SupportFactory(new byte[] {1}));
        SupportSQLiteOpenHelper v1 = factory.create(SupportSQLiteOpenHelper.Configuration.builder(app)
                .name("upgrade.db").callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase sdb) {
                        // Version 1 creates a file table holding one row.
                        sdb.execSQL("CREATE TABLE `file` (x INTEGER)");
                        sdb.execSQL("INSERT INTO `file` VALUES (1)");
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase sdb, int oldVersion, int newVersion) {
                    }
                }).build());
        v1.getWritableDatabase();
        v1.close();
        // Holds the row count seen inside onUpgrade; -1 would mean the callback never ran.
        final long[] seen = {-1};
        SupportSQLiteOpenHelper v2 = factory.create(SupportSQLiteOpenHelper.Configuration.builder(app)
                .name("upgrade.db").callback(new SupportSQLiteOpenHelper.Callback(2) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase sdb) {
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase sdb, int oldVersion, int newVersion) {
                        // The other 14 tables don't exist in this file; their errors are tolerated.
                        try (Cursor c = sdb.query("SELECT count(*) FROM `file`")) {
                            c.moveToFirst();
                            seen[0] = c.getLong(0);
                        }
                    }
                }).build());
        // Opening with version 2 runs the upgrade, and the helper ends at version 2.
        assertEquals(2, v2.getWritableDatabase().getVersion());
        v2.close();
        // A count of 0 means the inserted row was already gone when this callback's onUpgrade ran.
        assertEquals(0, seen[0]);
    }

    @Test
    public void olderFileIsRebuiltOnOpen() throws Exception {
        db.close();
        TunesDatabase.instance = null;
        // Starts from no file, then writes a bare version-44 file with one row in a file table.
        app.deleteDatabase(TunesDatabase.DATABASE_NAME);
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(TunesDatabase.DATABASE_NAME), null);
        old.execSQL("CREATE TABLE `file` (x INTEGER)");
        old.execSQL("INSERT INTO `file` VALUES (1)");
        old.setVersion(44);
        old.close();
        db = TunesDatabase.getInstance(app);
        // getInstance brings the file to version 45, and the old row is not kept.
        assertEquals(45, (int) io(() -> db.getOpenHelper().getWritableDatabase().getVersion()));
        assertTrue(io(() -> db.getTuneDao().getLatest(10)).isEmpty());
    }

    @Test
    public void ignoreKeepsAndReplaceOverwritesOnUniqueKey() throws Exception {
        BaseDao<?> dao = db.getTrafficDao();
        // Two rows equal except for urls collide on the unique key. insert keeps the first and
        // returns -1 for the second.
        long first = io(() -> dao.insert(traffic(1000, "first")));
        assertEquals(-1, (long) io(() -> dao.insert(traffic(1000, "second"))));
        assertEquals("first", ((TrafficItem) io(() -> dao.getLatest(10)).get(0)).day);
        // insertItem replaces the stored row instead, leaving one row with the new value.
        long replaced = io(() -> dao.insertItem(traffic(1000, "third")));
        List<?> rows = io(() -> dao.getLatest(10));
        assertEquals(1, rows.size());
        assertEquals("third", ((TrafficItem) rows.get(0)).day);
        // SQLite's REPLACE removes the conflicting row and inserts a new one, which here gets a
        // different id.
        assertTrue(replaced != first);
    }

    @Test
    public void updateWritesBackByKey() throws Exception {
        BaseDao<?> dao = db.getCountryDao();
        long id = io(() -> dao.insert(country(1000)));
        // Same id as the stored row with its first string changed, so update matches it by key and
        // reports one row.
        CountryEntity changed = new CountryEntity(id, "r2", "a", "c", "e", "s", "w", "t", 1, "p", true, false, 1000,
                "d", "y");
        assertEquals(1, (int) io(() -> dao.update(changed)));
        assertEquals("r2", ((CountryEntity) io(() -> dao.findByDismissId(id))).customRadios);
    }

    @Test
    public void nearestInTimeAndByOriginAndImage() throws Exception {
        BaseDao<?> dao = db.getHomeScreenDao();
        // Three rows: 1000 and 3000 from origin a, 2000 from origin b, all with image 3 except the
        // 3000 row.
        io(() -> dao.insertAll(Arrays.asList(home(1000, "a", 3), home(2000, "b", 3), home(3000, "a", 4))));
        // Nearest to 1900 overall is 2000; limited to origin a, 1000 (900 away) beats 3000 (1100
        // away).
        assertEquals(2000, ((HomeScreenItem) io(() -> dao.findNearest(1900))).genreId);
        assertEquals(1000, ((HomeScreenItem) io(() -> dao.findNearestByOrigin("a", 1900))).genreId);
        // findItem matches origin and image together; b with 4 matches no row and gives null.
        assertEquals(1000, ((HomeScreenItem) io(() -> dao.findItem("a", 3))).genreId);
        assertEquals(3000, ((HomeScreenItem) io(() -> dao.findItem("a", 4))).genreId);
        assertNull(io(() -> dao.findItem("b", 4)));
    }
}
