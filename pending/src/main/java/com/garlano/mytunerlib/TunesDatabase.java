package com.garlano.mytunerlib;

import android.content.Context;

import androidx.room.RoomDatabase;

import com.garlano.mytunerlib.artists.navigation.store.NavigationStore;
import com.garlano.mytunerlib.dao.StoreFactory;
import com.garlano.mytunerlib.dao2.FileDao;
import com.garlano.mytunerlib.model.source.local.database.contract.DatabaseContract;
import com.garlano.mytunerlib.service.PrefsHolder;

/**
 * Room database that also holds two key-value stores filled by initStores.
 */
public abstract class TunesDatabase extends RoomDatabase implements DatabaseContract {

    public static final Object lock = new Object();
    /**
     * instance is volatile, so a write is visible to other threads without holding lock.
     */
    public static volatile TunesDatabase instance = null;

    public abstract FileDao getTuneDao();
    public NavigationStore navigationStore;
    public PrefsHolder preferences;

    /**
     * navigationStore and preferences stay null until this runs. Each call replaces both stores,
     * and it returns this so calls can chain.
     */
    public final TunesDatabase initStores(Context context) {
        NavigationStore navigationStore = new NavigationStore();
        navigationStore.store = StoreFactory.create(context, "navigation");
        this.navigationStore = navigationStore;

        PrefsHolder preferences = new PrefsHolder();
        // The store name comes from the holder itself, so the holder must exist before its store.
        preferences.store = StoreFactory.create(context, (String) preferences.storeName.getValue());
        this.preferences = preferences;

        return this;
    }
}
