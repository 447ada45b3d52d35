package com.garlano.mytunerlib.network.report.items

class UsageEntry(val position: Int, val count: Int, val label: String?)
