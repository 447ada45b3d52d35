package com.welnevo.sdk.common.measurements.videotest;

import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnevo.O7;
import com.welnevo.db;
import com.welnevo.jf;
import com.welnevo.p5;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Z;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.d;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.m;
import com.google.android.exoplayer2.source.p_2;
import com.google.android.exoplayer2.trackselection.h;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Bridges player analytics callbacks to mVideoTest. Most callbacks only log. The rest build a
 * keyed list and pass it, with an event name, to mVideoTest.c. Every handler logs first, so if
 * building the log line throws (for example, a null eventTime where eventTime.a is read), nothing
 * is recorded for that event.
 */
public class ExoPlayerAnalyticsListener implements AnalyticsListener, Serializable {
    private static final String TAG = "ExoPlayerAnalyticsListener";
    /**
     * Changing this value makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 387481748713984153L;
    /**
     * This field is written out along with the listener, so serializing an instance fails with
     * NotSerializableException unless the object held here is serializable. It is set once in the
     * constructor and never reassigned in this class.
     */
    private db mVideoTest;

    public ExoPlayerAnalyticsListener(@NonNull db videoTest) {
        this.mVideoTest = videoTest;
    }

    @Override
    public void onAudioAttributesChanged(a_2 eventTime, d audioAttributes) {
        O7.f(TAG, "onAudioAttributesChanged() called with: eventTime = [" + eventTime.a + "], audioAttributes = [" + audioAttributes + "]");
    }

    @Override
    public void onAudioDecoderInitialized(a_2 eventTime, String decoderName, long initializationDurationMs) {
        O7.f(TAG, "onAudioDecoderInitialized() called with: eventTime = [" + eventTime + "], decoderName = [" + decoderName + "], initializationDurationMs = [" + initializationDurationMs + "]");
    }

    @Override
    public void onAudioDisabled(a_2 eventTime, com.google.android.exoplayer2.decoder.d decoderCounters) {
        O7.f(TAG, "onAudioDisabled() called with: eventTime = [" + eventTime + "], counters = [" + decoderCounters + "]");
    }

    @Override
    public void onAudioEnabled(a_2 eventTime, com.google.android.exoplayer2.decoder.d decoderCounters) {
        O7.f(TAG, "onAudioEnabled() called with: eventTime = [" + eventTime + "], counters = [" + decoderCounters + "]");
    }

    @Override
    public void onAudioInputFormatChanged(a_2 eventTime, Format format) {
        O7.f(TAG, "onAudioInputFormatChanged() called with: eventTime = [" + eventTime + "], format = [" + format + "]");
    }

    @Override
    public void onAudioPositionAdvancing(a_2 eventTime, long playoutStartSystemTimeMs) {
        O7.f(TAG, "onAudioPositionAdvancing() called with: eventTime = [" + eventTime + "], playoutStartSystemTimeMs = [" + playoutStartSystemTimeMs + "]");
    }

    public void onAudioSessionId(a_2 eventTime, int audioSessionId) {
        O7.f(TAG, "onAudioSessionId() called with: eventTime = [" + eventTime.a + "], audioSessionId = [" + audioSessionId + "]");
    }

    @Override
    public void onAudioUnderrun(a_2 eventTime,
                                int bufferSize,
                                long bufferSizeMs,
                                long elapsedSinceLastFeedMs) {
        O7.f(TAG, "onAudioUnderrun() called with: eventTime = [" + eventTime.a + "], bufferSize = [" + bufferSize + "], bufferSizeMs = [" + bufferSizeMs + "], elapsedSinceLastFeedMs = [" + elapsedSinceLastFeedMs + "]");
    }

