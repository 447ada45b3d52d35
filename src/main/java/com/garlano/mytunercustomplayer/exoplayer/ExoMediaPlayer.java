/*
 * Plays a stream URL through ExoPlayer behind the MediaPlayer interface and passes the equalizer
 * preset and audio session to SessionEqualizer. The constructor builds the player and a
 * PlayerListener that is not yet registered. setDataSource only stores the URL; prepare then
 * registers the listener, loads the source and seeks. PlayerListener turns ExoPlayer events into
 * Callback and MetadataListener calls, reading and writing its owner's fields through the static
 * accessors at the bottom. The preparing flag is set by prepare and seekToDefaultPosition and
 * cleared by the listener, so onPrepared fires once per preparation and seeks made while preparing
 * are not reported.
 */
package com.garlano.mytunercustomplayer.exoplayer;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.garlano.mytunercustomplayer.MediaPlayer;
import com.garlano.mytunercustomplayer.equalizer.SessionEqualizer;

import kotlin.collections.CollectionsKt;

import timber.log.Timber;

/**
 * Implementation of {@link MediaPlayer} using ExoPlayer.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class ExoMediaPlayer implements MediaPlayer {

    @NonNull
    public final Context context;
    @NonNull
    public final SessionEqualizer equalizer;

    // Assigned by initPlayer in the constructor; the public methods dereference it directly.
    @Nullable
    public ExoPlayer player;
    // Created once in initPlayer, added to the player by prepare, and removed by reset and by
    // release.
    @Nullable
    public PlayerListener listener;
    // Receives playback events from PlayerListener; release sets it and metadataListener to null.
    @Nullable
    public Callback callback;
    @Nullable
    public MetadataListener metadataListener;

    /**
     * Stream URL
     */
    public String url;

    /**
     * Indicates if {@link ExoPlayer} is currently preparing the stream to play
     */
    public boolean preparing;

    /**
     * Metadata of the current audio
     */
    public String metadata;

    /**
     * Indicates if the player dependencies are already released
     */
    public boolean detached;

    public ExoMediaPlayer(@NonNull Context context, @NonNull SessionEqualizer equalizer, boolean disableVideoRenderers) {
        this.context = context;
        this.equalizer = equalizer;
        // Starts empty, so getMetadata returns a non-null string before any metadata arrives.
        this.metadata = "";
        initPlayer(disableVideoRenderers);
    }

    @Override
    public void applyAudioSession() {
        final int id = player.getAudioSessionId();
        // The session id is unset until the player has an audio session; in that case the
        // equalizer is left as it is.
        if (id != C.AUDIO_SESSION_ID_UNSET) equalizer.setAudioSession(id);
    }

    @Override
    public void setEqualizerPreset(short preset) {
        equalizer.setPreset(preset);
    }

    @Override
    public boolean isPlaying() {
        // Playing means playback is wanted and the player can or will produce audio: paused in
        // READY gives false, and wanting to play while BUFFERING gives true.
        if (!player.getPlayWhenReady()) return false;
        final int state = player.getPlaybackState();
        return state == Player.STATE_BUFFERING || state == Player.STATE_READY;
    }

    @Override
    public boolean isBuffering() {
        return player.getPlaybackState() == Player.STATE_BUFFERING;
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public void setVolume(float volume) {
        player.setVolume(volume);
    }

    @Override
    public void setDataSource(String url, String firstHeader, String secondHeader, String thirdHeader) {
        // Only the URL is kept, and it takes effect on the next prepare; the header arguments are
        // not used.
        this.url = url;
    }

    @Override
    public void play() {
        player.setPlayWhenReady(true);
    }

    @Override
    public void prepare(boolean autoPlay, long seekTime) {
        // Clears the previous stream's title and marks preparation, so the listener calls
        // onPrepared on the first READY.
        clearMetadata();
        preparing = true;
        // Registered before player.prepare, so the state changes that prepare causes reach the
        // callback.
        attachListener();

        androidx.media3.exoplayer.source.MediaSource mediaSource = ExoPlayerUtils.createMediaSource(url);
        // false keeps the player's position instead of resetting it; the seek below sets the
        // position anyway.
        player.setMediaSources(CollectionsKt.listOf(mediaSource), false);

        player.prepare();
        // A negative seekTime picks the default position, e.g. -1 starts at the stream's default
        // point while 30000 starts 30 s in. This seek happens while preparing, so PlayerListener
        // does not report it as onSeekProcessed.
        if (seekTime < 0) player.seekToDefaultPosition();
        else player.seekTo(seekTime);
        player.setPlayWhenReady(autoPlay);
    }

    @Override
    public void pause() {
        player.setPlayWhenReady(false);
    }

    @Override
    public void reset() {
        // The listener is removed here but keeps its owner, so the next prepare can attach it
        // again.
        player.stop();
        // Drops the media, so the next prepare starts from a fresh source list.
        player.clearMediaItems();
        player.setPlayWhenReady(false);
        clearMetadata();
        resetListener();
    }

    @Override
    public void release() {
        // The listener is unregistered and cut from its owner first, and the callbacks are
        // cleared, so nothing is reported while the equalizer and player shut down; the player is
        // not reusable afterwards.
        detachListener();
        clearCallbacks();
        equalizer.release();
        player.release();
    }

    @Override
    public void seekTo(long ms) {
        player.seekTo(ms);
    }

    @Override
    public void seekToDefaultPosition() {
        // Treated like a new preparation: the next READY calls onPrepared, and the seek this
        // causes is not reported as onSeekProcessed.
        preparing = true;
        player.seekToDefaultPosition();
    }

    @Override
    public void setCallback(@Nullable Callback callback) {
        this.callback = callback;
    }

    @Override
    public void setMetadataListener(@Nullable MetadataListener listener) {
        this.metadataListener = listener;
    }

    @NonNull
    @Override
    public String getMetadata() {
        return metadata;
    }

    /**
     * Initialize the player used to control the audio playback.
     *
     * @param disableVideoRenderers If set, the track selector parameters of the video renderers are changed.
     */
    public final void initPlayer(boolean disableVideoRenderers) {
        // Adaptive selection lets the track selector switch between variants within one track
        // group.
        androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection.Factory factory = new androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection.Factory();
        final DefaultTrackSelector trackSelector = new DefaultTrackSelector(context, factory);

        // WAKE_MODE_NETWORK holds a wake lock and a Wi-Fi lock during playback, so streaming
        // continues with the screen off.
        player = new ExoPlayer.Builder(context)
                .setTrackSelector(trackSelector)
                .setWakeMode(C.WAKE_MODE_NETWORK)
                .build();

        // This must come after the player is built, because disableVideoRenderers reads its
        // renderer count.
        if (disableVideoRenderers) disableVideoRenderers(trackSelector);

        // Playback never starts on its own; play() or prepare with autoPlay must request it.
        player.setPlayWhenReady(false);
        // The listener is only created here; prepare attaches it.
        listener = new PlayerListener(this);
    }

    /**
     * Changes the track selector parameters of every video renderer.
     */
    public final void disableVideoRenderers(DefaultTrackSelector trackSelector) {
        // Builds on the current parameters so only the renderer flags change; with renderers
        // video, audio, text at indices 0, 1, 2, only index 0 is disabled.
        DefaultTrackSelector.Parameters.Builder builder = trackSelector.buildUponParameters();

        for (int i = 0; i < player.getRendererCount(); i++)
            if (player.getRendererType(i) == C.TRACK_TYPE_VIDEO)
                builder.setRendererDisabled(i, true);

        trackSelector.setParameters(builder);
    }

    /**
     * Listener over {@link ExoPlayer}
     */
    public static final class PlayerListener implements Player.Listener {

        /**
         * Set to null by detach; after that each callback returns without notifying anyone, though
         * two of them still log.
         */
        @Nullable
        public ExoMediaPlayer owner;

        public PlayerListener(@NonNull ExoMediaPlayer owner) {
            this.owner = owner;
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            if (owner == null) return;
            final ExoPlayer player = getPlayer(owner);
            final int state = player.getPlaybackState();
            // Only changes the user asked for while READY are reported, so a pause during
            // buffering or a change caused by audio focus does not call back.
            if (reason == Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST && state == Player.STATE_READY) {
                final Callback callback = getCallback(owner);
                if (callback != null) callback.onPlayWhenReadyChangedByUser();
            }
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            Timber.Forest.d("onPlaybackStateChanged() => " + state);

            if (owner == null) return;
            // Metadata is kept only while READY or BUFFERING; IDLE and ENDED wipe the title.
            if (state != Player.STATE_READY && state != Player.STATE_BUFFERING)
                ExoMediaPlayer.resetMetadata(owner);

            switch (state) {
                case Player.STATE_IDLE:
                    // IDLE, reached after an error or a stop, ends preparation so that a later
                    // READY does not report onPrepared.
                    setPreparing(owner, false);
                    break;
                case Player.STATE_BUFFERING:
                    final Callback callbackBuffering = getCallback(owner);
                    if (callbackBuffering != null) callbackBuffering.onBuffering(true);
                    break;
                case Player.STATE_READY:
                    // onPrepared fires only for the first READY after prepare or
                    // seekToDefaultPosition; later READY states, e.g. after rebuffering, only
                    // report onBuffering(false).
                    if (isPreparing(owner)) {
                        setPreparing(owner, false);
                        Callback callback = getCallback(owner);
                        if (callback != null) callback.onPrepared();
                    }

                    final Callback callbackReady = getCallback(owner);
                    if (callbackReady != null) callbackReady.onBuffering(false);
                    break;
                case Player.STATE_ENDED:
                    setPreparing(owner, false);
                    final Callback callbackEnded = getCallback(owner);
                    if (callbackEnded != null) callbackEnded.onCompletion();
                    break;
            }
        }

        @Override
        public void onPlayerError(@NonNull PlaybackException error) {
            int code = error.errorCode;
            String message = error.getErrorCodeName();

            Timber.Forest.e("onPlayerError() => " + message);

            if (owner != null) {
                final Callback callback = getCallback(owner);
                // The error code is passed along with "LOCAL" and 0 as the other two arguments;
                // the code name is only logged.
                if (callback != null) callback.onError("LOCAL", code, 0);
            }
        }

        @Override
        public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition, @NonNull Player.PositionInfo newPosition, int reason) {
            if (owner == null) return;
            // Only seek discontinuities are considered, and those during preparation are dropped
            // because preparation itself seeks.
            if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                Timber.Forest.d("onSeekProcessed() isPreparing => " + isPreparing(owner));
                if (!isPreparing(owner)) {
                    final Callback callback = getCallback(owner);
                    if (callback != null) callback.onSeekProcessed();
                }
            }
        }

        @Override
        public void onMetadata(@NonNull Metadata metadata) {
            if (owner == null) return;
            // The parsed title is stored before the listener is told, so getMetadata called inside
            // onMetadataChanged already returns it.
            String title = ExoPlayerUtils.parseMetadata(metadata);
            setMetadata(owner, title);

            final MetadataListener listener = getMetadataListener(owner);
            if (listener != null) listener.onMetadataChanged(title);
        }

        public final void detach() {
            // Once the owner is null, any further event is ignored.
            this.owner = null;
        }
    }

    /**
     * Attaches the listener to {@link ExoPlayer} to react to changes.
     */
    public final void attachListener() {
        // Called by every prepare; reset removes the listener again, and release removes it for
        // good.
        player.addListener(listener);
    }

    /**
     * Detaches the listener from {@link ExoPlayer}.
     */
    public final void detachListener() {
        player.removeListener(listener);
        // Unlike resetListener, this also cuts the owner link and sets detached, so this listener
        // reports nothing afterwards.
        listener.detach();
        detached = true;
    }

    /**
     * Removes the listener from {@link ExoPlayer} and clears the metadata.
     */
    public final void resetListener() {
        player.removeListener(listener);
        clearMetadata();
    }

    public final void clearMetadata() {
        this.metadata = "";
    }

    public final void clearCallbacks() {
        this.callback = null;
        this.metadataListener = null;
    }

    // These static accessors are how PlayerListener reads and writes its owner's fields.
    public static final void resetMetadata(@NonNull ExoMediaPlayer instance) {
        instance.clearMetadata();
    }

    public static final void setMetadata(@NonNull ExoMediaPlayer instance, String metadata) {
        instance.metadata = metadata;
    }

    public static final void setPreparing(@NonNull ExoMediaPlayer instance, boolean preparing) {
        instance.preparing = preparing;
    }

    public static final boolean isPreparing(@NonNull ExoMediaPlayer instance) {
        return instance.preparing;
    }

    @Nullable
    public static final Callback getCallback(@NonNull ExoMediaPlayer instance) {
        return instance.callback;
    }

    @Nullable
    public static final MetadataListener getMetadataListener(@NonNull ExoMediaPlayer instance) {
        return instance.metadataListener;
    }

    @Nullable
    public static final ExoPlayer getPlayer(@NonNull ExoMediaPlayer instance) {
        return instance.player;
    }
}
