/*
 * Checks the small codecs. Base64 round-trips with NO_WRAP, and XorCodec undoes itself both with
 * its default key and with a given key. gunzip restores GZIPOutputStream data and throws
 * IOException on data without a gzip header. DashNormalizer turns the en dash into a hyphen but
 * leaves the em dash. BuildVersionChecks reports Android 13 or later under the SDK the test runs
 * on.
 */
package de.pellatec.truth

import android.util.Base64
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPOutputStream

@RunWith(RobolectricTestRunner::class)
class CodecsTest {

    @Test
    fun base64XorGzipDashAndVersionChecks() {
        assertEquals("aGk=", DefaultBase64Codec.INSTANCE.encodeStringToBase64("hi", Base64.NO_WRAP))
        assertArrayEquals("hi".toByteArray(), DefaultBase64Codec.INSTANCE.decodeBase64("aGk=", Base64.NO_WRAP))

        val input = Base64.encodeToString("some payload bytes".toByteArray(), Base64.NO_WRAP)
        val once = XorCodec.decodeWithDefaultKey(input)
        // XOR with the same key twice restores the input, so one pass must change the string and a
        // second pass must undo it.
        assertNotEquals(input, once)
        assertEquals(input, XorCodec.decodeWithDefaultKey(once))
        assertEquals(input, XorCodec.xorWithKey(XorCodec.xorWithKey(input, "k"), "k"))

        val zipped = ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write("abc".toByteArray()) } }
        assertArrayEquals("abc".toByteArray(), GzipDecompressor.gunzip(zipped.toByteArray()))

        assertEquals("a-b\u2014c", DashNormalizer.normalizeDash("a\u2013b\u2014c"))
        // Android 13 is API 33, so this holds only when Robolectric runs at API 33 or higher.
        assertTrue(BuildVersionChecks.isAndroid13OrLater())
    }

    @Test(expected = IOException::class)
    fun gunzipRejectsDataWithoutGzipHeader() {
        GzipDecompressor.gunzip("plain".toByteArray())
    }
}