    @Override
    public void onBandwidthEstimate(a_2 eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
        O7.f(TAG, "onBandwidthEstimate() called with: eventTime = [" + eventTime.a + "], totalLoadTimeMs = [" + totalLoadTimeMs +
                "], totalBytesLoaded = [" + totalBytesLoaded + "], bitrateEstimate = [" + bitrateEstimate + "]");

        // Event-specific keys go first and the mVideoTest.f(eventTime) entries go last, the same
        // order the other recording handlers use. Keep that order when adding keys.
        // TOTAL_LOAD_TIME_MS is boxed as Integer, while the byte and bitrate values are boxed as
        // Long, and readers of the list see those boxed types.
        ArrayList list = jf.a(this.mVideoTest);
        list.add(new p5.a_2("TOTAL_LOAD_TIME_MS", Integer.valueOf(totalLoadTimeMs)));
        list.add(new p5.a_2("TOTAL_BYTES_LOADED", Long.valueOf(totalBytesLoaded)));
        list.add(new p5.a_2("BITRATE_ESTIMATE", Long.valueOf(bitrateEstimate)));
        list.addAll(this.mVideoTest.f(eventTime));
        this.mVideoTest.c("BANDWIDTH_ESTIMATE", list);
    }

    @Override
    public void onDecoderDisabled(a_2 eventTime, int trackType, com.google.android.exoplayer2.decoder.d decoderCounters) {
        O7.f(TAG, "onDecoderDisabled() called with: eventTime = [" + eventTime.a + "], trackType = [" + trackType + "], decoderCounters = [" + decoderCounters + "]");
    }

    @Override
    public void onDecoderEnabled(a_2 eventTime, int trackType, com.google.android.exoplayer2.decoder.d decoderCounters) {
        O7.f(TAG, "onDecoderEnabled() called with: eventTime = [" + eventTime.a + "], trackType = [" + trackType + "], decoderCounters = [" + decoderCounters + "]");
    }

    @Override
    public void onDecoderInitialized(a_2 eventTime, int trackType, String decoderName, long initializationDurationMs) {
        O7.f(TAG, "onDecoderInitialized() called with: eventTime = [" + eventTime.a + "], trackType = [" + trackType +
                "], decoderName = [" + decoderName + "], initializationDurationMs = [" + initializationDurationMs + "]");

        // 2 is the video track type
        if (trackType == 2) {
            // Non-video decoders are logged but never recorded. If the player also calls
            // onVideoDecoderInitialized for the same decoder, the same two keys are recorded a
            // second time under VIDEO_DECODER_INITIALIZED.
            ArrayList list = jf.a(this.mVideoTest);
            list.add(new p5.a_2("DECODER_NAME", decoderName));
            list.add(new p5.a_2("INITIALIZATION_DURATION_MS", Long.valueOf(initializationDurationMs)));
            list.addAll(this.mVideoTest.f(eventTime));
            this.mVideoTest.c("DECODER_INITIALIZED", list);
        }
    }

    @Override
    public void onDecoderInputFormatChanged(a_2 eventTime, int trackType, Format format) {
        O7.f(TAG, "onDecoderInputFormatChanged() called with: eventTime = [" + eventTime.a + "], trackType = [" + trackType + "], format = [" + format + "]");

        // 2 is the video track type
        if (trackType == 2) {
            // Format entries go before the event-time entries. trackType itself is not recorded,
            // because only video reaches this point.
            ArrayList list = jf.a(this.mVideoTest);
            list.addAll(this.mVideoTest.e(format));
            list.addAll(this.mVideoTest.f(eventTime));
            this.mVideoTest.c("DECODER_INPUT_FORMAT_CHANGED", list);
        }
    }

    @Override
    public void onDownstreamFormatChanged(a_2 eventTime, p_2 mediaLoadData) {
        O7.f(TAG, "onDownstreamFormatChanged() called with: eventTime = [" + eventTime + "], mediaLoadData = [" + mediaLoadData + "]");

        ArrayList list = jf.a(this.mVideoTest);
        // Builds the same keys, in the same order, as the MediaSourceEventListener.MediaLoadData
        // overload below. Both signatures therefore produce identically shaped
        // DOWNSTREAM_FORMAT_CHANGED records.
        list.addAll(this.mVideoTest.e(mediaLoadData.c));
        list.add(new p5.a_2("TRACK_TYPE", Integer.valueOf(mediaLoadData.b)));
        list.add(new p5.a_2("MEDIA_START_TIME_MS", Long.valueOf(mediaLoadData.f)));
        list.add(new p5.a_2("MEDIA_END_TIME_MS", Long.valueOf(mediaLoadData.g)));
        list.addAll(this.mVideoTest.f(eventTime));
        this.mVideoTest.c("DOWNSTREAM_FORMAT_CHANGED", list);
    }

