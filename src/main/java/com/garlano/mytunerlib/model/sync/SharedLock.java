package com.garlano.mytunerlib.model.sync;

/**
 * A lock object a DAO can synchronize its updates on.
 */
public final class SharedLock {
}
