package com.garlano.mytunercustomplayer.equalizer;

import android.media.audiofx.Equalizer;

/**
 * Equalizer over the player's audio session. The preset set before a session exists is applied
 * when the session is set.
 */
public final class SessionEqualizer {

    private Equalizer equalizer;
    private short preset = -1;

    public void setAudioSession(int sessionId) {
        release();
        equalizer = new Equalizer(0, sessionId);
        equalizer.setEnabled(true);
        if (preset >= 0) equalizer.usePreset(preset);
    }

    public void setPreset(short preset) {
        this.preset = preset;
        if (equalizer != null) equalizer.usePreset(preset);
    }

    public void release() {
        if (equalizer != null) equalizer.release();
        equalizer = null;
    }
}
