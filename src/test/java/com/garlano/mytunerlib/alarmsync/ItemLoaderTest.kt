package com.garlano.mytunerlib.alarmsync

import android.provider.Settings
import com.garlano.ituner.App
import com.garlano.mytunerlib.TunesDatabase
import com.garlano.mytunerlib.client.app.launch.mode.Launch
import com.garlano.mytunerlib.core.logs.RequestLogEntry
import com.garlano.mytunerlib.core.logs.entries.network.ConnectionInfo
import com.garlano.mytunerlib.core.logs.entries.network.usage.UserActionEvent
import com.garlano.mytunerlib.data.local.db.tables.store.StoreEntity
import com.garlano.mytunerlib.events.EventStatus
import com.garlano.mytunerlib.events.tracked.SearchEvent
import com.garlano.mytunerlib.exchange.NameCache
import com.garlano.mytunerlib.model.FileEntity
import com.garlano.mytunerlib.network.ApiFailure
import com.garlano.mytunerlib.network.ApiResponse
import com.garlano.mytunerlib.network.ApiSuccess
import com.garlano.mytunerlib.service.ApiService
import com.garlano.stubs.BackendStandIn
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Y7: ItemLoader over the repository App builds, against the backend stand-in on loopback. */
@RunWith(RobolectricTestRunner::class)
class ItemLoaderTest {
    private lateinit var backend: BackendStandIn
    private lateinit var app: App
    private lateinit var db: TunesDatabase

    @Before
    fun start() {
        backend = BackendStandIn(0)
        System.setProperty(ApiService.BASE_URL_PROPERTY, backend.url())
        app = RuntimeEnvironment.getApplication() as App
        TunesDatabase.instance?.close()
        TunesDatabase.instance = null
        app.onCreate()
        db = TunesDatabase.instance
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(ApiService.BASE_URL_PROPERTY)
        db.close()
        TunesDatabase.instance = null
    }

    private fun <T> io(block: suspend () -> T) = runBlocking(Dispatchers.IO) { block() }

    /** A fix, the scan result taken with it (and one already synced), one taken with no fix, and a user action. */
    private fun rows() = io {
        db.tuneDao.insert(FileEntity(0L, 0L, 5_000L, 52.5, 13.4, "gps", null, null, null, null, null, false, "day"))
        db.storeDao.insert(StoreEntity(0L, 0L, "speaker", "aa:bb", 1, "command_stop", 4_900L, -60L, 5_000L, true, null, false, ""))
        db.storeDao.insert(StoreEntity(0L, 0L, "old", "ee:ff", 1, "command_stop", 4_800L, -80L, 5_000L, false, null, true, ""))
        db.storeDao.insert(StoreEntity(0L, 0L, "tv", "cc:dd", 1, "command_stop", 5_900L, -70L, 6_000L, false, null, false, ""))
        app.repository.cache.table(UserActionEvent.KEY).insert(UserActionEvent(0L, "player_controls", 4_000L, EventStatus(1)))
        app.repository.cache.table(SearchEvent.KEY).insert(SearchEvent(0L, "search", 4_500L, "bar", "jazz", EventStatus(1)))
    }

    private fun unsynced() = io {
        db.tuneDao.loadUnhandled(10).size + db.storeDao.loadUnhandled(10).size +
            app.repository.cache.providerItems(UserActionEvent.KEY).loadUnhandled(10).size
    }

    private fun load(toTime: Long, maxCount: Int, repository: AppDataRepository = app.repository) =
        mutableListOf<ApiResponse>().also { results ->
            runBlocking(Dispatchers.IO) {
                ItemLoader(repository, Long.MAX_VALUE, 10, null, NameCache(), 3_600_000L, toTime, results, false, null, maxCount)
                    .load(this)
            }
        }

    @Test
    fun sendsUnsyncedRowsAndMarksThem() {
        rows()
        // The app's repository with anonymizeEvents on: no batch carries the search's query.
        val r = app.repository
        val results = load(Long.MAX_VALUE, 3, AppDataRepository(app, r.remoteConfig, r.settings as SettingsRepository, r.playerSession, true, r.profile))
        // The first batch holds the five rows; later ones carry the config changes the answers
        // recorded, until a batch comes out empty.
        assertTrue(results.isNotEmpty() && results.all { it is ApiSuccess })
        assertEquals(0, unsynced())
        val groups = JsonParser.parseString(backend.received("sync").first().body).asJsonObject["groups"].asJsonArray
        assertEquals(5, groups.sumOf { it.asJsonObject["items"].asJsonArray.size() })
        assertTrue(backend.received("sync").none { "jazz" in it.body })
    }

    @Test
    fun errorAndDataCapsStopTheLoop() {
        rows()
        backend.fail("sync", 500)
        val failed = load(Long.MAX_VALUE, 2)
        assertEquals(2, failed.size)
        assertTrue(failed.all { it is ApiFailure })
        assertEquals(4, unsynced())
        // A metered connection whose requests in the last hour took 1000 ms has used a 1000 ms cap.
        backend.fail("sync", null)
        assertEquals(Launch.RADIOS, StoreValueGetter(app.repository)())
        val now = System.currentTimeMillis()
        io { app.repository.cache.table(RequestLogEntry.KEY).insert(RequestLogEntry(0L, now - 1_000L, now, ConnectionInfo(true), null, "sync", null)) }
        val capped = load(1_000L, 5)
        assertTrue((capped.single() as ApiFailure).error is IllegalStateException)
        assertEquals(2, backend.received("sync").size)
        assertEquals(4, unsynced())
    }
}
