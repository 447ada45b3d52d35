// Stand-in: the full-screen ad activity of an ad network whose SDK is not served. AdUtils only
// tests for this type.
package com.criteo.publisher.adview;

import android.app.Activity;

public class MraidExpandedActivity extends Activity {
}
