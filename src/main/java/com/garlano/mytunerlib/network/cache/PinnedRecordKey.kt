package com.garlano.mytunerlib.network.cache

import com.garlano.mytunerlib.model.records.registry.RecordKey

/** The key of records that stay as they are once stored: they are never marked synced. */
class PinnedRecordKey(name: String) : RecordKey(name)
