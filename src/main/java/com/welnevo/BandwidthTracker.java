package com.welnevo;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

/** Hands the samples of a bandwidth meter to its listener. */
public class BandwidthTracker {
    public BandwidthChangeListener listener;

    public void register(BandwidthMeter bandwidthMeter) {
        if (listener != null) {
            bandwidthMeter.addEventListener(listener.eventHandler, listener);
        }
    }
}
