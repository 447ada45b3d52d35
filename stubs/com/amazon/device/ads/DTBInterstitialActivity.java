// Stand-in: the full-screen ad activity of an ad network whose SDK is not served. AdUtils only
// tests for this type.
package com.amazon.device.ads;

import android.app.Activity;

public class DTBInterstitialActivity extends Activity {
}
