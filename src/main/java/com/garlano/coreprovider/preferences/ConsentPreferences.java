package com.garlano.coreprovider.preferences;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public final class ConsentPreferences {
    /**
     * This is the app-wide default preferences file, shared with the IABTCF_* keys.
     */
    public final SharedPreferences preferences;
    public final String personalizedAdsKey;

    public ConsentPreferences(Application application) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(application);
        this.personalizedAdsKey = "pref_other_consent_personalized_ads";
    }

    public final boolean isPersonalizedAdsEnabled() {
        // An absent key, or null preferences, counts as enabled. Use hasPersonalizedAdsSetting to
        // tell a stored choice from this default.
        return this.preferences != null ? this.preferences.getBoolean(this.personalizedAdsKey, true) : true;
    }

    public final void setPersonalizedAdsEnabled(boolean enabled) {
        if (this.preferences != null) {
            SharedPreferences.Editor edit = this.preferences.edit();
            edit.putBoolean(this.personalizedAdsKey, enabled);
            // apply() writes to disk asynchronously, but later reads through this object see the
            // new value at once.
            edit.apply();
        }
    }

    public final boolean hasPersonalizedAdsSetting() {
        // True only once a value has been stored, even if it equals the default.
        return this.preferences != null ? this.preferences.contains(this.personalizedAdsKey) : false;
    }
}
