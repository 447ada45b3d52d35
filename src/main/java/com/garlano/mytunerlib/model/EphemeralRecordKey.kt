package com.garlano.mytunerlib.model

import com.garlano.mytunerlib.model.records.registry.RecordKey

/** The key of records that are built for sending and kept in no table. */
object EphemeralRecordKey : RecordKey("ephemeral")
