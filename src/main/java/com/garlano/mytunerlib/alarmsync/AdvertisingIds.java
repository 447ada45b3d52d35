package com.garlano.mytunerlib.alarmsync;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Reads the advertising id for AppDataRepository. The call sits in Java because this build's Kotlin
 * compiler cannot resolve the nested AdvertisingIdClient.Info class unpacked into target/classes.
 */
final class AdvertisingIds {

    private AdvertisingIds() {
    }

    static String id(Context context) throws Exception {
        return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
    }
}
