/*
 * Opens databases through a wrapped factory that gets a rebuilt configuration. create builds a new
 * Configuration from the incoming one and sends it to the delegate. The new configuration keeps
 * the name, context, no-backup and data-loss settings, and swaps in a ClearOnUpgradeCallback that
 * holds the list of table names and the caller's callback. The delegate's helper is returned
 * unchanged.
 */
package com.garlano.mytunerlib.database.room;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garlano.mytunerlib.radio.dao.ClearOnUpgradeCallback;

import kotlin.collections.ArraysKt;

import net.sqlcipher.database.SupportFactory;

/**
 * Builds helpers through the given SupportFactory after replacing the caller's callback with a
 * ClearOnUpgradeCallback that wraps it.
 */
public final class EncryptedOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {

    /**
     * Set once from the constructor and called once for each create.
     */
    public final SupportSQLiteOpenHelper.Factory delegate;

    public EncryptedOpenHelperFactory(SupportFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        String[] entities = {
                "file",
                "countries",
                "start",
                "store",
                "exceptions",
                "radio",
                "sequence",
                "suppress",
                "equalizer",
                "traffic",
                "circuit",
                "home_screen",
                "settings",
                "dub",
                "navigation",
        };
        // The table names above go, through ArraysKt.toSet, to ClearOnUpgradeCallback together with
        // the original callback.
        SupportSQLiteOpenHelper.Callback clearOnUpgradeCallback = new ClearOnUpgradeCallback(ArraysKt.toSet(entities), configuration.callback);
        // Only name, noBackupDirectory, allowDataLossOnRecovery and callback are copied onto the
        // builder, along with the context. Any setting on the incoming configuration that is not
        // copied here does not reach the delegate.
        SupportSQLiteOpenHelper.Configuration.Builder dbConfiguration = SupportSQLiteOpenHelper.Configuration.Companion.builder(configuration.context)
                .name(configuration.name)
                .noBackupDirectory(configuration.useNoBackupDirectory)
                .allowDataLossOnRecovery(configuration.allowDataLossOnRecovery)
                .callback(clearOnUpgradeCallback);
        // The delegate, the SupportFactory passed in, does the actual opening with the rebuilt
        // configuration.
        return delegate.create(dbConfiguration.build());
    }
}
