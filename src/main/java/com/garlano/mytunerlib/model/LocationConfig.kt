package com.garlano.mytunerlib.model

/** Location tracking settings; timeout bounds each provider call, in milliseconds. */
class LocationConfig(val timeout: Long)
