package com.garlano.mytunerlib.api.config.reporting

import com.garlano.mytunerlib.model.SyncRecord

/** Reporting state kept on the device; never sent as an event. */
interface ReportingState : SyncRecord
