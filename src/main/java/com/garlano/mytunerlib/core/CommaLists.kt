package com.garlano.mytunerlib.core

import com.garlano.mytunerlib.data.CommaSplitter
import com.garlano.mytunerlib.data.model.entity.config.extra.ExtraConfig

/** The config's comma-separated values, trimmed, blanks dropped. */
fun ExtraConfig.parseCommaList(): List<String> = CommaSplitter.parseCommaList(this)
