// Stand-in: the full-screen ad activity of an ad network whose SDK is not served. AdUtils only
// tests for this type.
package com.pubmatic.sdk.webrendering.ui;

import android.app.Activity;

public class POBFullScreenActivity extends Activity {
}
