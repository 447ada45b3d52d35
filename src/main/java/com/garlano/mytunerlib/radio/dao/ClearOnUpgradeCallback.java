package com.garlano.mytunerlib.radio.dao;

import android.database.sqlite.SQLiteException;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Set;

import net.sqlcipher.database.SupportFactory;

/**
 * Wraps another callback and forwards every call to it. The one exception is onUpgrade, which first
 * empties the tables in tablesToClear when newVersion is greater than oldVersion.
 */
public final class ClearOnUpgradeCallback extends SupportSQLiteOpenHelper.Callback {
    public final SupportSQLiteOpenHelper.Callback delegate;
    public final Set tablesToClear;

    public ClearOnUpgradeCallback(Set set, SupportSQLiteOpenHelper.Callback delegate) {
        // Reports the same version as the wrapped callback.
        super(delegate.version);
        this.tablesToClear = set;
        this.delegate = delegate;
    }

    @Override
    public final void onConfigure(SupportSQLiteDatabase supportSQLiteDatabase) {
        this.delegate.onConfigure(supportSQLiteDatabase);
    }

    @Override
    public final void onCorruption(SupportSQLiteDatabase supportSQLiteDatabase) {
        this.delegate.onCorruption(supportSQLiteDatabase);
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        this.delegate.onCreate(supportSQLiteDatabase);
    }

    @Override
    public final void onDowngrade(SupportSQLiteDatabase supportSQLiteDatabase, int oldVersion, int newVersion) {
        this.delegate.onDowngrade(supportSQLiteDatabase, oldVersion, newVersion);
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        this.delegate.onOpen(supportSQLiteDatabase);
    }

    @Override
    public final void onUpgrade(SupportSQLiteDatabase supportSQLiteDatabase, int oldVersion, int newVersion) {
        // Tables are cleared only when the version rises. For equal or lower versions the call is
        // forwarded unchanged.
        if (newVersion > oldVersion) {
            for (String table : (Set<String>) this.tablesToClear) {
                try {
                    // The where clause "1" is true for every row, so the whole table is emptied.
                    supportSQLiteDatabase.delete(table, "1", null);
                } catch (Throwable error) {
                    // Looks up SQLCipher's SQLiteException class next to SupportFactory
                    Class cipherExceptionClass;
                    try {
                        String canonicalName = SupportFactory.class.getCanonicalName();
                        cipherExceptionClass = canonicalName == null ? null : Class.forName(canonicalName.replace(
                                SupportFactory.class.getSimpleName(), SQLiteException.class.getSimpleName()));
                    } catch (Throwable lookupError) {
                        cipherExceptionClass = null;
                    }
                    if (cipherExceptionClass != null) {
                        // With SQLCipher present, only errors that mention the table are ignored
                        if (!error.toString().contains(table)) {
                            throw error;
                        }
                        continue;
                    }
                    // Without that class, only android.database.sqlite.SQLiteException is
                    // tolerated. Any other error stops the loop and skips the delegate.
                    if (!(error instanceof SQLiteException)) {
                        throw error;
                    }
                }
            }
        }
        // The delegate runs after the clearing, so it sees the emptied tables. A rethrown error
        // means it never runs.
        this.delegate.onUpgrade(supportSQLiteDatabase, oldVersion, newVersion);
    }
}
