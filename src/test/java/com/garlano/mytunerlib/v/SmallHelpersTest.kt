/*
 * Groups small checks on unrelated helpers: the permission page built from the app's requested
 * permissions and stored through dubDao, the interval flow from FlowFactory, a cipher round trip
 * with SimpleSecretKey, the address-family comparators, and the comma splitter. Only the first
 * test opens the database, and the After method closes and clears the static instance so later
 * tests start fresh.
 */
package com.garlano.mytunerlib.v

import com.garlano.ituner.App
import com.garlano.mytunerlib.TunesDatabase
import com.garlano.mytunerlib.data.CommaSplitter
import com.garlano.mytunerlib.data.Inet4FirstComparator
import com.garlano.mytunerlib.data.Inet6FirstComparator
import com.garlano.mytunerlib.data.model.entity.config.extra.ExtraConfig
import com.garlano.mytunerlib.u.DubEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import javax.crypto.Cipher

@RunWith(RobolectricTestRunner::class)
class SmallHelpersTest {

    @After
    fun closeDatabase() {
        TunesDatabase.instance?.close()
        TunesDatabase.instance = null
    }

    @Test
    fun pageReportsEachPermissionStateAndStoresAsDubRow() {
        val app = App.instance
        val fine = "android.permission.ACCESS_FINE_LOCATION"
        val coarse = "android.permission.ACCESS_COARSE_LOCATION"
        // The package's requested permissions are replaced so the page sees exactly fine and
        // coarse as requested.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .requestedPermissions = arrayOf(fine, coarse)
        shadowOf(app).grantPermissions(fine)
        shadowOf(app).denyPermissions(coarse)

        val page = PermissionPageBuilder(app).build()

        val states = page.airplay.associate { it.name to it.state }
        // The page lists every key of PermissionMapProvider's map, not only the permissions the
        // app requested.
        assertEquals(PermissionMapProvider.invoke().keys, states.keys)
        // Granted fine gives 1, requested but denied coarse gives 0, and POST_NOTIFICATIONS,
        // absent from the requested list, gives 2.
        assertEquals(1, states[fine])
        assertEquals(0, states[coarse])
        assertEquals(2, states["android.permission.POST_NOTIFICATIONS"])
        // Each entry's id is the value the provider map holds for its name.
        page.airplay.forEach { assertEquals(PermissionMapProvider.invoke()[it.name], it.id) }

        val dao = TunesDatabase.getInstance(app).dubDao
        // Insert and read run on the IO dispatcher; the newest row must carry the fixed origin and
        // the same name-to-state pairs as the page.
        val stored = runBlocking(Dispatchers.IO) { dao.insert(page); dao.getLatest(1).single() as DubEntity }
        assertEquals("saw_preferences_page", stored.filterSelectedOrigin)
        assertEquals(states, stored.airplay.associate { it.name to it.state })
    }

    @Test
    fun flowEmitsTheBlockAtItsInterval() {
        var calls = 0
        val times = mutableListOf<Long>()
        val block: suspend () -> Int = { times.add(System.nanoTime()); ++calls }
        @Suppress("UNCHECKED_CAST")
        val flow = FlowFactory.create(100, block as Function1<Any?, Any?>) as Flow<Int>

        assertEquals(listOf(1, 2, 3), runBlocking { flow.take(3).toList() })
        // Each gap between consecutive calls, converted from nanoseconds to milliseconds, must be
        // at least the 100 ms passed to create.
        times.zipWithNext { a, b -> assertTrue((b - a) / 1_000_000 >= 100) }
    }

    @Test
    fun cipherRoundTripsThroughSimpleSecretKey() {
        val key = SimpleSecretKey("AES", "RAW", ByteArray(16) { it.toByte() })
        val sealed = CryptoUtils.transform(Cipher.ENCRYPT_MODE, key, "secret".toByteArray(), "AES")
        // With plain "AES" the provider uses a padded block mode, so the 6 bytes of "secret"
        // become one 16-byte block.
        assertEquals(16, sealed.size)
        assertEquals("secret", String(CryptoUtils.transform(Cipher.DECRYPT_MODE, key, sealed, "AES")))
    }

    @Test
    fun addressComparatorsPutTheirFamilyFirst() {
        val v4 = InetAddress.getByName("127.0.0.1")
        val v6 = InetAddress.getByName("::1")
        // Each comparator moves its own family ahead whatever order the input had.
        assertEquals(listOf(v4, v6), listOf(v6, v4).sortedWith(Inet4FirstComparator()))
        assertEquals(listOf(v6, v4), listOf(v4, v6).sortedWith(Inet6FirstComparator()))
    }

    @Test
    fun commaListIsTrimmedWithoutBlanks() {
        // Blank entries between commas are dropped and the rest are trimmed, while the inner space
        // of "b c" stays.
        assertEquals(listOf("a", "b c", "d"), CommaSplitter.parseCommaList(ExtraConfig(" a, ,b c ,,d,  ")))
    }
}