    /**
     * Mirrors the overload above field for field. Change both together, or the two signatures will
     * emit differently shaped records under one event name.
     */
    public void onDownstreamFormatChanged(a_2 eventTime, MediaSourceEventListener.MediaLoadData mediaLoadData) {
        O7.f(TAG, "onDownstreamFormatChanged() called with: eventTime = [" + eventTime + "], mediaLoadData = [" + mediaLoadData + "]");

        ArrayList list = jf.a(this.mVideoTest);
        list.addAll(this.mVideoTest.e(mediaLoadData.trackFormat));
        list.add(new p5.a_2("TRACK_TYPE", Integer.valueOf(mediaLoadData.trackType)));
        list.add(new p5.a_2("MEDIA_START_TIME_MS", Long.valueOf(mediaLoadData.mediaStartTimeMs)));
        list.add(new p5.a_2("MEDIA_END_TIME_MS", Long.valueOf(mediaLoadData.mediaEndTimeMs)));
        list.addAll(this.mVideoTest.f(eventTime));
        this.mVideoTest.c("DOWNSTREAM_FORMAT_CHANGED", list);
    }

    @Override
    public void onDrmKeysLoaded(a_2 eventTime) {
        O7.f(TAG, "onDrmKeysLoaded() called with: eventTime = [" + eventTime.a + "]");
    }

    @Override
    public void onDrmKeysRemoved(a_2 eventTime) {
        O7.f(TAG, "onDrmKeysRemoved() called with: eventTime = [" + eventTime.a + "]");
    }

    @Override
    public void onDrmKeysRestored(a_2 eventTime) {
        O7.f(TAG, "onDrmKeysRestored() called with: eventTime = [" + eventTime.a + "]");
    }

    @Override
    public void onDrmSessionAcquired(a_2 eventTime) {
        O7.f(TAG, "onDrmSessionAcquired() called with: eventTime = [" + eventTime.a + "]");
    }

    @Override
    public void onDrmSessionManagerError(a_2 eventTime, Exception error) {
        O7.f(TAG, "onDrmSessionManagerError() called with: eventTime = [" + eventTime.a + "], error = [" + error + "]");
    }

    @Override
    public void onDrmSessionReleased(a_2 eventTime) {
        O7.f(TAG, "onDrmSessionReleased() called with: eventTime = [" + eventTime.a + "]");
    }

    @Override
    public void onDroppedVideoFrames(a_2 eventTime, int droppedFrames, long elapsedMs) {
        O7.f(TAG, "onDroppedVideoFrames() called with: eventTime = [" + eventTime.a + "], droppedFrames = [" + droppedFrames + "], elapsedMs = [" + elapsedMs + "]");

        // Only the count is recorded. elapsedMs appears in the log alone, so a drop rate cannot be
        // worked out from this record.
        ArrayList list = jf.a(this.mVideoTest);
        list.add(new p5.a_2("DROPPED_FRAMES", Integer.valueOf(droppedFrames)));
        list.addAll(this.mVideoTest.f(eventTime));
        this.mVideoTest.c("DROPPED_VIDEO_FRAMES", list);
    }

    @Override
    public void onIsPlayingChanged(a_2 eventTime, boolean isPlaying) {
        O7.f(TAG, "onIsPlayingChanged() called with: eventTime = [" + eventTime.a + "], isPlaying = [" + isPlaying + "]");

        // Play state goes through mVideoTest.o with the raw eventTime, not as a keyed list via c.
        this.mVideoTest.o(isPlaying, eventTime);
    }

