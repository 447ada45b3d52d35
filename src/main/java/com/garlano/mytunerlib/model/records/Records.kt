package com.garlano.mytunerlib.model.records

import com.garlano.mytunerlib.model.SyncRecord

/** Records kept on the device that are never sent as events. */
interface SummaryRecord : SyncRecord

interface SnapshotRecord : SyncRecord
