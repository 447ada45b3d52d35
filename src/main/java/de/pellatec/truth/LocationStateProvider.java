/*
 * Exposes the current location status and state, plus a flow of updates.
 */
package de.pellatec.truth;

import kotlinx.coroutines.flow.Flow;

public interface LocationStateProvider {
    LocationStatus getStatus();

    LocationState getState();

    Flow getUpdates();
}
