package com.garlano.mytuner.dataprovider.helpers;

import android.content.Context;
import android.content.Intent;

/**
 * Sends the app's event broadcasts; they are addressed to the app's own package, so only its
 * receivers get them.
 */
public final class BroadcastHelper {

    private BroadcastHelper() {
    }

    public static void sendBroadcast(Context context, String action) {
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
    }
}
