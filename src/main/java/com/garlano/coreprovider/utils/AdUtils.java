package com.garlano.coreprovider.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.device.ads.DTBInterstitialActivity;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity;
import com.criteo.publisher.CriteoInterstitialActivity;
import com.criteo.publisher.adview.MraidExpandedActivity;
import com.facebook.ads.AudienceNetworkActivity;
import com.fyber.inneractive.sdk.activities.InneractiveFullscreenAdActivity;
import com.fyber.inneractive.sdk.activities.InneractiveRichMediaVideoPlayerActivityCore;
import com.google.android.gms.ads.AdActivity;
import com.inmobi.ads.rendering.InMobiAdActivity;
import com.mbridge.msdk.activity.MBCommonActivity;
import com.pubmatic.sdk.webrendering.mraid.POBVideoPlayerActivity;
import com.pubmatic.sdk.webrendering.ui.POBFullScreenActivity;
import com.tappx.sdk.android.InterstitialAdActivity;
import com.tappx.sdk.android.VideoAdActivity;
import com.unity3d.services.ads.adunit.AdUnitActivity;
import com.vungle.ads.internal.ui.VungleActivity;

import kotlin.math.MathKt;

import net.pubnative.lite.sdk.interstitial.activity.MraidInterstitialActivity;
import net.pubnative.lite.sdk.interstitial.activity.VastInterstitialActivity;

/**
 * Utility object for ad-specific helpers.
 */
public final class AdUtils {

    /**
     * Singleton instance for ad utility functions.
     */
    public static final AdUtils INSTANCE = new AdUtils();

    /**
     * Converts density-independent pixels to actual pixels based on the screen's horizontal dpi.
     */
    public static final int dpToPx(Context context, int dp) {
        // Uses the physical horizontal dpi, with 160 dpi as 1:1. For example, 16 dp at xdpi 320
        // gives 16 × 2 = 32 px, and fractions round to the nearest int.
        return MathKt.roundToInt(dp * (context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Determines if the given [activity] is a fullscreen advertisement activity
     * from a known ad network. An activity that is also a DTBInterstitialActivity is not counted.
     */
    public static final boolean isFullscreenAdActivity(Activity activity) {
        // The DTBInterstitialActivity exclusion applies after the whole list. A class matching any
        // listed type is still rejected if it is also a DTBInterstitialActivity.
        return ((activity instanceof AdActivity) || (activity instanceof AudienceNetworkActivity)
                || (activity instanceof InMobiAdActivity) || (activity instanceof AdUnitActivity)
                || (activity instanceof AppLovinFullscreenActivity) || (activity instanceof TTFullScreenVideoActivity)
                || (activity instanceof InneractiveFullscreenAdActivity)
                || (activity instanceof InneractiveRichMediaVideoPlayerActivityCore)
                || (activity instanceof POBFullScreenActivity) || (activity instanceof POBVideoPlayerActivity)
                || (activity instanceof MBCommonActivity) || (activity instanceof VungleActivity)
                || (activity instanceof com.tappx.sdk.android.AdActivity) || (activity instanceof InterstitialAdActivity)
                || (activity instanceof VideoAdActivity) || (activity instanceof MraidInterstitialActivity)
                || (activity instanceof VastInterstitialActivity) || (activity instanceof CriteoInterstitialActivity)
                || (activity instanceof MraidExpandedActivity) || (activity instanceof ApsInterstitialActivity))
                && !(activity instanceof DTBInterstitialActivity);
    }
}
