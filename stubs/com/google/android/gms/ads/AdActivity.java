// Stand-in: the full-screen ad activity of an ad network whose SDK is not served. AdUtils only
// tests for this type.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
