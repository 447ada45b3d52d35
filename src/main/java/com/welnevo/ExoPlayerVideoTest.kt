package com.welnevo

import android.content.Context
import android.os.SystemClock
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.welnevo.sdk.common.measurements.videotest.ExoPlayerAnalyticsListener
import java.util.concurrent.ThreadFactory

/** A player event record: its name and named fields. */
data class p5(val name: String, val fields: List<a_2>) {
    /** One named field of an event. */
    data class a_2(val key: String, val value: Any?)
}

/** The video test as the sink of player analytics events. */
interface db {
    /** Records a named event. */
    fun c(name: String, fields: List<p5.a_2>)
    fun e(format: Format?): List<p5.a_2>
    fun f(eventTime: EventTime): List<p5.a_2>
    fun g(loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, eventTime: EventTime): List<p5.a_2>
    fun o(isPlaying: Boolean, eventTime: EventTime)
    fun k(errorCode: Int, eventTime: EventTime)
    fun j(width: Int, height: Int)
}

/** Starts the field list of an event. */
object jf {
    @JvmStatic
    fun a(owner: db): ArrayList<p5.a_2> = ArrayList()
}

/** The SDK log at debug level. */
object O7 {
    @JvmStatic
    fun f(tag: String, message: String) = Logger.debug(tag, message)
}

/** The video test on ExoPlayer 2: plays the resource and measures it from the player's analytics events. */
class ExoPlayerVideoTest(
    val context: Context,
    bandwidthTracker: BandwidthTracker,
    connectivityChecker: ConnectivityChecker,
    connectionHelper: ConnectionHelper,
    mediaProvider: MediaProvider,
    libraryChecker: LibraryChecker,
    loader: Loader,
    sessionStats: SessionStats,
    deviceConfig: DeviceConfig,
    clock: Clock,
    val exoPlayerProvider: ExoPlayerProvider,
    threadFactory: ThreadFactory,
    playerEventLogger: PlayerEventLogger
) : VideoTest(bandwidthTracker, connectivityChecker, libraryChecker, threadFactory), db {
    var playerCreatedListener: OnPlayerCreatedListener? = null
    override val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
    private var player: ExoPlayer? = null
    private var bufferingStart = 0L
    private var firstLoadStart = 0L
    private var started = false

    override fun initialise() {
        val player = exoPlayerProvider.create(context, handlerThread.looper, bandwidthMeter, screenConfig)
        this.player = player
        player.addAnalyticsListener(ExoPlayerAnalyticsListener(this))
        playerCreatedListener?.onPlayerCreated(player)
    }

    override fun startPlayback(resource: VideoResource) {
        eventHandler.post {
            player?.run {
                setMediaItem(exoPlayerProvider.mediaItem(resource.url, screenConfig))
                prepare()
                playWhenReady = true
            }
        }
    }

    override fun currentPosition(): Long? = player?.currentPosition

    override fun releasePlayer() {
        player?.release()
        player = null
    }

    private fun List<p5.a_2>.value(key: String): Any? = firstOrNull { it.key == key }?.value

    override fun c(name: String, fields: List<p5.a_2>) {
        logEvent(name, fields)
        val now = SystemClock.uptimeMillis()
        when (name) {
            // latency: until the player asks for data; connection time: from then until the first media format
            "LOAD_STARTED" -> if (firstLoadStart == 0L) {
                firstLoadStart = now
                result.latency = now - initialisationStartTime
            }
            "DOWNSTREAM_FORMAT_CHANGED" -> {
                if (result.connectionTime == 0L) result.connectionTime = now - firstLoadStart
                result.videoContainer = fields.value("CONTAINER_MIME_TYPE") as String? ?: result.videoContainer
            }
            "LOAD_COMPLETED" -> {
                result.bytesLoaded += fields.value("BYTES_LOADED") as Long
                result.downloadTime += fields.value("LOAD_DURATION_MS") as Long
            }
            "LOAD_ERROR" -> {
                result.failCount++
                result.failedUrl = fields.value("URI") as String?
            }
            "DROPPED_VIDEO_FRAMES" -> result.droppedFrames += fields.value("DROPPED_FRAMES") as Int
            "VIDEO_INPUT_FORMAT_CHANGED" -> result.frameRate = fields.value("FRAME_RATE") as Float
            "PLAYBACK_STATE_CHANGED" -> onPlaybackState(fields.value("STATE") as Int, now)
        }
    }

    private fun onPlaybackState(state: Int, now: Long) {
        when (state) {
            Player.STATE_BUFFERING -> {
                buffering = true
                bufferingStart = now
                listener?.onVideoStartBuffering()
            }
            Player.STATE_READY -> {
                if (buffering) {
                    buffering = false
                    result.bufferingTime += now - bufferingStart
                    if (ready) result.bufferingTimeAfterStarted += now - bufferingStart
                    listener?.onVideoStopBuffering()
                }
                if (!ready) {
                    ready = true
                    result.timeToReadyState = now - initialisationStartTime
                    result.videoDuration = player?.duration ?: 0L
                    listener?.onPlayerReady()
                }
            }
            Player.STATE_ENDED -> {
                result.progress = player?.currentPosition ?: result.progress
                finish()
            }
        }
    }

    override fun e(format: Format?): List<p5.a_2> = if (format == null) emptyList() else listOf(
        p5.a_2("SAMPLE_MIME_TYPE", format.sampleMimeType),
        p5.a_2("CONTAINER_MIME_TYPE", format.containerMimeType),
        p5.a_2("BITRATE", format.bitrate),
        p5.a_2("WIDTH", format.width),
        p5.a_2("HEIGHT", format.height),
        p5.a_2("FRAME_RATE", format.frameRate)
    )

    override fun f(eventTime: EventTime): List<p5.a_2> = listOf(
        p5.a_2("REALTIME_MS", eventTime.realtimeMs),
        p5.a_2("POSITION_MS", eventTime.currentPlaybackPositionMs),
        p5.a_2("BUFFERED_MS", eventTime.totalBufferedDurationMs)
    )

    override fun g(loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, eventTime: EventTime): List<p5.a_2> = listOf(
        p5.a_2("URI", loadEventInfo.uri.toString()),
        p5.a_2("BYTES_LOADED", loadEventInfo.bytesLoaded),
        p5.a_2("LOAD_DURATION_MS", loadEventInfo.loadDurationMs),
        p5.a_2("DATA_TYPE", mediaLoadData.dataType),
        p5.a_2("TRACK_TYPE", mediaLoadData.trackType)
    ) + f(eventTime)

    override fun o(isPlaying: Boolean, eventTime: EventTime) {
        if (isPlaying && !started) {
            started = true
            listener?.onVideoStarted()
        }
    }

    override fun k(errorCode: Int, eventTime: EventTime) {
        reportError(PlaybackException.getErrorCodeName(errorCode))
        finish()
    }

    override fun j(width: Int, height: Int) {
        result.layoutX = width
        result.layoutY = height
    }
}
