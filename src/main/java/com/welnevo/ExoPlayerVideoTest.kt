/*
 * Runs the video test on an ExoPlayer 2 player and turns the player's analytics callbacks into
 * measurements. initialise builds the player on handlerThread's looper and registers an
 * ExoPlayerAnalyticsListener that is given this test as its PlayerEventSink. startPlayback must
 * come after initialise, because with no player its posted block does nothing. Each named event
 * goes through recordEvent, which first appends it to the shared event log and then updates the
 * shared result; playback-state changes go on to onPlaybackState. Reaching the ended state or a
 * player error calls finish, which hands the result on.
 */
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
data class PlayerEvent(val name: String, val fields: List<Field>) {
    /** One named field of an event. */
    data class Field(val key: String, val value: Any?)
}

/** The video test as the sink of player analytics events. */
interface PlayerEventSink {
    /** Records a named event. */
    fun recordEvent(name: String, fields: List<PlayerEvent.Field>)
    /**
     * Turns a format into event fields; the implementation below returns an empty list for a null
     * format.
     */
    fun formatFields(format: Format?): List<PlayerEvent.Field>
    fun eventTimeFields(eventTime: EventTime): List<PlayerEvent.Field>
    /**
     * Fields for a load event; recordEvent reads URI, BYTES_LOADED and LOAD_DURATION_MS from such
     * lists.
     */
    fun loadFields(loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, eventTime: EventTime): List<PlayerEvent.Field>
    /**
     * Called when playback starts or stops; the implementation reacts only to the first start.
     */
    fun onPlayingChanged(isPlaying: Boolean, eventTime: EventTime)
    /**
     * Takes the player's numeric error code; the implementation reports its name and ends the
     * test.
     */
    fun onPlayerError(errorCode: Int, eventTime: EventTime)
    fun onVideoSizeChanged(width: Int, height: Int)
}

/** Starts the field list of an event. */
object EventFields {
    /**
     * Returns a fresh, empty, mutable list for one event's fields.
     */
    @JvmStatic
    fun newList(owner: PlayerEventSink): ArrayList<PlayerEvent.Field> = ArrayList()
}

