package com.garlano.mytunerlib.alarmsync

import com.garlano.mytunerlib.FetcherDefaults
import com.garlano.mytunerlib.FetcherProvider
import com.garlano.mytunerlib.IntPair
import com.garlano.mytunerlib.TunesDatabase
import com.garlano.mytunerlib.api.ArtistsResponse
import com.garlano.mytunerlib.artists.ArtistJsonMapper
import com.garlano.mytunerlib.artists.serialization.ArtistJsonSerializer
import com.garlano.mytunerlib.cache.ResultCache
import com.garlano.mytunerlib.core.KeyScope
import com.garlano.mytunerlib.core.features.BluetoothFeature
import com.garlano.mytunerlib.core.features.CommandStopFeature
import com.garlano.mytunerlib.core.features.WifiFeature
import com.garlano.mytunerlib.data.local.db.entity.store.StoreEntity
import com.garlano.mytunerlib.model.FileEntity
import com.garlano.mytunerlib.service.ArtistModel
import com.garlano.mytunerlib.transport.payload.values.DailyReportEntry
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class SyncPiecesTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun close() {
        TunesDatabase.instance?.close()
        TunesDatabase.instance = null
    }

    private fun fix(alarm: Long) = FileEntity(0L, alarm, alarm, 1.0, 2.0, "gps", null, null, null, null, null, false, "d")

    /** Y8: the stored fix nearest in time, and the config's commands as features. */
    @Test
    fun nearestFixAndCommands() {
        val dao = TunesDatabase.getInstance(app).tuneDao
        runBlocking(Dispatchers.IO) { listOf(300L, 90L, 120L).forEach { dao.insert(fix(it)) } }
        val source = SyncSource(
            SyncSource.Alarm(60_000L, 105, null, "command_stop, x ,country_changed,,connecting_date"),
            SyncSource.Files(dao)
        )
        // Found from the main thread too: the query runs off it.
        assertEquals(90L, runBlocking { ClosestItemFinder(source, 100L).find() }!!.alarm)
        assertEquals(listOf(CommandStopFeature, WifiFeature, BluetoothFeature), CommandListProvider(source)())
    }

    /** Y9: only the listed artists load, the rest are handed on; a kept record rules out farther entries. */
    @Test
    fun cacheFiltersAndKeepsRecords() = runBlocking {
        val loaded = mutableListOf<StoreEntity>()
        val missing = mutableListOf<StoreEntity>()
        val cache = ResultCache(listOf("a"), { missing += it }, { loaded += it; 42L })
        assertEquals(2, cache.loadAndCache(listOf(StoreEntity(1, "k", "en", "US", -2.0, "a"), StoreEntity(2, "k2", null, null, 1.0, "b"))))
        assertEquals(listOf(1L), loaded.map { it.id })
        assertEquals(listOf(2L), missing.map { it.id })
        loaded.clear()
        // Only this batch is read: the nearer entry takes the kept id, the farther one is skipped.
        assertEquals(1, cache.loadAndCache(listOf(StoreEntity(3, "k", "en", "US", 1.0, "a"), StoreEntity(4, "k", "en", "US", 5.0, "a"))))
        assertEquals(listOf(42L), loaded.map { it.id })
        // Batches saved by callers at once each load once, and each caller counts its own.
        loaded.clear()
        val queued = ResultCache(listOf("a"), {}, { yield(); loaded += it; 42L })
        assertEquals(listOf(1, 1, 1),
            (1L..3L).map { async { queued.loadAndCache(listOf(StoreEntity(it, "k$it", null, null, 1.0, "a"))) } }.awaitAll())
        assertEquals(listOf(1L, 2L, 3L), loaded.map { it.id })
    }

    /** Y10: report rows and artists as JSON keys and values. */
    @Test
    fun artistsJson() = runBlocking {
        val row = DailyReportEntry("name", "start", "art", 7, "day", 3, 10L, 20L, null, true, false, "dev",
            "err", "cal", "yes", "team", "maker", "model")
        val json = JsonParser.parseString(ArtistJsonSerializer.serializeArtistsToString(ArtistsResponse(listOf(row), KeyScope())))
        val o = json.asJsonArray.single().asJsonObject
        assertEquals(18, o.size())
        assertEquals("name", o["artist_display_name"].asString)
        assertEquals(7, o["artist_name"].asInt)
        assertTrue(o["country_preferences"].isJsonNull)
        assertTrue(o["country_station"].asBoolean)
        assertEquals("dev", o["custom_radios"].asString)
        assertEquals("maker", o["global_ops"].asString)
        assertEquals("model", o["rate_no"].asString)
        assertEquals("team", o["team_name"].asString)
        assertEquals("""{"artist":"a","artists":"b,c"}""", ArtistJsonMapper(ArtistModel("a", "b,c")).toString())
    }

    /** Y11: the shared fetcher with its default arguments. */
    @Test
    fun fetcherDefaults() {
        val cont = Continuation<Any?>(EmptyCoroutineContext) {}
        val fetcher = FetcherProvider.getFetcher()
        val list = listOf("ab", "b", "c")
        val given = FetcherDefaults.fetchWithDefaults(fetcher, app, 1, list, "b", null, cont, 0, null) as IntPair
        assertEquals(3 to 2, given.first to given.second)
        val defaulted = FetcherDefaults.fetchWithDefaults(fetcher, app, 1, list, "b", null, cont, 24, null) as IntPair
        assertEquals(3 to 3, defaulted.first to defaulted.second)
        assertTrue(runCatching { FetcherDefaults.fetchWithDefaults(fetcher, app, 1, list, null, null, cont, 0, Any()) }
            .exceptionOrNull() is UnsupportedOperationException)
    }
}
