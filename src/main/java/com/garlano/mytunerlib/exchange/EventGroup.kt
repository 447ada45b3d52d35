package com.garlano.mytunerlib.exchange

import com.garlano.mytunerlib.exchange.http.ReportItem

/** The report items of one kind, sent together under their group key. */
class EventGroup(val key: String, val items: List<ReportItem>)
