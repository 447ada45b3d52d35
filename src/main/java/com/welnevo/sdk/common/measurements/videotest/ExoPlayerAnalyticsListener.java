/*
 * Turns player analytics callbacks into named event records on one PlayerEventSink supplied at
 * construction, and sends the rest to the debug log only. A recording handler writes its log line,
 * then builds a list from EventFields.newList(mVideoTest). It adds its own PlayerEvent.Field
 * entries and the entries from the sink's helpers (formatFields, loadFields, eventTimeFields),
 * then calls recordEvent with a fixed uppercase name. Play state, player errors and video size
 * skip the list and go to their own sink methods. The sink reference is the only shared state, and
 * no handler keeps anything between calls, so records reach the sink in the order the player
 * delivers callbacks.
 */
package com.welnevo.sdk.common.measurements.videotest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnevo.DebugLog;
import com.welnevo.PlayerEventSink;
import com.welnevo.EventFields;
import com.welnevo.PlayerEvent;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Bridges player analytics callbacks to mVideoTest. Most callbacks only log. The rest build a
 * keyed list and pass it, with an event name, to mVideoTest.recordEvent. Every handler logs first, so if
 * building the log line throws (for example, a null eventTime where eventTime.realtimeMs is read), nothing
 * is recorded for that event.
 */
public class ExoPlayerAnalyticsListener implements AnalyticsListener, Serializable {
    /**
     * Tag passed with every DebugLog line written by this listener.
     */
    private static final String TAG = "ExoPlayerAnalyticsListener";
    /**
     * Fixed serial version for Serializable; a stream written under a different value fails to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 387481748713984153L;
    /**
     * Single destination for every record and for list creation through EventFields.newList;
     * assigned only in the constructor and never reassigned in this class.
     */
    private PlayerEventSink mVideoTest;

    public ExoPlayerAnalyticsListener(@NonNull PlayerEventSink videoTest) {
        this.mVideoTest = videoTest;
    }

    @Override
    public void onAudioAttributesChanged(EventTime eventTime, AudioAttributes audioAttributes) {
        // Reads eventTime.realtimeMs, so only the realtime value is logged, not the rest of
        // EventTime.
        DebugLog.log(TAG, "onAudioAttributesChanged() called with: eventTime = [" + eventTime.realtimeMs + "], audioAttributes = [" + audioAttributes + "]");
    }

    @Override
    public void onAudioDecoderInitialized(EventTime eventTime, String decoderName, long initializationDurationMs) {
        // Concatenates eventTime itself, so the log shows EventTime's toString and a null
        // eventTime prints "null" instead of throwing.
        DebugLog.log(TAG, "onAudioDecoderInitialized() called with: eventTime = [" + eventTime + "], decoderName = [" + decoderName + "], initializationDurationMs = [" + initializationDurationMs + "]");
    }

    @Override
    public void onAudioDisabled(EventTime eventTime, DecoderCounters decoderCounters) {
        DebugLog.log(TAG, "onAudioDisabled() called with: eventTime = [" + eventTime + "], counters = [" + decoderCounters + "]");
    }

    @Override
    public void onAudioEnabled(EventTime eventTime, DecoderCounters decoderCounters) {
        DebugLog.log(TAG, "onAudioEnabled() called with: eventTime = [" + eventTime + "], counters = [" + decoderCounters + "]");
    }

    @Override
    public void onAudioInputFormatChanged(EventTime eventTime, Format format) {
        DebugLog.log(TAG, "onAudioInputFormatChanged() called with: eventTime = [" + eventTime + "], format = [" + format + "]");
    }

    @Override
    public void onAudioPositionAdvancing(EventTime eventTime, long playoutStartSystemTimeMs) {
        DebugLog.log(TAG, "onAudioPositionAdvancing() called with: eventTime = [" + eventTime + "], playoutStartSystemTimeMs = [" + playoutStartSystemTimeMs + "]");
    }

    public void onAudioSessionId(EventTime eventTime, int audioSessionId) {
        DebugLog.log(TAG, "onAudioSessionId() called with: eventTime = [" + eventTime.realtimeMs + "], audioSessionId = [" + audioSessionId + "]");
    }

