package com.garlano.mytunercustomplayer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The app's radio stream player.
 */
public interface MediaPlayer {

    void applyAudioSession();

    void setEqualizerPreset(short preset);

    boolean isPlaying();

    boolean isBuffering();

    long getCurrentPosition();

    long getDuration();

    void setVolume(float volume);

    void setDataSource(String url, String firstHeader, String secondHeader, String thirdHeader);

    void play();

    /**
     * Prepares the stream set by setDataSource; a negative seekTime starts at the default position.
     */
    void prepare(boolean autoPlay, long seekTime);

    void pause();

    void reset();

    void release();

    void seekTo(long ms);

    void seekToDefaultPosition();

    void setCallback(@Nullable Callback callback);

    void setMetadataListener(@Nullable MetadataListener listener);

    /**
     * The current stream title, or an empty string.
     */
    @NonNull
    String getMetadata();

    /**
     * Player events.
     */
    interface Callback {
        void onPlayWhenReadyChangedByUser();

        void onBuffering(boolean buffering);

        void onPrepared();

        void onCompletion();

        void onError(String source, int what, int extra);

        void onSeekProcessed();
    }

    /**
     * Stream title changes.
     */
    interface MetadataListener {
        void onMetadataChanged(String metadata);
    }
}
