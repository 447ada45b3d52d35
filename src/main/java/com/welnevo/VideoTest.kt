package com.welnevo

import android.net.TrafficStats
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.os.SystemClock
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.upstream.BandwidthMeter
import java.io.IOException
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One measured video playback. The job configures it, then finish() hands the result to the listener
 * (once), or stop() ends it without a result. Timeouts and the player run on handlerThread.
 */
abstract class VideoTest(
    val bandwidthTracker: BandwidthTracker,
    val connectivityChecker: ConnectivityChecker,
    val libraryChecker: LibraryChecker,
    val threadFactory: ThreadFactory
) {
    interface OnPlayerCreatedListener {
        fun onPlayerCreated(player: ExoPlayer)
    }

    companion object {
        /** Whether adaptive/live streams of the platform go through the remote resolver (YouTube parsers 4 and 5 resolve locally). */
        fun isRemotelyResolved(platform: VideoPlatform, parserVersion: Int): Boolean = when (platform) {
            VideoPlatform.FACEBOOK, VideoPlatform.TWITCH -> true
            VideoPlatform.YOUTUBE -> parserVersion != 4 && parserVersion != 5
            else -> false
        }
    }

    /** Playback position (ms) at which the test has played long enough. */
    var initialWatermark = 0L
    lateinit var testConfig: VideoTestConfig
    var expectedLayouts = IntArray(0)
    lateinit var screenConfig: ScreenConfig
    var videoPlatformMatch = VideoPlatform.UNKNOWN
    var logTag = "VideoTest"
    @Volatile
    var listener: VideoTestListener? = null
    val stopped = AtomicBoolean(false)
    private val finished = AtomicBoolean(false)
    var resourceUrl = ""
    var testStartTime = 0L
    var progressThread: Thread? = null
    var initialisationStartTime = 0L
    var globalTimeout = 0L
    var initialisationTimeout = 0L
    var bufferingTimeout = 0L
    var videoInfoRequestTimeout = 0L
    val handlerThread = HandlerThread("VIDEO-TEST-THREAD").apply { start() }
    val eventHandler = Handler(handlerThread.looper)
    var connectivityMonitor: ConnectivityMonitor? = null
    abstract val bandwidthMeter: BandwidthMeter
    var trafficStatsMonitor: TrafficStatsMonitor? = null

    val result = VideoTestResult()
    /** The named event records of this test, in order. */
    val events: MutableList<PlayerEvent> = CopyOnWriteArrayList()
    @Volatile
    var ready = false
    @Volatile
    var buffering = false

    /** Reports the playback position every second until the test ends. */
    val progressRunnable = Runnable {
        try {
            while (!finished.get()) {
                Thread.sleep(1000)
                eventHandler.post { updateProgress() }
            }
        } catch (e: InterruptedException) {
            // the test ended
        }
    }

    /** Builds the player; runs on handlerThread. */
    abstract fun initialise()

    abstract fun startPlayback(resource: VideoResource)

    /** The player's position, or null without a player; called on handlerThread. */
    protected abstract fun currentPosition(): Long?

    protected abstract fun releasePlayer()

    private fun updateProgress() {
        val position = currentPosition() ?: return
        result.progress = position
        listener?.onVideoCurrentPositionUpdate(position)
        if (initialWatermark > 0 && position >= initialWatermark) finish()
    }

    fun getMediaSourceType(resource: VideoResource): MediaSourceType? {
        if (!resource.hasUrl()) return null
        val path = Uri.parse(resource.url).path.orEmpty()
        return when {
            path.endsWith(".mpd") -> MediaSourceType.DASH
            path.endsWith(".m3u8") -> MediaSourceType.HLS
            else -> MediaSourceType.PROGRESSIVE
        }
    }

    fun reportError(error: String) {
        result.errorMessage = error
        listener?.onVideoError(error)
    }

    fun logEvent(name: String, fields: List<PlayerEvent.Field>?) {
        val event = PlayerEvent(name, fields ?: emptyList())
        events.add(event)
        listener?.onCustomEvent(CustomEvent(event))
    }

    fun onInitialisationStarted() {
        listener?.onVideoGettingInformation()
    }

    fun scheduleTimeout(name: String, timeoutMs: Int) {
        eventHandler.postDelayed({ onTimeout(name) }, timeoutMs.toLong())
    }

    /** Ends the test with the timeout's name as its error if the phase it guards is still open. */
    private fun onTimeout(name: String) {
        val open = when (name) {
            "GLOBAL_TIMEOUT" -> true
            "INITIALISATION_TIMEOUT" -> !ready
            "BUFFERING_TIMEOUT" -> buffering
            "VIDEO_INFO_REQUEST_TIMEOUT" -> resourceUrl.isEmpty()
            else -> false
        }
        if (open && !finished.get()) {
            logEvent(name, null)
            reportError(name)
            finish()
        }
    }

    /** Ends the test and hands its result to the listener; only the first call does anything. */
    fun finish() {
        if (finished.getAndSet(true)) return
        release()
        result.mediaPlayerTag = logTag
        result.cdnProvider = videoPlatformMatch.getIdentifier()
        result.ignoreDeviceScreenResolution = screenConfig.ignoreDeviceScreenResolution
        listener?.onVideoFinished(result)
    }

    /** Ends a running test without a result. */
    fun stop() {
        stopped.set(true)
        if (finished.getAndSet(true)) return
        listener?.onIntentionalInterrupt()
        release()
    }

    private fun release() {
        progressThread?.interrupt()
        trafficStatsMonitor?.thread?.interrupt()
        connectivityMonitor?.stop()
        eventHandler.post {
            releasePlayer()
            handlerThread.quitSafely()
        }
    }
}

