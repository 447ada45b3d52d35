package com.garlano.mytunerlib.api

import com.garlano.mytunerlib.core.KeyScope
import com.garlano.mytunerlib.transport.payload.values.DailyReportEntry

/** The rows of a daily report, with the scope their JSON key names are resolved in. */
class ArtistsResponse(val artists: List<DailyReportEntry>, val scope: KeyScope)
