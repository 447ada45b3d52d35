package com.garlano.mytunerlib.alarmsync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.provider.Settings;

import com.garlano.ituner.App;
import com.garlano.mytunerlib.TunesDatabase;
import com.garlano.mytunerlib.core.logs.ConfigChangeEvent;
import com.garlano.mytunerlib.database.entities.ExceptionEntity;
import com.garlano.mytunerlib.events.AutomaticSource;
import com.garlano.mytunerlib.events.LocalPlayback;
import com.garlano.mytunerlib.exchange.EventGroup;
import com.garlano.mytunerlib.model.FileEntity;
import com.garlano.mytunerlib.model.RemoteConfig;
import com.garlano.mytunerlib.model.SyncRecord;
import com.garlano.mytunerlib.model.country.CountryEntity;
import com.garlano.mytunerlib.network.ApiFailure;
import com.garlano.mytunerlib.network.ApiResponse;
import com.garlano.mytunerlib.network.ApiSuccess;
import com.garlano.mytunerlib.network.OutcomeValue;
import com.garlano.mytunerlib.radio.modes.types.PlaybackSettings;
import com.garlano.mytunerlib.service.ApiService;
import com.garlano.mytunerlib.usage.stats.app.UserProfile;
import com.garlano.mytunerlib.util.DateFormatter;
import com.garlano.stubs.BackendStandIn;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/** The sync jobs through the repository App builds, against the backend stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class AppDataRepositoryTest {

    private BackendStandIn backend;
    private App app;
    private TunesDatabase db;
    private AppDataRepository repository;

    @Before
    public void start() throws Exception {
        backend = new BackendStandIn(0);
        System.setProperty(ApiService.BASE_URL_PROPERTY, backend.url());
        app = (App) RuntimeEnvironment.getApplication();
        // The database is a static singleton: open this test's own and build the app on it.
        if (TunesDatabase.instance != null) TunesDatabase.instance.close();
        TunesDatabase.instance = null;
        app.onCreate();
        db = TunesDatabase.instance;
        repository = app.getRepository();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void stop() {
        backend.stop();
        System.clearProperty(ApiService.BASE_URL_PROPERTY);
        db.close();
        TunesDatabase.instance = null;
    }

    /** Runs a repository call as the app would, off the main thread (Room refuses it there). */
    private static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> BuildersKt.withContext(Dispatchers.getIO(), block, c));
    }

    private static <T> T io(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    private ArrayList<SyncRecord> files(int count) throws Exception {
        return io(() -> {
            for (int i = 0; i < count; i++) {
                db.getTuneDao().insert(new FileEntity(0L, 0L, 1_000L + i, 52.5, 13.4, "gps", 30.0, 5f, 1f, 90f, 3f, false, "day"));
            }
            return new ArrayList<>(db.getTuneDao().loadUnhandled(100));
        });
    }

    private int unsynced() throws Exception {
        return io(() -> db.getTuneDao().loadUnhandled(100).size());
    }

    private List<? extends ApiResponse> sync(ArrayList<SyncRecord> records, int batch, long timeout, long interval) throws Exception {
        return run((scope, c) -> repository.syncRecords(Long.MAX_VALUE, batch, timeout, 3, 0L, interval, records,
                groups -> {
                    Set<String> keys = new HashSet<>();
                    for (EventGroup group : groups) keys.add(group.getKey());
                    return keys;
                }, c));
    }

    private List<JsonObject> bodies(String path) {
        List<JsonObject> list = new ArrayList<>();
        for (BackendStandIn.Received r : backend.received(path)) list.add(JsonParser.parseString(r.body).getAsJsonObject());
        return list;
    }

    @Test
    public void batchesArriveAndAreMarkedSynced() throws Exception {
        assertTrue(sync(files(3), 2, 10_000L, 0L).isEmpty());
        assertEquals(1, backend.received("stations").size());
        List<JsonObject> batches = bodies("sync");
        assertEquals(2, batches.size());
        assertEquals(2, batches.get(0).getAsJsonArray("groups").get(0).getAsJsonObject().getAsJsonArray("items").size());
        assertEquals("device-1", batches.get(0).getAsJsonArray("attributes").get(0).getAsJsonObject().get("value").getAsString());
        assertEquals(0, unsynced());
        assertEquals(2, (int) io(() -> db.getCircuitDao().getLatest(10).size()));
        assertEquals(3L, db.preferences.store.getLong("burst", 0L));
    }

    @Test
    public void dailyReportArrivesAndItsRowsAreDeleted() throws Exception {
        long now = System.currentTimeMillis();
        String day = DateFormatter.INSTANCE.format(now);
        io(() -> {
            String[] artists = {"a", "a", "b"};
            for (int i = 0; i < artists.length; i++) {
                db.getCountryDao().insert(new CountryEntity(0L, "r", artists[i], "c", "e", "s", "w", "t", 1, "p", true, false, now + i, day, "y"));
            }
            return null;
        });
        ApiResponse result = run((scope, c) -> repository.sendDailyReport(now, c));
        assertTrue(result instanceof ApiSuccess);
        JsonArray entries = bodies("report").get(0).getAsJsonArray("entries");
        Set<Integer> counts = new HashSet<>();
        entries.forEach(e -> counts.add(e.getAsJsonObject().get("commandStream").getAsInt()));
        assertEquals(Set.of(2, 1), counts);
        assertTrue(io(() -> db.getCountryDao().getLatest(10).isEmpty()));
        // The device id is made once and kept in the preferences.
        assertEquals(db.preferences.store.getString("device_id", null),
                entries.get(0).getAsJsonObject().get("deviceId").getAsString());
    }

    @Test
    public void configChangesAreRecorded() throws Exception {
        backend.setConfigValue("v2");
        ConfigChangeEvent changed = run((scope, c) -> repository.buildPurchaseFailed(AutomaticSource.INSTANCE, LocalPlayback.INSTANCE, c));
        assertEquals("v2", changed.getValue());
        assertEquals("purchase_failed", changed.getType());
        ConfigChangeEvent unchanged = run((scope, c) -> repository.buildPreviousRadio(AutomaticSource.INSTANCE, LocalPlayback.INSTANCE, c));
        assertEquals("previous_radio", unchanged.getType());
        // Any other answer that carries the status is recorded as a change event.
        backend.setConfigValue("v3");
        run((scope, c) -> repository.fetchUserProfile(new UserProfile(), c));
        ExceptionEntity recorded = (ExceptionEntity) io(() -> db.getExceptionDao().findNearestByOrigin("purchase_failed", System.currentTimeMillis()));
        assertEquals("v3", recorded.backups);
    }

    @Test
    public void playbackSettingsAreParsed() throws Exception {
        backend.setPlaybackSettings(JsonParser.parseString("{\"enabled\": true, \"interval_millis\": 1, \"batch_size\": 7,"
                + " \"sampling_rate\": 0.5, \"min_duration\": 2, \"max_duration\": 3, \"initial_delay\": 4,"
                + " \"retry_delay\": 5, \"timeout\": 6, \"max_age\": 8}").getAsJsonObject());
        OutcomeValue outcome = (OutcomeValue) run((scope, c) -> repository.fetchPlaybackEvents(c));
        PlaybackSettings settings = (PlaybackSettings) outcome.getValue();
        assertEquals(7, settings.getBatchSize());
        assertEquals(8L, settings.getMaxAge());
        assertEquals("GET", backend.received("app_playback_events").get(0).method);
    }

    @Test
    public void profileSectionsArriveInARemoteConfig() throws Exception {
        backend.setProfile("saw_musics_page", JsonParser.parseString("{\"cities\": {\"favorites_timestamp\": true, \"birth\": 5, \"birth_city\": 7},"
                + " \"custom\": {\"episodes\": 3, \"teams\": true},"
                + " \"attributes\": {\"favorites_timestamp\": true, \"true_crime\": 9}}").getAsJsonObject());
        RemoteConfig config = run((scope, c) -> repository.fetchUserProfile(new UserProfile(), c));
        assertEquals(Long.valueOf(5L), config.getCities().birth);
        assertEquals(Integer.valueOf(7), config.getCities().birthCity);
        assertEquals(app.getPackageName(), config.getCities().appId);
        assertEquals(Long.valueOf(3L), config.getCustom().episodes);
        assertEquals(Boolean.TRUE, config.getCustom().teams);
        assertEquals(Boolean.TRUE, config.getAttributes().favoritesTimestamp);
        assertEquals(Long.valueOf(9L), config.getAttributes().trueCrime);
        assertNull(config.getStations().favoritesTimestamp);
    }

    @Test
    public void tokenIsNullWithoutPlayServicesAndAStoredOneIsKept() throws Exception {
        assertNull(run((scope, c) -> repository.getAuthToken(60_000L, c)));
        db.preferences.store.edit().putString("auth_token", "t1").putLong("auth_token_time", System.currentTimeMillis()).commit();
        assertEquals("t1", run((scope, c) -> repository.getAuthToken(60_000L, c)));
    }

    @Test
    public void aFailedGateSendsNoBatch() throws Exception {
        backend.fail("stations", 503);
        List<? extends ApiResponse> failures = sync(files(2), 2, 10_000L, 0L);
        assertEquals(Integer.valueOf(503), ((ApiFailure) failures.get(0)).getStatus());
        assertEquals(1, failures.size());
        assertTrue(backend.received("sync").isEmpty());
    }

    @Test
    public void aBodyThatIsNoObjectThrows() {
        try {
            repository.parseConfigStatus(new ApiSuccess("[]", 0L, 0L, "config", 0L, Set.of()));
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void failedBatchesAreRetriedUpToTheCap() throws Exception {
        backend.fail("sync", 500);
        assertEquals(3, sync(files(2), 2, 10_000L, 0L).size());
        assertEquals(3, backend.received("sync").size());
        assertEquals(2, unsynced());
    }

    @Test
    public void theTimeoutStopsTheBatches() throws Exception {
        assertTrue(sync(files(3), 1, 1_000L, 60_000L).isEmpty());
        assertEquals(1, backend.received("sync").size());
        assertEquals(2, unsynced());
        // A batch in flight is cut too: the backend answers after 5 s, the call ends at its 1 s.
        backend.delay("sync", 5_000L);
        long start = System.currentTimeMillis();
        assertTrue(sync(files(0), 1, 1_000L, 0L).isEmpty());
        assertTrue(System.currentTimeMillis() - start < 3_000L);
        assertEquals(2, backend.received("sync").size());
        assertEquals(2, unsynced());
    }
}