/** The prepared test with what its resource is resolved from. */
class VideoTestSetup(
    val videoTest: VideoTest,
    val platform: VideoPlatform,
    val url: String,
    val urlFormat: String?,
    val resourceGetter: ResourceGetter?,
    val testDurationMillis: Long,
    val remoteResourceGetter: RemoteResourceGetter?
)

interface VideoTestListener {
    fun onVideoFinished(videoResult: VideoTestResult)
    fun onVideoStopBuffering()
    fun onPlayerPreparing()
    fun onVideoGettingInformation()
    fun onVideoStartBuffering()
    fun onVideoError(videoError: String)
    fun onVideoStarted()
    fun onPlayerReady()
    fun onIntentionalInterrupt()
    fun onCustomEvent(wrapperCustomEvent: CustomEvent)
    fun onVideoCurrentPositionUpdate(position: Long)
}

/** A player event handed to the test's listener. */
data class CustomEvent(val event: PlayerEvent)

/** What a test measured; times in ms, sizes in bytes. */
class VideoTestResult {
    var bytesUsed = 0L
    var connectionTime = 0L
    var latency = 0L
    var failedUrl: String? = null
    var videoDuration = 0L
    var progress = 0L
    var addedTime = 0L
    var bufferingTime = 0L
    var timeToReadyState = 0L
    var bytesLoaded = 0L
    var failCount = 0
    var fast = false
    var cr = 0.0
    var bufferingTimeAfterStarted = 0L
    var dnsLookUpTime = 0L
    var dnsIp: String? = null
    var dnsHostName: String? = null
    var dnsError: String? = null
    var dnsRequestTime = 0L
    var downloadTime = 0L
    var errorMessage: String? = null
    var cdnProvider: String? = null
    var layoutX = 0
    var layoutY = 0
    var ignoreDeviceScreenResolution = false
    var videoContainer: String? = null
    var mediaPlayerTag: String? = null
    var frameRate = 0f
    var droppedFrames = 0
    var byteSubtractedForBuffering = 0L
    var headerStats: HeaderStats? = null
}

/** Facts taken from the media server's response headers. */
class HeaderStats(
    val headersLatencies: Double,
    val dataVia: Int,
    val domCacheStatus: Double,
    val initColo: String?,
    val initCacheHit: Boolean,
    val initCacheStatus: String?
)

