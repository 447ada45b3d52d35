package com.garlano.mytunerlib.radio.dao;

import android.database.sqlite.SQLiteException;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Set;

import kotlin.p_2;
import kotlin.q;
import kotlin.text.u;
import kotlin.text.v;

import net.sqlcipher.database.SupportFactory;

/**
 * Wraps another callback and forwards every call to it. The one exception is g, which first
 * empties the tables in tablesToClear when newVersion is greater than oldVersion.
 */
public final class DowngradeCallback extends SupportSQLiteOpenHelper.Callback {
    public final SupportSQLiteOpenHelper.Callback delegate;
    public final Set tablesToClear;

    public DowngradeCallback(Set set, SupportSQLiteOpenHelper.Callback delegate) {
        // Reports the same version as the wrapped callback.
        super(delegate.version);
        this.tablesToClear = set;
        this.delegate = delegate;
    }

    @Override
    public final void b(SupportSQLiteDatabase supportSQLiteDatabase) {
        this.delegate.b(supportSQLiteDatabase);
    }

    @Override
    public final void c(SupportSQLiteDatabase supportSQLiteDatabase) {
        this.delegate.c(supportSQLiteDatabase);
    }

    @Override
    public final void d(SupportSQLiteDatabase supportSQLiteDatabase) {
        this.delegate.d(supportSQLiteDatabase);
    }

    @Override
    public final void e(SupportSQLiteDatabase supportSQLiteDatabase, int oldVersion, int newVersion) {
        this.delegate.e(supportSQLiteDatabase, oldVersion, newVersion);
    }

    @Override
    public final void f(SupportSQLiteDatabase supportSQLiteDatabase) {
        this.delegate.f(supportSQLiteDatabase);
    }

    @Override
    public final void g(SupportSQLiteDatabase supportSQLiteDatabase, int oldVersion, int newVersion) {
        // Tables are cleared only when the version rises. For equal or lower versions the call is
        // forwarded unchanged.
        if (newVersion > oldVersion) {
            for (String table : (Set<String>) this.tablesToClear) {
                try {
                    // The where clause "1" is true for every row, so the whole table is emptied.
                    supportSQLiteDatabase.delete(table, "1", null);
                } catch (Throwable error) {
                    // Looks up SQLCipher's SQLiteException class next to SupportFactory
                    Object cipherExceptionClass;
                    try {
                        String canonicalName = SupportFactory.class.getCanonicalName();
                        String className;
                        Class cls;
                        if (canonicalName != null && (className = u.L(canonicalName, SupportFactory.class.getSimpleName(),
                                SQLiteException.class.getSimpleName(), false, 4, null)) != null) {
                            cls = Class.forName(className);
                        } else {
                            cls = null;
                        }
                        cipherExceptionClass = p_2.b(cls);
                    } catch (Throwable lookupError) {
                        cipherExceptionClass = p_2.b(q.a(lookupError));
                    }
                    if (p_2.g(cipherExceptionClass)) {
                        cipherExceptionClass = null;
                    }
                    if (cipherExceptionClass != null) {
                        // With SQLCipher present, only errors that mention the table are ignored
                        if (!v.V(error.toString(), table, false, 2, null)) {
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
        this.delegate.g(supportSQLiteDatabase, oldVersion, newVersion);
    }
}
