package com.garlano.itunerlib;

/** Bool resource ids: each names the R bool that holds the value. */
public final class BoolIds {
    public static final int is_rtl = R.bool.is_rtl;

    private BoolIds() {
    }
}
