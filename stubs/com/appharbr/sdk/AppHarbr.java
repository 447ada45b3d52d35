// Stand-in for the AppHarbr ad-quality SDK, which is not served: it keeps the configuration the
// app's ad layer last gave it.
package com.appharbr.sdk;

import android.content.Context;

public final class AppHarbr {
    public static volatile String placement;
    public static volatile boolean bannersScreened;
    public static volatile boolean mrecsScreened;

    private AppHarbr() {
    }

    public static void configure(Context context, String placement, boolean banners, boolean mrecs) {
        AppHarbr.placement = placement;
        bannersScreened = banners;
        mrecsScreened = mrecs;
    }
}