    @Override
    public void onAudioUnderrun(EventTime eventTime,
                                int bufferSize,
                                long bufferSizeMs,
                                long elapsedSinceLastFeedMs) {
        // The underrun figures appear only in the log; no record is built.
        DebugLog.log(TAG, "onAudioUnderrun() called with: eventTime = [" + eventTime.realtimeMs + "], bufferSize = [" + bufferSize + "], bufferSizeMs = [" + bufferSizeMs + "], elapsedSinceLastFeedMs = [" + elapsedSinceLastFeedMs + "]");
    }

    @Override
    public void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
        DebugLog.log(TAG, "onBandwidthEstimate() called with: eventTime = [" + eventTime.realtimeMs + "], totalLoadTimeMs = [" + totalLoadTimeMs +
                "], totalBytesLoaded = [" + totalBytesLoaded + "], bitrateEstimate = [" + bitrateEstimate + "]");

        // Event-specific keys go first and the eventTimeFields(eventTime) entries go last, the same
        // order the other recording handlers use. Keep that order when adding keys.
        // TOTAL_LOAD_TIME_MS is boxed as Integer, while the byte and bitrate values are boxed as
        // Long, and readers of the list see those boxed types.
        ArrayList list = EventFields.newList(this.mVideoTest);
        list.add(new PlayerEvent.Field("TOTAL_LOAD_TIME_MS", totalLoadTimeMs));
        list.add(new PlayerEvent.Field("TOTAL_BYTES_LOADED", totalBytesLoaded));
        list.add(new PlayerEvent.Field("BITRATE_ESTIMATE", bitrateEstimate));
        list.addAll(this.mVideoTest.eventTimeFields(eventTime));
        // Example: totalLoadTimeMs=250, totalBytesLoaded=500000, bitrateEstimate=16000000 gives
        // the newList entries, then TOTAL_LOAD_TIME_MS=250, TOTAL_BYTES_LOADED=500000,
        // BITRATE_ESTIMATE=16000000, then the time entries, all under BANDWIDTH_ESTIMATE.
        this.mVideoTest.recordEvent("BANDWIDTH_ESTIMATE", list);
    }

    public void onDecoderDisabled(EventTime eventTime, int trackType, DecoderCounters decoderCounters) {
        // trackType is logged as a raw int; decoder counters are printed through their toString
        // and not recorded.
        DebugLog.log(TAG, "onDecoderDisabled() called with: eventTime = [" + eventTime.realtimeMs + "], trackType = [" + trackType + "], decoderCounters = [" + decoderCounters + "]");
    }

    public void onDecoderEnabled(EventTime eventTime, int trackType, DecoderCounters decoderCounters) {
        DebugLog.log(TAG, "onDecoderEnabled() called with: eventTime = [" + eventTime.realtimeMs + "], trackType = [" + trackType + "], decoderCounters = [" + decoderCounters + "]");
    }

    public void onDecoderInitialized(EventTime eventTime, int trackType, String decoderName, long initializationDurationMs) {
        DebugLog.log(TAG, "onDecoderInitialized() called with: eventTime = [" + eventTime.realtimeMs + "], trackType = [" + trackType +
                "], decoderName = [" + decoderName + "], initializationDurationMs = [" + initializationDurationMs + "]");

        // Only video decoders are recorded. For example, an audio trackType is logged above and
        // then dropped. onVideoDecoderInitialized records the same keys under
        // VIDEO_DECODER_INITIALIZED, so if the player calls both for one decoder, the sink gets
        // two records.
        if (trackType == C.TRACK_TYPE_VIDEO) {
            ArrayList list = EventFields.newList(this.mVideoTest);
            list.add(new PlayerEvent.Field("DECODER_NAME", decoderName));
            // The long duration is boxed as Long; decoderName is stored as given and may be any
            // string the player passes.
            list.add(new PlayerEvent.Field("INITIALIZATION_DURATION_MS", initializationDurationMs));
            list.addAll(this.mVideoTest.eventTimeFields(eventTime));
            this.mVideoTest.recordEvent("DECODER_INITIALIZED", list);
        }
    }

    public void onDecoderInputFormatChanged(EventTime eventTime, int trackType, Format format) {
        DebugLog.log(TAG, "onDecoderInputFormatChanged() called with: eventTime = [" + eventTime.realtimeMs + "], trackType = [" + trackType + "], format = [" + format + "]");

        // As in onDecoderInitialized, non-video track types only reach the log.
        if (trackType == C.TRACK_TYPE_VIDEO) {
            ArrayList list = EventFields.newList(this.mVideoTest);
            // This record has no keys of its own: it is the format entries followed by the time
            // entries.
            list.addAll(this.mVideoTest.formatFields(format));
            list.addAll(this.mVideoTest.eventTimeFields(eventTime));
            this.mVideoTest.recordEvent("DECODER_INPUT_FORMAT_CHANGED", list);
        }
    }

    @Override
    public void onDownstreamFormatChanged(EventTime eventTime, MediaLoadData mediaLoadData) {
        DebugLog.log(TAG, "onDownstreamFormatChanged() called with: eventTime = [" + eventTime + "], mediaLoadData = [" + mediaLoadData + "]");

        ArrayList list = EventFields.newList(this.mVideoTest);
        // Format entries come first here, then the load-data keys, then the time entries.
        // trackFormat is passed unchanged, so formatFields decides what a missing format produces.
        list.addAll(this.mVideoTest.formatFields(mediaLoadData.trackFormat));
        // trackType is boxed as Integer and the two media times as Long. They are recorded exactly
        // as the player reports them, including any unset-time marker, with no filtering here.
        list.add(new PlayerEvent.Field("TRACK_TYPE", mediaLoadData.trackType));
        list.add(new PlayerEvent.Field("MEDIA_START_TIME_MS", mediaLoadData.mediaStartTimeMs));
        list.add(new PlayerEvent.Field("MEDIA_END_TIME_MS", mediaLoadData.mediaEndTimeMs));
        list.addAll(this.mVideoTest.eventTimeFields(eventTime));
        this.mVideoTest.recordEvent("DOWNSTREAM_FORMAT_CHANGED", list);
    }

    @Override
    public void onDrmKeysLoaded(EventTime eventTime) {
        DebugLog.log(TAG, "onDrmKeysLoaded() called with: eventTime = [" + eventTime.realtimeMs + "]");
    }

    @Override
    public void onDrmKeysRemoved(EventTime eventTime) {
        DebugLog.log(TAG, "onDrmKeysRemoved() called with: eventTime = [" + eventTime.realtimeMs + "]");
    }

    @Override
    public void onDrmKeysRestored(EventTime eventTime) {
        DebugLog.log(TAG, "onDrmKeysRestored() called with: eventTime = [" + eventTime.realtimeMs + "]");
    }

    @Override
    public void onDrmSessionAcquired(EventTime eventTime) {
        DebugLog.log(TAG, "onDrmSessionAcquired() called with: eventTime = [" + eventTime.realtimeMs + "]");
    }

    @Override
    public void onDrmSessionManagerError(EventTime eventTime, Exception error) {
        // The DRM error is only printed through its toString; DRM callbacks build no records.
        DebugLog.log(TAG, "onDrmSessionManagerError() called with: eventTime = [" + eventTime.realtimeMs + "], error = [" + error + "]");
    }

    @Override
    public void onDrmSessionReleased(EventTime eventTime) {
        DebugLog.log(TAG, "onDrmSessionReleased() called with: eventTime = [" + eventTime.realtimeMs + "]");
    }

    @Override
    public void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs) {
        DebugLog.log(TAG, "onDroppedVideoFrames() called with: eventTime = [" + eventTime.realtimeMs + "], droppedFrames = [" + droppedFrames + "], elapsedMs = [" + elapsedMs + "]");

        // Only the frame count is recorded, as an Integer. For example, droppedFrames=12 and
        // elapsedMs=3000 yield DROPPED_FRAMES=12, and 3000 appears only in the log line.
        ArrayList list = EventFields.newList(this.mVideoTest);
        list.add(new PlayerEvent.Field("DROPPED_FRAMES", droppedFrames));
        list.addAll(this.mVideoTest.eventTimeFields(eventTime));
        this.mVideoTest.recordEvent("DROPPED_VIDEO_FRAMES", list);
    }

    @Override
    public void onIsPlayingChanged(EventTime eventTime, boolean isPlaying) {
        DebugLog.log(TAG, "onIsPlayingChanged() called with: eventTime = [" + eventTime.realtimeMs + "], isPlaying = [" + isPlaying + "]");

        // Play state goes through onPlayingChanged with the raw eventTime, not as a keyed list.
        this.mVideoTest.onPlayingChanged(isPlaying, eventTime);
    }

    @Override
    public void onLoadStarted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        // Logs the whole eventTime via toString, unlike the realtimeMs-only logging in many other
        // handlers.
        DebugLog.log(TAG, "onLoadStarted() called with: eventTime = [" + eventTime + "], loadEventInfo = [" + loadEventInfo + "], mediaLoadData = [" + mediaLoadData + "]");

        // The load fields and the eventTime entries all come from mVideoTest.loadFields, so no
        // separate eventTimeFields(eventTime) call is made here.
        ArrayList list = EventFields.newList(this.mVideoTest);
        list.addAll(this.mVideoTest.loadFields(loadEventInfo
                , mediaLoadData
                , eventTime));
        // The LOAD_STARTED, LOAD_COMPLETED and LOAD_CANCELED records share one shape and differ
        // only by event name.
        this.mVideoTest.recordEvent("LOAD_STARTED", list);
    }

    @Override
    public void onLoadCompleted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        DebugLog.log(TAG, "onLoadCompleted() called with: eventTime = [" + eventTime + "], loadEventInfo = [" + loadEventInfo + "], mediaLoadData = [" + mediaLoadData + "]");

        ArrayList list = EventFields.newList(this.mVideoTest);
        list.addAll(this.mVideoTest.loadFields(loadEventInfo
                , mediaLoadData
                , eventTime));
        // Same list shape as LOAD_STARTED, named LOAD_COMPLETED.
        this.mVideoTest.recordEvent("LOAD_COMPLETED", list);
    }

    @Override
    public void onLoadCanceled(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        DebugLog.log(TAG, "onLoadCanceled() called with: eventTime = [" + eventTime + "], loadEventInfo = [" + loadEventInfo + "], mediaLoadData = [" + mediaLoadData + "]");

        ArrayList list = EventFields.newList(this.mVideoTest);
        list.addAll(this.mVideoTest.loadFields(loadEventInfo
                , mediaLoadData
                , eventTime));
        // Same list shape as LOAD_STARTED, named LOAD_CANCELED.
        this.mVideoTest.recordEvent("LOAD_CANCELED", list);
    }

    @Override
    public void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        DebugLog.log(TAG, "onLoadError() called with: eventTime = [" + eventTime + "], loadEventInfo = [" + loadEventInfo + "], mediaLoadData = [" + mediaLoadData + "], error = [" + error + "], wasCanceled = [" + wasCanceled + "]");

        ArrayList list = EventFields.newList(this.mVideoTest);
        list.addAll(this.mVideoTest.loadFields(loadEventInfo
                , mediaLoadData
                , eventTime));
        // These keys are added after loadFields, which already carries the time entries, so here
        // the time entries are not last. EXCEPTION holds the IOException object itself, not its
        // message.
        list.add(new PlayerEvent.Field("EXCEPTION", error));
        // wasCanceled is boxed as Boolean.
        list.add(new PlayerEvent.Field("CANCELED", wasCanceled));
        this.mVideoTest.recordEvent("LOAD_ERROR", list);
    }

    @Override
    public void onLoadingChanged(EventTime eventTime, boolean isLoading) {
        DebugLog.log(TAG, "onLoadingChanged() called with: eventTime = [" + eventTime.realtimeMs + "], isLoading = [" + isLoading + "]");

        ArrayList list = EventFields.newList(this.mVideoTest);
        // The flag is boxed as Boolean and followed by the time entries.
        list.add(new PlayerEvent.Field("IS_LOADING", isLoading));
        list.addAll(this.mVideoTest.eventTimeFields(eventTime));
        this.mVideoTest.recordEvent("LOADING_CHANGED", list);
    }

    public void onMediaPeriodCreated(EventTime eventTime) {
        DebugLog.log(TAG, "onMediaPeriodCreated() called with: eventTime = [" + eventTime.realtimeMs + "]");
    }

    public void onMediaPeriodReleased(EventTime eventTime) {
        DebugLog.log(TAG, "onMediaPeriodReleased() called with: eventTime = [" + eventTime.realtimeMs + "]");
    }

    @Override
    public void onMetadata(EventTime eventTime, Metadata metadata) {
        // Calls metadata.toString() explicitly, so a null metadata throws NullPointerException
        // here instead of printing "null" as plain concatenation would.
        DebugLog.log(TAG, "onMetadata() called with: eventTime = [" + eventTime.realtimeMs + "], metadata = [" + metadata.toString() + "]");
    }

    @Override
    public void onPlayWhenReadyChanged(EventTime eventTime, boolean playWhenReady, int reason) {
        // playWhenReady and the raw reason code are logged only; the sink hears about play state
        // through onIsPlayingChanged.
        DebugLog.log(TAG, "onPlayWhenReadyChanged() called with: eventTime = [" + eventTime + "], playWhenReady = [" + playWhenReady + "], reason = [" + reason + "]");
    }

    @Override
    public void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters playbackParameters) {
        DebugLog.log(TAG, "onPlaybackParametersChanged() called with: eventTime = [" + eventTime.realtimeMs + "], playbackParameters = [" + playbackParameters + "]");

        ArrayList list = EventFields.newList(this.mVideoTest);
        // The log line above prints a null playbackParameters as "null", but reading .speed here
        // then throws, so nothing is recorded. Speed and pitch are boxed as Float.
        list.add(new PlayerEvent.Field("PLAYBACK_SPEED", playbackParameters.speed));
        list.add(new PlayerEvent.Field("PLAYBACK_PITCH", playbackParameters.pitch));
        list.addAll(this.mVideoTest.eventTimeFields(eventTime));
        this.mVideoTest.recordEvent("PLAYBACK_PARAMETERS_CHANGED", list);
    }

    @Override
    public void onPlaybackStateChanged(EventTime eventTime, int state) {
        DebugLog.log(TAG, "onPlaybackStateChanged() called with: eventTime = [" + eventTime + "], state = [" + state + "]");

        ArrayList list = EventFields.newList(this.mVideoTest);
        // The state int is recorded raw under STATE. onPlayerStateChanged uses the same key under
        // a different event name.
        list.add(new PlayerEvent.Field("STATE", state));
        list.addAll(this.mVideoTest.eventTimeFields(eventTime));
        this.mVideoTest.recordEvent("PLAYBACK_STATE_CHANGED", list);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(EventTime eventTime, int playbackSuppressionReason) {
        // The suppression reason is logged only.
        DebugLog.log(TAG, "onPlaybackSuppressionReasonChanged() called with: eventTime = [" + eventTime.realtimeMs + "], playbackSuppressionReason = [" + playbackSuppressionReason + "]");
    }

    /**
     * There are two overloads, and Java picks between them by the argument's static type. An
     * ExoPlaybackException held in a PlaybackException-typed reference goes to the other overload
     * and reports its errorCode.
     */
    public void onPlayerError(EventTime eventTime, ExoPlaybackException error) {
        DebugLog.log(TAG, "onPlayerError() called with: eventTime = [" + eventTime.realtimeMs + "], error = [" + error + "]");

        // A null error throws here, after the log line has been written, and onPlayerError is not called.
        Objects.requireNonNull(error);
        // This callback reports a fixed error code
        this.mVideoTest.onPlayerError(1, eventTime);
    }

    public void onPlayerError(EventTime eventTime, PlaybackException error) {
        DebugLog.log(TAG, "onPlayerError() called with: eventTime = [" + eventTime.realtimeMs + "], error = [" + error + "]");

        // Reads errorCode directly, so a null error throws NullPointerException after logging, and
        // the sink is not called.
        this.mVideoTest.onPlayerError(error.errorCode, eventTime);
    }

    @Override
    public void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
        DebugLog.log(TAG, "onPlayerStateChanged() called with: eventTime = [" + eventTime.realtimeMs + "], playWhenReady = [" + playWhenReady + "], playbackState = [" + playbackState + "]");

        ArrayList list = EventFields.newList(this.mVideoTest);
        // Only playbackState is recorded; playWhenReady is logged and then dropped. The record is
        // named PLAYER_STATE_CHANGED, which is distinct from PLAYBACK_STATE_CHANGED.
        list.add(new PlayerEvent.Field("STATE", playbackState));
        list.addAll(this.mVideoTest.eventTimeFields(eventTime));
        this.mVideoTest.recordEvent("PLAYER_STATE_CHANGED", list);
    }

    @Override
    public void onPositionDiscontinuity(EventTime eventTime, int reason) {
        DebugLog.log(TAG, "onPositionDiscontinuity() called with: eventTime = [" + eventTime.realtimeMs + "], reason = [" + reason + "]");

        ArrayList list = EventFields.newList(this.mVideoTest);
        // The discontinuity reason is recorded as a raw Integer with no mapping to text.
        list.add(new PlayerEvent.Field("REASON", reason));
        list.addAll(this.mVideoTest.eventTimeFields(eventTime));
        this.mVideoTest.recordEvent("POSITION_DISCONTINUITY", list);
    }

    public void onReadingStarted(EventTime eventTime) {
        DebugLog.log(TAG, "onReadingStarted() called with: eventTime = [" + eventTime.realtimeMs + "]");
    }

    @Override
    public void onRenderedFirstFrame(EventTime eventTime, @Nullable Object output, long renderTimeMs) {
        DebugLog.log(TAG, "onRenderedFirstFrame() called with: eventTime = [" + eventTime.realtimeMs + "], output = [" + output + "]");

        // The list from eventTimeFields(eventTime) is passed directly, without the new list the other handlers
        // start from. The nullable output is only logged, and string concatenation prints null as
        // "null".
        this.mVideoTest.recordEvent("RENDERED_FIRST_FRAME", this.mVideoTest.eventTimeFields(eventTime));
    }

    @Override
    public void onRepeatModeChanged(EventTime eventTime, int repeatMode) {
        // The repeat mode is logged only.
        DebugLog.log(TAG, "onRepeatModeChanged() called with: eventTime = [" + eventTime.realtimeMs + "], repeatMode = [" + repeatMode + "]");
    }

    public void onSeekProcessed(EventTime eventTime) {
        DebugLog.log(TAG, "onSeekProcessed() called with: eventTime = [" + eventTime.realtimeMs + "]");
    }

    @Override
    public void onSeekStarted(EventTime eventTime) {
        // Seek start is logged but not recorded.
        DebugLog.log(TAG, "onSeekStarted() called with: eventTime = [" + eventTime.realtimeMs + "]");
    }

    @Override
    public void onShuffleModeChanged(EventTime eventTime, boolean shuffleModeEnabled) {
        // The shuffle flag is logged only.
        DebugLog.log(TAG, "onShuffleModeChanged() called with: eventTime = [" + eventTime.realtimeMs + "], shuffleModeEnabled = [" + shuffleModeEnabled + "]");
    }

    @Override
    public void onSkipSilenceEnabledChanged(EventTime eventTime, boolean skipSilenceEnabled) {
        // Concatenates the whole eventTime, so a null eventTime prints "null" here.
        DebugLog.log(TAG, "onSkipSilenceEnabledChanged() called with: eventTime = [" + eventTime + "], skipSilenceEnabled = [" + skipSilenceEnabled + "]");
    }

    @Override
    public void onSurfaceSizeChanged(EventTime eventTime, int width, int height) {
        // The surface size is only logged and is not forwarded. Only onVideoSizeChanged calls the
        // sink's onVideoSizeChanged.
        DebugLog.log(TAG, "onSurfaceSizeChanged() called with: eventTime = [" + eventTime.realtimeMs + "], width = [" + width + "], height = [" + height + "]");
    }

    @Override
    public void onTimelineChanged(EventTime eventTime, int reason) {
        DebugLog.log(TAG, "onTimelineChanged() called with: eventTime = [" + eventTime.realtimeMs + "], reason = [" + reason + "]");
    }

    public void onTracksChanged(EventTime eventTime, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        DebugLog.log(TAG, "onTracksChanged() called with: eventTime = [" + eventTime.realtimeMs + "], trackGroups = [" + trackGroups + "], trackSelections = [" + trackSelections + "]");
    }

    @Override
    public void onVideoDecoderInitialized(EventTime eventTime, String decoderName, long initializationDurationMs) {
        DebugLog.log(TAG, "onVideoDecoderInitialized() called with: eventTime = [" + eventTime + "], decoderName = [" + decoderName + "], initializationDurationMs = [" + initializationDurationMs + "]");

        // Unlike onDecoderInitialized, there is no trackType check here. The keys match that
        // handler and only the event name differs.
        ArrayList list = EventFields.newList(this.mVideoTest);
        list.add(new PlayerEvent.Field("DECODER_NAME", decoderName));
        list.add(new PlayerEvent.Field("INITIALIZATION_DURATION_MS", initializationDurationMs));
        list.addAll(this.mVideoTest.eventTimeFields(eventTime));
        this.mVideoTest.recordEvent("VIDEO_DECODER_INITIALIZED", list);
    }

    @Override
    public void onVideoDisabled(EventTime eventTime, DecoderCounters decoderCounters) {
        // Decoder counters are logged only, for both video disable and video enable.
        DebugLog.log(TAG, "onVideoDisabled() called with: eventTime = [" + eventTime + "], counters = [" + decoderCounters + "]");
    }

    @Override
    public void onVideoEnabled(EventTime eventTime, DecoderCounters decoderCounters) {
        DebugLog.log(TAG, "onVideoEnabled() called with: eventTime = [" + eventTime + "], counters = [" + decoderCounters + "]");
    }

    @Override
    public void onVideoFrameProcessingOffset(EventTime eventTime, long totalProcessingOffsetUs, int frameCount) {
        DebugLog.log(TAG, "onVideoFrameProcessingOffset() called with: eventTime = [" + eventTime + "], totalProcessingOffsetUs = [" + totalProcessingOffsetUs + "], frameCount = [" + frameCount + "]");

        ArrayList list = EventFields.newList(this.mVideoTest);
        // Both values are recorded as given, and no per-frame average is computed. For example,
        // totalProcessingOffsetUs=-45000 with frameCount=30 is stored as those two numbers, and a
        // reader must divide to get -1500 µs per frame.
        list.add(new PlayerEvent.Field("TOTAL_PROCESSING_OFFSET_US", totalProcessingOffsetUs));
        list.add(new PlayerEvent.Field("FRAME_COUNT", frameCount));
        list.addAll(this.mVideoTest.eventTimeFields(eventTime));
        this.mVideoTest.recordEvent("VIDEO_FRAME_PROCESSING_OFFSET", list);
    }

    @Override
    public void onVideoInputFormatChanged(EventTime eventTime, Format format) {
        DebugLog.log(TAG, "onVideoInputFormatChanged() called with: eventTime = [" + eventTime + "], format = [" + format + "]");

        ArrayList list = EventFields.newList(this.mVideoTest);
        // Same shape as DECODER_INPUT_FORMAT_CHANGED, with format entries then time entries, but
        // with no track-type check and named VIDEO_INPUT_FORMAT_CHANGED.
        list.addAll(this.mVideoTest.formatFields(format));
        list.addAll(this.mVideoTest.eventTimeFields(eventTime));
        this.mVideoTest.recordEvent("VIDEO_INPUT_FORMAT_CHANGED", list);
    }

    @Override
    public void onVideoSizeChanged(EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        DebugLog.log(TAG, "onVideoSizeChanged() called with: eventTime = [" + eventTime.realtimeMs + "], width = [" + width + "], height = [" + height + "], unappliedRotationDegrees = [" + unappliedRotationDegrees + "], pixelWidthHeightRatio = [" + pixelWidthHeightRatio + "]");

        // Only width and height reach the sink, and eventTime is not passed. For example,
        // 1920x1080 with rotation 90 and ratio 1.0 calls onVideoSizeChanged(1920, 1080), and the
        // rotation and ratio stay in the log.
        this.mVideoTest.onVideoSizeChanged(width, height);
    }

    @Override
    public void onVolumeChanged(EventTime eventTime, float volume) {
        // The volume is logged only.
        DebugLog.log(TAG, "onVolumeChanged() called with: eventTime = [" + eventTime.realtimeMs + "], volume = [" + volume + "]");
    }

}
