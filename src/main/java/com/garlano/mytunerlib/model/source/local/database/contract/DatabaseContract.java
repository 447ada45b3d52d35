package com.garlano.mytunerlib.model.source.local.database.contract;

/**
 * The app's database.
 */
public interface DatabaseContract {
}
