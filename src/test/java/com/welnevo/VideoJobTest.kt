package com.welnevo

import android.content.Context
import android.net.ConnectivityManager
import com.garlano.mytunercustomplayer.exoplayer.ExoMediaPlayerTest
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.upstream.DataSpec
import com.welnevo.sdk.common.measurements.videotest.ExoPlayerAnalyticsListener
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class VideoJobTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The listener adds from the job's worker thread while the test thread reads, so a concurrent
     * list is used.
     */
    private val reports = CopyOnWriteArrayList<Any>()
    private var server: ServerSocket? = null

    @After
    fun closeServer() {
        server?.close()
    }

    /** A 1 s 8 kHz WAV of silence. */
    private fun wav(): ByteArray = ExoMediaPlayerTest.wav(8000, 16000)

    /** Serves pages by path on 127.0.0.1 and returns its base URL; a request for any other path waits. */
    private fun serve(pages: Map<String, ByteArray>): String {
        // Port 0 lets the system choose a free port; keeping the socket in server lets the After
        // method close it, which makes accept throw and ends the loop.
        val socket = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1")).also { server = it }
        Thread {
            while (!socket.isClosed) {
                // accept throws once the socket is closed, which ends the accept loop.
                val client = try { socket.accept() } catch (e: IOException) { break }
                Thread {
                    client.use {
                        val input = it.getInputStream().bufferedReader()
                        // The request line has the form "METHOD path VERSION", so its second token
                        // is the path looked up in pages.
                        val body = pages[input.readLine().split(" ")[1]]
                        // Skips header lines up to the blank line that ends them.
                        while (input.readLine()?.isNotEmpty() == true) { /* request headers */ }
                        if (body == null) {
                            // For an unknown path nothing is sent and this read blocks, so the
                            // request hangs until the client gives up or the connection closes;
                            // stopEndsARunningTest depends on that.
                            input.read()
                        } else {
                            // An exact Content-Length with Connection: close lets the client read
                            // the whole body and finish.
                            it.getOutputStream().write(
                                "HTTP/1.1 200 OK\r\nContent-Length: ${body.size}\r\nConnection: close\r\n\r\n".toByteArray() + body
                            )
                        }
                    }
                }.apply { isDaemon = true }.start()
            }
        }.apply { isDaemon = true }.start()
        return "http://127.0.0.1:${socket.localPort}"
    }

    private fun screenConfig() = ScreenConfig(
        2500, 50000, 1000, 0.7f, 10000, 1_000_000L, Int.MAX_VALUE, 25000, 25000, 2000, 0,
        C.TIME_UNSET, C.TIME_UNSET, C.TIME_UNSET, 1000L, 1000L, 500L, 0L, true, 0.75f, 1.03f
    )

    private fun job(url: String, platform: String = "local", urlFormat: String? = null): VideoJob {
        val checker = ConnectivityChecker(context)
        val item = VideoConfigItem(100, platform, url, "PROGRESSIVE", "medium", -1)
        val settings = VideoTestSdkItem(
            listOf(item), screenConfig(), urlFormat = urlFormat, testDurationMillis = 10000, globalTimeoutMillis = 20000,
            initialisationTimeoutMillis = 15000, bufferingTimeoutMillis = 15000, seekingTimeoutMillis = 15000,
            videoInfoRequestTimeoutMillis = 15000
        )
        val dependencies = VideoJobDependencies(
            context, BandwidthTrackerFactory(), TrackerSettings(), checker, ExoPlayerProvider(), { Thread(it) },
            PlayerEventLogger(), VideoResourceGetterFactory(checker, HttpRequester(), ResponseParser())
        )
        val libraryChecker = LibraryChecker()
        return VideoJob(
            dependencies, VideoResultMapper(), Clock(), EventRecorder(),
            JobParams(3L, "video-task", TaskConfig(TestSettings(settings)), true),
            ConnectionHelper(), MediaProvider(), libraryChecker, Loader(), SessionStats(), DeviceConfig(),
            RemoteTestConfig(), null, AdaptiveConfig(), FeatureChecker(libraryChecker), PlayerNameProvider()
        ).apply {
            listener = object : JobListener {
                override fun onProgress(jobType: String, progress: TaskResults.Progress) {}
                // Errors are recorded as "reason:interfaceName" so a test can check the reason and
                // the job's interface together.
                override fun onError(jobType: String, reason: String) { reports.add("$reason:$interfaceName") }
                override fun onResult(jobType: String, result: TaskResults) { reports.add(result) }
            }
        }
    }

    /** Runs start() on a worker thread while the main looper (and with it the clock) moves on. */
    private fun start(job: VideoJob, until: () -> Boolean = { false }): Thread {
        // Task id 7, interface "wlan0" and subscription "sub-1" are the values the tests later
        // find in the reports.
        val worker = Thread { job.start(7L, "wlan0", "sub-1", false) }.apply { start() }
        val end = System.currentTimeMillis() + 30000
        // Loops until the job finishes, until() holds, or 30 s pass; each turn moves the main
        // looper on by 10 ms so player messages and timeouts progress, then sleeps briefly so
        // other threads can run.
        while (worker.isAlive && !until() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
        return worker
    }

    @Test
    fun playsTheStreamAndReportsItsTimesAndBytes() {
        val wav = wav()
        val job = job(serve(mapOf("/a.wav" to wav)) + "/a.wav")
        val worker = start(job)

        // The worker has ended, so start returned because the job finished and not because of the
        // 30 s limit.
        assertFalse(worker.isAlive)
        val result = reports.single() as TaskResults.Video
        assertEquals(7L, result.taskId)
        assertEquals("sub-1", result.subscriptionId)
        assertNull(result.errorMessage)
        assertEquals(wav.size.toLong(), result.bytesLoaded)
        // The WAV holds 1 s of audio, reported as 1000 ms, and the bytes loaded equal the whole
        // file.
        assertEquals(1000L, result.videoDuration)
        assertTrue(result.timeToReadyState > 0)
        assertEquals("EXO-PLAYER-API", result.mediaPlayerTag)
        assertEquals(4, job.state)
    }

    @Test
    fun aYoutubeVideoPlaysTheStreamOfItsQualityFromItsPage() {
        val pages = ConcurrentHashMap<String, ByteArray>()
        val base = serve(pages)
        pages["/a.wav"] = wav()
        // The item asks for medium quality, so the medium entry's URL on the local server must be
        // chosen over the small one; \/ is JSON's escaped slash.
        pages["/watch?v=abc"] = """{"formats":[{"quality":"small","url":"http://127.0.0.1:1/b.wav"},
            {"quality":"medium","url":"$base\/a.wav"}]}""".toByteArray()
        // The url "abc" is a video id placed into urlFormat's %s, which yields the /watch?v=abc
        // page on the server.
        start(job("abc", "YouTube", "$base/watch?v=%s"))

        val result = reports.single() as TaskResults.Video
        assertNull(result.errorMessage)
        assertEquals(pages["/a.wav"]!!.size.toLong(), result.bytesLoaded)
        assertEquals("YOUTUBE", result.cdnProvider)
    }

    @Test
    fun anEmptyUrlOrNoConnectionEndsWithItsError() {
        // An empty URL fails on its own; removing the active network afterwards makes the second
        // job, whose URL is valid, report NO_CONNECTION.
        start(job(""))
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivityManager).setActiveNetworkInfo(null)
        start(job(serve(mapOf("/a.wav" to wav())) + "/a.wav"))

        assertEquals(listOf("EMPTY_URL", "NO_CONNECTION"), reports.map { (it as TaskResults.Video).errorMessage })
    }

    @Test
    fun stopEndsARunningTest() {
        val job = job(serve(emptyMap()) + "/a.wav")
        // The server never answers /a.wav, so once LOAD_STARTED is recorded the job is stuck
        // loading and only stop can end it.
        val worker = start(job) { job.playerHolder?.videoTest?.events?.any { it.name == "LOAD_STARTED" } == true }
        job.stop(0L, "test")
        val interfaceName = job.interfaceName
        worker.join(5000)

        assertFalse(worker.isAlive)
        // Stopping produces a single error with reason "unknown", joined to the interface name by
        // the listener, and no result.
        assertEquals(listOf<Any>("unknown:wlan0"), reports)
        assertEquals("wlan0", interfaceName)
    }

    @Test
    fun analyticsCallbacksBecomeNamedEventRecords() {
        val test = ExoPlayerVideoTest(
            context, BandwidthTracker(), ConnectivityChecker(context), ConnectionHelper(), MediaProvider(),
            LibraryChecker(), Loader(), SessionStats(), DeviceConfig(), Clock(), ExoPlayerProvider(), { Thread(it) },
            PlayerEventLogger()
        )
        test.screenConfig = screenConfig()
        val analytics = ExoPlayerAnalyticsListener(test)
        // The current playback position of 40 ms is the value expected back as POSITION_MS.
        val time = AnalyticsListener.EventTime(5L, Timeline.EMPTY, 0, null, 0L, Timeline.EMPTY, 0, null, 40L, 100L)
        // The load reports 512 bytes, the value expected in BYTES_LOADED and in the result.
        val load = LoadEventInfo(1L, DataSpec(android.net.Uri.parse("http://127.0.0.1/a.wav")), android.net.Uri.parse("http://127.0.0.1/a.wav"), emptyMap(), 5L, 30L, 512L)
        val data = MediaLoadData(C.DATA_TYPE_MEDIA, C.TRACK_TYPE_AUDIO, null, C.SELECTION_REASON_UNKNOWN, null, 0L, 1000L)

        analytics.onLoadCompleted(time, load, data)
        // State 3 is ExoPlayer's STATE_READY, after which the test counts as ready.
        analytics.onPlaybackStateChanged(time, 3)
        analytics.onRenderedFirstFrame(time, Any(), 40L)
        // The error adds no event to the list; it sets the result's error message to the name of
        // its error code.
        analytics.onPlayerError(time, PlaybackException("", null, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED))

        assertEquals(
            listOf("LOAD_COMPLETED", "PLAYBACK_STATE_CHANGED", "RENDERED_FIRST_FRAME"),
            test.events.map { it.name }
        )
        val loaded = test.events[0].fields.associate { it.key to it.value }
        assertEquals(512L, loaded["BYTES_LOADED"])
        assertEquals("http://127.0.0.1/a.wav", loaded["URI"])
        assertEquals(40L, loaded["POSITION_MS"])
        assertEquals(PlayerEvent.Field("STATE", 3), test.events[1].fields[0])
        assertEquals(512L, test.result.bytesLoaded)
        assertTrue(test.ready)
        assertEquals("ERROR_CODE_IO_NETWORK_CONNECTION_FAILED", test.result.errorMessage)
    }
}
