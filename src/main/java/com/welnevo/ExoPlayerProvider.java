/*
 * Builds an ExoPlayer whose track selection, buffering and live speed all come from a
 * ScreenConfig. create wires a track selector, a load control and a live speed control into a new
 * player on the given looper. mediaItem wraps a URL with live offsets taken from the same config.
 */
package com.welnevo;

import android.content.Context;
import android.os.Looper;

import com.google.android.exoplayer2.DefaultLivePlaybackSpeedControl;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

/** Builds the test's ExoPlayer and media items, tuned by the screen config. */
public class ExoPlayerProvider {
    public ExoPlayer create(Context context, Looper looper, BandwidthMeter bandwidthMeter, ScreenConfig config) {
        // The adaptive factory gets the config's timing thresholds and the fraction of measured
        // bandwidth it may count on when choosing a bitrate.
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context, new AdaptiveTrackSelection.Factory(
                config.getMinDurationForQualityIncreaseMs(),
                config.getMaxDurationForQualityDecreaseMs(),
                config.getMinDurationToRetainAfterDiscardMs(),
                config.getBandwidthFraction()));
        DefaultTrackSelector.Parameters.Builder parameters =
                trackSelector.buildUponParameters().setMaxVideoBitrate(config.getMaxVideoBitrate());
        // Ignoring the screen removes the viewport limit, so tracks larger than the display can be
        // chosen; otherwise the limit is the physical display size, and the orientation may
        // change.
        if (config.getIgnoreDeviceScreenResolution()) {
            parameters.clearViewportSizeConstraints();
        } else {
            parameters.setViewportSizeToPhysicalDisplaySize(context, true);
        }
        // Changes made on the builder take effect only once they are set back on the selector, and
        // that must happen before the player is built.
        trackSelector.setParameters(parameters.build());
        // The buffer values must satisfy bufferForPlayback and afterRebuffer no greater than
        // minBuffer, and minBuffer no greater than maxBuffer, or the builder throws; for example
        // 2500, 5000, 15000 and 50000 pass. The back buffer is kept from the exact position, not
        // from a keyframe. The caller owns the player and must release it.
        return new ExoPlayer.Builder(context)
                .setLooper(looper)
                .setBandwidthMeter(bandwidthMeter)
                .setTrackSelector(trackSelector)
                .setLoadControl(new DefaultLoadControl.Builder()
                        .setBufferDurationsMs(config.getMinBufferMs(), config.getMaxBufferMs(),
                                config.getBufferForPlaybackMs(), config.getBufferForPlaybackAfterRebufferMs())
                        .setBackBuffer(config.getBackBufferDurationMs(), false)
                        .build())
                .setLivePlaybackSpeedControl(new DefaultLivePlaybackSpeedControl.Builder()
                        .setFallbackMaxPlaybackSpeed(config.getFallbackMaxPlaybackSpeed())
                        .setMinUpdateIntervalMs(config.getMinUpdateIntervalMs())
                        .setTargetLiveOffsetIncrementOnRebufferMs(config.getTargetLiveOffsetIncrementMs())
                        .build())
                .build();
    }

    /**
     * The offsets apply only when the stream is live.
     */
    public MediaItem mediaItem(String url, ScreenConfig config) {
        return new MediaItem.Builder()
                .setUri(url)
                .setLiveConfiguration(new MediaItem.LiveConfiguration.Builder()
                        .setTargetOffsetMs(config.getLiveTargetOffsetMs())
                        .setMinOffsetMs(config.getLiveMinOffsetMs())
                        .setMaxOffsetMs(config.getLiveMaxOffsetMs())
                        .build())
                .build();
    }
}
