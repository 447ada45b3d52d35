// Stand-in: the full-screen ad activity of an ad network whose SDK is not served. AdUtils only
// tests for this type.
package com.tappx.sdk.android;

import android.app.Activity;

public class AdActivity extends Activity {
}
