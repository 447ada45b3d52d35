/*
 * Carries a day's report entries to the report path; names is transient on the JVM, so serializers
 * that honor that flag, such as Gson by default, leave it out.
 */
package com.garlano.mytunerlib.transport

import com.garlano.mytunerlib.exchange.NameCache
import com.garlano.mytunerlib.network.payload.entries.json.ApiRequest
import com.garlano.mytunerlib.transport.payload.values.DailyReportEntry

/** The grouped rows of one day. */
class DailyReportRequest(val entries: List<DailyReportEntry>, @Transient val names: NameCache) : ApiRequest {
    override val path: String get() = "report"
}