/** The job's copy of a test result. */
class VideoResult {
    var bytesUsed = 0L
    var connectionTime = 0L
    var latency = 0L
    var failedUrl: String? = null
    var videoDuration = 0L
    var progress = 0L
    var addedTime = 0L
    var bufferingTime = 0L
    var timeToReadyState = 0L
    var bytesLoaded = 0L
    var failCount = 0
    var fast = false
    var cr = 0.0
    var bufferingTimeAfterStarted = 0L
    var dnsLookUpTime = 0L
    var dnsIp: String? = null
    var dnsHostName: String? = null
    var dnsError: String? = null
    var dnsRequestTime = 0L
    var downloadTime = 0L
    var errorMessage: String? = null
    var cdnProvider: String? = null
    var layoutX = 0
    var layoutY = 0
    var ignoreDeviceScreenResolution = false
    var videoContainer: String? = null
    var headersLatencies = 0.0
    var dataVia = 0
    var domCacheStatus = 0.0
    var initColo: String? = null
    var initCacheHit = false
    var initCacheStatus: String? = null
    var mediaPlayerTag: String? = null
    var frameRate = 0f
    var droppedFrames = 0
    var byteSubtractedForBuffering = 0L
}

/** Looks up the stream's host on its own thread. */
class IpHostDetector {
    fun detect(url: String, callback: IpHostCallback) {
        Thread {
            val host = Uri.parse(url).host
            val requestTime = System.currentTimeMillis()
            val start = SystemClock.elapsedRealtime()
            try {
                val address = InetAddress.getByName(host)
                callback.onDetected(address.hostAddress, host, SystemClock.elapsedRealtime() - start, requestTime)
            } catch (e: IOException) {
                callback.onError(e.toString())
            }
        }.start()
    }
}

/** Writes the DNS facts into the test's result. */
class IpHostCallback(private val videoTest: VideoTest) {
    fun onDetected(ip: String?, hostName: String?, lookUpTime: Long, requestTime: Long) {
        videoTest.result.apply {
            dnsIp = ip
            dnsHostName = hostName
            dnsLookUpTime = lookUpTime
            dnsRequestTime = requestTime
        }
    }

    fun onError(error: String) {
        videoTest.result.dnsError = error
    }
}

/** Notes the start of the global timeout in the event log. */
class GlobalTimeoutTask(private val videoTest: VideoTest) : Runnable {
    override fun run() {
        videoTest.logEvent("START_GLOBAL_TIMEOUT", listOf(PlayerEvent.Field("TIMEOUT_MS", videoTest.globalTimeout)))
    }
}

class InitialisationTask(private val videoTest: VideoTest) : Runnable {
    override fun run() = videoTest.initialise()
}

class ConnectivityChangeListener(private val videoTest: VideoTest, private val eventHandler: Handler) {
    fun onConnectivityChanged(connected: Boolean) {
        eventHandler.post { videoTest.logEvent("CONNECTIVITY_CHANGED", listOf(PlayerEvent.Field("CONNECTED", connected))) }
    }
}

/** Checks connectivity every second and tells the listener when it changes. */
class ConnectivityMonitor(
    private val connectivityChecker: ConnectivityChecker,
    private val listener: ConnectivityChangeListener,
    private val threadFactory: ThreadFactory
) {
    private var thread: Thread? = null

    fun start() {
        thread = threadFactory.newThread {
            var connected = connectivityChecker.isConnected()
            try {
                while (true) {
                    Thread.sleep(1000)
                    val now = connectivityChecker.isConnected()
                    if (now != connected) {
                        connected = now
                        listener.onConnectivityChanged(now)
                    }
                }
            } catch (e: InterruptedException) {
                // the test ended
            }
        }.apply { start() }
    }

    fun stop() {
        thread?.interrupt()
    }
}

class TrafficStatsReader {
    fun receivedBytes(): Long = TrafficStats.getUidRxBytes(Process.myUid())
}

class TrafficStatsListener(private val videoTest: VideoTest) {
    fun onBytesUsed(bytes: Long) {
        videoTest.result.bytesUsed = bytes
    }
}

class TrafficStatsMonitor(
    val reader: TrafficStatsReader,
    val listener: TrafficStatsListener,
    threadFactory: ThreadFactory
) {
    var thread: Thread? = null
}

/** Every second, tells the listener how many bytes the app received since the task began. */
class TrafficStatsTask(private val monitor: TrafficStatsMonitor) : Runnable {
    override fun run() {
        val start = monitor.reader.receivedBytes()
        try {
            while (true) {
                Thread.sleep(1000)
                monitor.listener.onBytesUsed(monitor.reader.receivedBytes() - start)
            }
        } catch (e: InterruptedException) {
            // the test ended
        }
    }
}