    @Override
    public void onLoadStarted(a_2 eventTime, m loadEventInfo, p_2 mediaLoadData) {
        O7.f(TAG, "onLoadStarted() called with: eventTime = [" + eventTime + "], loadEventInfo = [" + loadEventInfo + "], mediaLoadData = [" + mediaLoadData + "]");

        // The load fields and the eventTime entries all come from mVideoTest.g, so no separate
        // f(eventTime) call is made here.
        ArrayList list = jf.a(this.mVideoTest);
        list.addAll(this.mVideoTest.g(loadEventInfo
                , mediaLoadData
                , eventTime));
        this.mVideoTest.c("LOAD_STARTED", list);
    }

    /**
     * Counterpart of the m/p_2 overload above. It goes through mVideoTest.h instead of g but is
     * recorded under the same LOAD_STARTED name. The same pairing holds for the completed,
     * canceled and error handlers below.
     */
    public void onLoadStarted(a_2 eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {
        O7.f(TAG, "onLoadStarted() called with: eventTime = [" + eventTime + "], loadEventInfo = [" + loadEventInfo + "], mediaLoadData = [" + mediaLoadData + "]");

        ArrayList list = jf.a(this.mVideoTest);
        list.addAll(this.mVideoTest.h(loadEventInfo
                , mediaLoadData
                , eventTime));
        this.mVideoTest.c("LOAD_STARTED", list);
    }

    @Override
    public void onLoadCompleted(a_2 eventTime, m loadEventInfo, p_2 mediaLoadData) {
        O7.f(TAG, "onLoadCompleted() called with: eventTime = [" + eventTime + "], loadEventInfo = [" + loadEventInfo + "], mediaLoadData = [" + mediaLoadData + "]");

        ArrayList list = jf.a(this.mVideoTest);
        list.addAll(this.mVideoTest.g(loadEventInfo
                , mediaLoadData
                , eventTime));
        this.mVideoTest.c("LOAD_COMPLETED", list);
    }

    public void onLoadCompleted(a_2 eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {
        O7.f(TAG, "onLoadCompleted() called with: eventTime = [" + eventTime + "], loadEventInfo = [" + loadEventInfo + "], mediaLoadData = [" + mediaLoadData + "]");

        ArrayList list = jf.a(this.mVideoTest);
        list.addAll(this.mVideoTest.h(loadEventInfo
                , mediaLoadData
                , eventTime));
        this.mVideoTest.c("LOAD_COMPLETED", list);
    }

    @Override
    public void onLoadCanceled(a_2 eventTime, m loadEventInfo, p_2 mediaLoadData) {
        O7.f(TAG, "onLoadCanceled() called with: eventTime = [" + eventTime + "], loadEventInfo = [" + loadEventInfo + "], mediaLoadData = [" + mediaLoadData + "]");

        ArrayList list = jf.a(this.mVideoTest);
        list.addAll(this.mVideoTest.g(loadEventInfo
                , mediaLoadData
                , eventTime));
        this.mVideoTest.c("LOAD_CANCELED", list);
    }

    public void onLoadCanceled(a_2 eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {
        O7.f(TAG, "onLoadCanceled() called with: eventTime = [" + eventTime + "], loadEventInfo = [" + loadEventInfo + "], mediaLoadData = [" + mediaLoadData + "]");

        ArrayList list = jf.a(this.mVideoTest);
        list.addAll(this.mVideoTest.h(loadEventInfo
                , mediaLoadData
                , eventTime));
        this.mVideoTest.c("LOAD_CANCELED", list);
    }

    @Override
    public void onLoadError(a_2 eventTime, m loadEventInfo, p_2 mediaLoadData, IOException error, boolean wasCanceled) {
        O7.f(TAG, "onLoadError() called with: eventTime = [" + eventTime + "], loadEventInfo = [" + loadEventInfo + "], mediaLoadData = [" + mediaLoadData + "], error = [" + error + "], wasCanceled = [" + wasCanceled + "]");

        ArrayList list = jf.a(this.mVideoTest);
        list.addAll(this.mVideoTest.g(loadEventInfo
                , mediaLoadData
                , eventTime));
        // These two entries are added after the load fields, so in LOAD_ERROR records the
        // event-time entries are not last. The IOException object itself is stored, not its
        // message.
        list.add(new p5.a_2("EXCEPTION", error));
        list.add(new p5.a_2("CANCELED", Boolean.valueOf(wasCanceled)));
        this.mVideoTest.c("LOAD_ERROR", list);
    }

    public void onLoadError(a_2 eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        O7.f(TAG, "onLoadError() called with: eventTime = [" + eventTime + "], loadEventInfo = [" + loadEventInfo + "], mediaLoadData = [" + mediaLoadData + "], error = [" + error + "], wasCanceled = [" + wasCanceled + "]");

        ArrayList list = jf.a(this.mVideoTest);
        list.addAll(this.mVideoTest.h(loadEventInfo
                , mediaLoadData
                , eventTime));
        list.add(new p5.a_2("EXCEPTION", error));
        list.add(new p5.a_2("CANCELED", Boolean.valueOf(wasCanceled)));
        this.mVideoTest.c("LOAD_ERROR", list);
    }

    @Override
    public void onLoadingChanged(a_2 eventTime, boolean isLoading) {
        O7.f(TAG, "onLoadingChanged() called with: eventTime = [" + eventTime.a + "], isLoading = [" + isLoading + "]");

        ArrayList list = jf.a(this.mVideoTest);
        list.add(new p5.a_2("IS_LOADING", Boolean.valueOf(isLoading)));
        list.addAll(this.mVideoTest.f(eventTime));
        this.mVideoTest.c("LOADING_CHANGED", list);
    }

    public void onMediaPeriodCreated(a_2 eventTime) {
        O7.f(TAG, "onMediaPeriodCreated() called with: eventTime = [" + eventTime.a + "]");
    }

    public void onMediaPeriodReleased(a_2 eventTime) {
        O7.f(TAG, "onMediaPeriodReleased() called with: eventTime = [" + eventTime.a + "]");
    }

    @Override
    public void onMetadata(a_2 eventTime, Metadata metadata) {
        // Unlike the other log lines, this one calls toString() explicitly. A null metadata
        // therefore throws a NullPointerException instead of logging "null".
        O7.f(TAG, "onMetadata() called with: eventTime = [" + eventTime.a + "], metadata = [" + metadata.toString() + "]");
    }

    @Override
    public void onPlayWhenReadyChanged(a_2 eventTime, boolean playWhenReady, int reason) {
        O7.f(TAG, "onPlayWhenReadyChanged() called with: eventTime = [" + eventTime + "], playWhenReady = [" + playWhenReady + "], reason = [" + reason + "]");
    }

    @Override
    public void onPlaybackParametersChanged(a_2 eventTime, Z playbackParameters) {
        O7.f(TAG, "onPlaybackParametersChanged() called with: eventTime = [" + eventTime.a + "], playbackParameters = [" + playbackParameters + "]");

        float playbackSpeed = playbackParameters.a;
        float playbackPitch = playbackParameters.b;

        ArrayList list = jf.a(this.mVideoTest);
        list.add(new p5.a_2("PLAYBACK_SPEED", Float.valueOf(playbackSpeed)));
        list.add(new p5.a_2("PLAYBACK_PITCH", Float.valueOf(playbackPitch)));
        list.addAll(this.mVideoTest.f(eventTime));
        this.mVideoTest.c("PLAYBACK_PARAMETERS_CHANGED", list);
    }

    @Override
    public void onPlaybackStateChanged(a_2 eventTime, int state) {
        O7.f(TAG, "onPlaybackStateChanged() called with: eventTime = [" + eventTime + "], state = [" + state + "]");

        ArrayList list = jf.a(this.mVideoTest);
        // Uses the same STATE key as onPlayerStateChanged, so only the event name tells the two
        // apart. playWhenReady from the older callback is logged but not recorded.
        list.add(new p5.a_2("STATE", Integer.valueOf(state)));
        list.addAll(this.mVideoTest.f(eventTime));
        this.mVideoTest.c("PLAYBACK_STATE_CHANGED", list);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(a_2 eventTime, int playbackSuppressionReason) {
        O7.f(TAG, "onPlaybackSuppressionReasonChanged() called with: eventTime = [" + eventTime.a + "], playbackSuppressionReason = [" + playbackSuppressionReason + "]");
    }

    @Override
    public void onPlayerError(a_2 eventTime, ExoPlaybackException error) {
        O7.f(TAG, "onPlayerError() called with: eventTime = [" + eventTime.a + "], error = [" + error + "]");

        // A null error throws here, after the log line has been written, and k is not called.
        Objects.requireNonNull(error);
        // This callback reports a fixed error code
        this.mVideoTest.k(1, eventTime);
    }

    public void onPlayerError(a_2 eventTime, PlaybackException error) {
        O7.f(TAG, "onPlayerError() called with: eventTime = [" + eventTime.a + "], error = [" + error + "]");

        // The player's own error code is passed through. A null error throws at this field read.
        this.mVideoTest.k(error.errorCode, eventTime);
    }

    @Override
    public void onPlayerStateChanged(a_2 eventTime, boolean playWhenReady, int playbackState) {
        O7.f(TAG, "onPlayerStateChanged() called with: eventTime = [" + eventTime.a + "], playWhenReady = [" + playWhenReady + "], playbackState = [" + playbackState + "]");

        ArrayList list = jf.a(this.mVideoTest);
        list.add(new p5.a_2("STATE", Integer.valueOf(playbackState)));
        list.addAll(this.mVideoTest.f(eventTime));
        this.mVideoTest.c("PLAYER_STATE_CHANGED", list);
    }

    @Override
    public void onPositionDiscontinuity(a_2 eventTime, int reason) {
        O7.f(TAG, "onPositionDiscontinuity() called with: eventTime = [" + eventTime.a + "], reason = [" + reason + "]");

        ArrayList list = jf.a(this.mVideoTest);
        list.add(new p5.a_2("REASON", Integer.valueOf(reason)));
        list.addAll(this.mVideoTest.f(eventTime));
        this.mVideoTest.c("POSITION_DISCONTINUITY", list);
    }

    public void onReadingStarted(a_2 eventTime) {
        O7.f(TAG, "onReadingStarted() called with: eventTime = [" + eventTime.a + "]");
    }

    public void onRenderedFirstFrame(a_2 eventTime, @Nullable Surface surface) {
        O7.f(TAG, "onRenderedFirstFrame() called with: eventTime = [" + eventTime.a + "], surface = [" + surface + "]");

        // The list from f(eventTime) is passed directly, without the jf.a list the other handlers
        // start from. The nullable surface is only logged, and string concatenation prints null as
        // "null".
        this.mVideoTest.c("RENDERED_FIRST_FRAME", this.mVideoTest.f(eventTime));
    }

    @Override
    public void onRepeatModeChanged(a_2 eventTime, int repeatMode) {
        O7.f(TAG, "onRepeatModeChanged() called with: eventTime = [" + eventTime.a + "], repeatMode = [" + repeatMode + "]");
    }

    @Override
    public void onSeekProcessed(a_2 eventTime) {
        O7.f(TAG, "onSeekProcessed() called with: eventTime = [" + eventTime.a + "]");
    }

    @Override
    public void onSeekStarted(a_2 eventTime) {
        O7.f(TAG, "onSeekStarted() called with: eventTime = [" + eventTime.a + "]");
    }

    @Override
    public void onShuffleModeChanged(a_2 eventTime, boolean shuffleModeEnabled) {
        O7.f(TAG, "onShuffleModeChanged() called with: eventTime = [" + eventTime.a + "], shuffleModeEnabled = [" + shuffleModeEnabled + "]");
    }

    @Override
    public void onSkipSilenceEnabledChanged(a_2 eventTime, boolean skipSilenceEnabled) {
        O7.f(TAG, "onSkipSilenceEnabledChanged() called with: eventTime = [" + eventTime + "], skipSilenceEnabled = [" + skipSilenceEnabled + "]");
    }

    @Override
    public void onSurfaceSizeChanged(a_2 eventTime, int width, int height) {
        O7.f(TAG, "onSurfaceSizeChanged() called with: eventTime = [" + eventTime.a + "], width = [" + width + "], height = [" + height + "]");
    }

    @Override
    public void onTimelineChanged(a_2 eventTime, int reason) {
        O7.f(TAG, "onTimelineChanged() called with: eventTime = [" + eventTime.a + "], reason = [" + reason + "]");
    }

    @Override
    public void onTracksChanged(a_2 eventTime, TrackGroupArray trackGroups, h trackSelections) {
        O7.f(TAG, "onTracksChanged() called with: eventTime = [" + eventTime.a + "], trackGroups = [" + trackGroups + "], trackSelections = [" + trackSelections + "]");
    }

    @Override
    public void onVideoDecoderInitialized(a_2 eventTime, String decoderName, long initializationDurationMs) {
        O7.f(TAG, "onVideoDecoderInitialized() called with: eventTime = [" + eventTime + "], decoderName = [" + decoderName + "], initializationDurationMs = [" + initializationDurationMs + "]");

        ArrayList list = jf.a(this.mVideoTest);
        list.add(new p5.a_2("DECODER_NAME", decoderName));
        list.add(new p5.a_2("INITIALIZATION_DURATION_MS", Long.valueOf(initializationDurationMs)));
        list.addAll(this.mVideoTest.f(eventTime));
        this.mVideoTest.c("VIDEO_DECODER_INITIALIZED", list);
    }

    @Override
    public void onVideoDisabled(a_2 eventTime, com.google.android.exoplayer2.decoder.d decoderCounters) {
        O7.f(TAG, "onVideoDisabled() called with: eventTime = [" + eventTime + "], counters = [" + decoderCounters + "]");
    }

    @Override
    public void onVideoEnabled(a_2 eventTime, com.google.android.exoplayer2.decoder.d decoderCounters) {
        O7.f(TAG, "onVideoEnabled() called with: eventTime = [" + eventTime + "], counters = [" + decoderCounters + "]");
    }

    @Override
    public void onVideoFrameProcessingOffset(a_2 eventTime, long totalProcessingOffsetUs, int frameCount) {
        O7.f(TAG, "onVideoFrameProcessingOffset() called with: eventTime = [" + eventTime + "], totalProcessingOffsetUs = [" + totalProcessingOffsetUs + "], frameCount = [" + frameCount + "]");

        ArrayList list = jf.a(this.mVideoTest);
        // The sum and the count are kept as separate entries rather than as a ratio, so a
        // frameCount of 0 never causes a division here. For example, 50000 µs over 10 frames
        // averages 5000 µs per frame for whoever reads both keys.
        list.add(new p5.a_2("TOTAL_PROCESSING_OFFSET_US", Long.valueOf(totalProcessingOffsetUs)));
        list.add(new p5.a_2("FRAME_COUNT", Integer.valueOf(frameCount)));
        list.addAll(this.mVideoTest.f(eventTime));
        this.mVideoTest.c("VIDEO_FRAME_PROCESSING_OFFSET", list);
    }

    @Override
    public void onVideoInputFormatChanged(a_2 eventTime, Format format) {
        O7.f(TAG, "onVideoInputFormatChanged() called with: eventTime = [" + eventTime + "], format = [" + format + "]");

        ArrayList list = jf.a(this.mVideoTest);
        list.addAll(this.mVideoTest.e(format));
        list.addAll(this.mVideoTest.f(eventTime));
        this.mVideoTest.c("VIDEO_INPUT_FORMAT_CHANGED", list);
    }

    @Override
    public void onVideoSizeChanged(a_2 eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        O7.f(TAG, "onVideoSizeChanged() called with: eventTime = [" + eventTime.a + "], width = [" + width + "], height = [" + height + "], unappliedRotationDegrees = [" + unappliedRotationDegrees + "], pixelWidthHeightRatio = [" + pixelWidthHeightRatio + "]");

        // Only width and height reach mVideoTest. Rotation and pixel aspect ratio are only logged,
        // and eventTime is not passed on.
        this.mVideoTest.j(width, height);
    }

    @Override
    public void onVolumeChanged(a_2 eventTime, float volume) {
        O7.f(TAG, "onVolumeChanged() called with: eventTime = [" + eventTime.a + "], volume = [" + volume + "]");
    }

}
