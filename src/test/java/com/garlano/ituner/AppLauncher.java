/*
 * Runs App's start under Robolectric from a main method and prints what it set up. The output
 * covers the databases, the DAO session, the notification channel, the location tracker, the ad
 * stack and the sync client. main runs this class's own start test through JUnitCore and exits
 * with its outcome.
 */
package com.garlano.ituner;

import android.app.NotificationManager;

import com.garlano.mytunerlib.TunesDatabase;
import com.garlano.mytunerlib.service.ApiService;
import com.garlano.stubs.BackendStandIn;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/**
 * The host's part of the start: Robolectric creates App from the manifest, and this prints what
 * App set going.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    public static void main(String[] args) throws IOException {
        // The backend can't be had: its stand-in runs on loopback, and the setting points at it.
        BackendStandIn backend = new BackendStandIn(0);
        // The property is set before JUnitCore runs, so it is in place when Robolectric creates
        // App and when start prints it.
        System.setProperty(ApiService.BASE_URL_PROPERTY, backend.url());
        System.out.println("Backend stand-in at " + backend.url());
        Result result = JUnitCore.runClasses(AppLauncher.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // Exit status is 0 only when every test passed and 1 otherwise; failure traces were
        // printed just before.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        App app = App.getInstance();
        System.out.println("App started: " + app.getClass().getName() + " (" + app.getPackageName() + ")");
        TunesDatabase database = TunesDatabase.instance;
        System.out.println("Room database: " + database.getOpenHelper().getDatabaseName()
                + ", key-value stores navigation and " + database.preferences.storeName.getValue());
        System.out.println("greenDAO session: " + app.getDaoSession().getClass().getSimpleName());
        // getNotificationChannel gives null if App made no channel with this id, and the test then
        // fails with the trace that main prints.
        System.out.println("Notification channel: "
                + app.getSystemService(NotificationManager.class).getNotificationChannel("DEFAULT_NOTIFICATION_CHANNEL").getName());
        System.out.println("Location tracker: " + (app.getLocationTracker() == null ? "not started (no location permission)" : "running"));
        System.out.println("Ad stack: " + app.getAdsProvider().getClass().getSimpleName());
        System.out.println("Sync client: " + app.getRepository().getClass().getSimpleName()
                + ", backend " + System.getProperty(ApiService.BASE_URL_PROPERTY));
    }
}
