/*
 * Declares a store that exposes an update time, a version and two Flows.
 */
package com.garlano.mytunerlib.v;

public interface ObservableStore {
    long getLastUpdated();

    kotlinx.coroutines.flow.Flow observeAll();

    long getVersion();

    kotlinx.coroutines.flow.Flow observeChanges();
}
