package com.garlano.coreprovider.preferences;

import android.content.Context;

import com.garlano.itunerlib.R;
import com.garlano.mytuner.dataprovider.helpers.PreferenceHelper;

/**
 * The ad layer's stored values: the lifetime ad revenue, in USD micros.
 */
public final class Preferences {
    private final Context context;

    public Preferences(Context context) {
        this.context = context;
    }

    public long getTotalLtv() {
        return PreferenceHelper.getLong(context, R.string.pref_total_ltv, 0L);
    }

    public void setTotalLtv(long totalLtv) {
        PreferenceHelper.putLong(context, R.string.pref_total_ltv, totalLtv);
    }
}
