/*
 * Turns each bandwidth meter sample into a BANDWIDTH_SAMPLE event on the test, with fields for
 * elapsed time, bytes transferred and the bitrate estimate.
 */
package com.welnevo;

import android.os.Handler;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

import java.util.Arrays;

/** Records the bandwidth meter's samples as events of the test. */
public class BandwidthChangeListener implements BandwidthMeter.EventListener {
    private final VideoTest videoTest;
    /**
     * Package-private so that BandwidthTracker can pass it to addEventListener; the meter then
     * delivers samples on this handler's thread.
     */
    final Handler eventHandler;

    public BandwidthChangeListener(VideoTest videoTest, Handler eventHandler) {
        this.videoTest = videoTest;
        this.eventHandler = eventHandler;
    }

    @Override
    public void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
        videoTest.logEvent("BANDWIDTH_SAMPLE", Arrays.asList(
                new PlayerEvent.Field("ELAPSED_MS", elapsedMs),
                new PlayerEvent.Field("BYTES", bytesTransferred),
                new PlayerEvent.Field("BITRATE_ESTIMATE", bitrateEstimate)));
    }
}
