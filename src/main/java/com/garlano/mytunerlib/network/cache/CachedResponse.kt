package com.garlano.mytunerlib.network.cache

import com.garlano.mytunerlib.model.SyncRecord

/** A backend answer kept on the device; never sent as an event. */
interface CachedResponse : SyncRecord