/** The SDK log at debug level. */
object DebugLog {
    /**
     * Forwards to Logger.debug, which writes through Log.d.
     */
    @JvmStatic
    fun log(tag: String, message: String) = Logger.debug(tag, message)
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
) : VideoTest(bandwidthTracker, connectivityChecker, libraryChecker, threadFactory), PlayerEventSink {
    /**
     * Told about the player that initialise builds, after the analytics listener is attached.
     */
    var playerCreatedListener: OnPlayerCreatedListener? = null
    /**
     * Passed to the player provider when initialise builds the player.
     */
    override val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
    /**
     * Null until initialise runs, and null again after releasePlayer.
     */
    private var player: ExoPlayer? = null
    /**
     * Uptime of the latest STATE_BUFFERING; STATE_READY reads it to close that buffering interval.
     */
    private var bufferingStart = 0L
    /**
     * Zero means no LOAD_STARTED has arrived yet, so latency is taken only from the first load.
     */
    private var firstLoadStart = 0L
    /**
     * Keeps onVideoStarted to one call per test.
     */
    private var started = false

    override fun initialise() {
        // Built on handlerThread's looper, so player calls belong on that thread; startPlayback
        // and the release in VideoTest post their work there.
        val player = exoPlayerProvider.create(context, handlerThread.looper, bandwidthMeter, screenConfig)
        this.player = player
        player.addAnalyticsListener(ExoPlayerAnalyticsListener(this))
        playerCreatedListener?.onPlayerCreated(player)
    }

    override fun startPlayback(resource: VideoResource) {
        // Posted so the player is used on its own thread; if initialise has not run, player is
        // null and nothing happens.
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

    /**
     * First field with the key; null when the key is absent or its value is null.
     */
    private fun List<PlayerEvent.Field>.value(key: String): Any? = firstOrNull { it.key == key }?.value

    /**
     * Every event is logged before any measurement, so names not handled below still reach the
     * event log and the listener. As a worked case, with initialisationStartTime 1000,
     * LOAD_STARTED at 1300 gives latency 300 and a format change at 1750 gives connectionTime 450.
     */
    override fun recordEvent(name: String, fields: List<PlayerEvent.Field>) {
        logEvent(name, fields)
        val now = SystemClock.uptimeMillis()
        when (name) {
            // latency: until the player asks for data; connection time: from then until the first media format
            "LOAD_STARTED" -> if (firstLoadStart == 0L) {
                firstLoadStart = now
                result.latency = now - initialisationStartTime
            }
            "DOWNSTREAM_FORMAT_CHANGED" -> {
                // Set only while still zero, so later format switches leave it unchanged.
                if (result.connectionTime == 0L) result.connectionTime = now - firstLoadStart
                // A missing or null container keeps the earlier value.
                result.videoContainer = fields.value("CONTAINER_MIME_TYPE") as String? ?: result.videoContainer
            }
            "LOAD_COMPLETED" -> {
                // Summed over all completed loads: loads of 500000 and 300000 bytes give 800000.
                result.bytesLoaded += fields.value("BYTES_LOADED") as Long
                result.downloadTime += fields.value("LOAD_DURATION_MS") as Long
            }
            "LOAD_ERROR" -> {
                // Counts every failed load; failedUrl keeps the URI of the latest one.
                result.failCount++
                result.failedUrl = fields.value("URI") as String?
            }
            "DROPPED_VIDEO_FRAMES" -> result.droppedFrames += fields.value("DROPPED_FRAMES") as Int
            "VIDEO_INPUT_FORMAT_CHANGED" -> result.frameRate = fields.value("FRAME_RATE") as Float
            "PLAYBACK_STATE_CHANGED" -> onPlaybackState(fields.value("STATE") as Int, now)
        }
    }

    /**
     * Turns player states into buffering and readiness times, using the shared buffering and ready
     * flags.
     */
    private fun onPlaybackState(state: Int, now: Long) {
        when (state) {
            // A second STATE_BUFFERING before READY resets bufferingStart, which restarts the
            // interval.
            Player.STATE_BUFFERING -> {
                buffering = true
                bufferingStart = now
                listener?.onVideoStartBuffering()
            }
            Player.STATE_READY -> {
                // Closes an open buffering interval: buffering from 2000 to 2600 adds 600 to
                // bufferingTime.
                if (buffering) {
                    buffering = false
                    result.bufferingTime += now - bufferingStart
                    // ready is still false at the first READY because it is set only below, so the
                    // initial buffering counts only toward bufferingTime.
                    if (ready) result.bufferingTimeAfterStarted += now - bufferingStart
                    listener?.onVideoStopBuffering()
                }
                // Only the first ready state records timeToReadyState and the duration; the
                // duration is 0 without a player.
                if (!ready) {
                    ready = true
                    result.timeToReadyState = now - initialisationStartTime
                    result.videoDuration = player?.duration ?: 0L
                    listener?.onPlayerReady()
                }
            }
            Player.STATE_ENDED -> {
                // Keeps the last known progress if the player is gone; finish acts only on its
                // first call.
                result.progress = player?.currentPosition ?: result.progress
                finish()
            }
        }
    }

    /**
     * These keys match the ones recordEvent reads, such as CONTAINER_MIME_TYPE and FRAME_RATE.
     */
    override fun formatFields(format: Format?): List<PlayerEvent.Field> = if (format == null) emptyList() else listOf(
        PlayerEvent.Field("SAMPLE_MIME_TYPE", format.sampleMimeType),
        PlayerEvent.Field("CONTAINER_MIME_TYPE", format.containerMimeType),
        PlayerEvent.Field("BITRATE", format.bitrate),
        PlayerEvent.Field("WIDTH", format.width),
        PlayerEvent.Field("HEIGHT", format.height),
        PlayerEvent.Field("FRAME_RATE", format.frameRate)
    )

    override fun eventTimeFields(eventTime: EventTime): List<PlayerEvent.Field> = listOf(
        PlayerEvent.Field("REALTIME_MS", eventTime.realtimeMs),
        PlayerEvent.Field("POSITION_MS", eventTime.currentPlaybackPositionMs),
        PlayerEvent.Field("BUFFERED_MS", eventTime.totalBufferedDurationMs)
    )

    /**
     * The five load fields come first and the three event-time fields are appended, so each list
     * holds eight entries.
     */
    override fun loadFields(loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, eventTime: EventTime): List<PlayerEvent.Field> = listOf(
        PlayerEvent.Field("URI", loadEventInfo.uri.toString()),
        PlayerEvent.Field("BYTES_LOADED", loadEventInfo.bytesLoaded),
        PlayerEvent.Field("LOAD_DURATION_MS", loadEventInfo.loadDurationMs),
        PlayerEvent.Field("DATA_TYPE", mediaLoadData.dataType),
        PlayerEvent.Field("TRACK_TYPE", mediaLoadData.trackType)
    ) + eventTimeFields(eventTime)

    /**
     * Only the first switch to playing notifies the listener; later pauses and resumes are
     * ignored.
     */
    override fun onPlayingChanged(isPlaying: Boolean, eventTime: EventTime) {
        if (isPlaying && !started) {
            started = true
            listener?.onVideoStarted()
        }
    }

    override fun onPlayerError(errorCode: Int, eventTime: EventTime) {
        // The error's name goes into errorMessage before finish hands the result on.
        reportError(PlaybackException.getErrorCodeName(errorCode))
        finish()
    }

    /**
     * Each size change overwrites the previous one, so the result keeps the final size.
     */
    override fun onVideoSizeChanged(width: Int, height: Int) {
        result.layoutX = width
        result.layoutY = height
    }
}
