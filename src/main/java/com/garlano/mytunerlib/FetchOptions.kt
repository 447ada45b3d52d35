package com.garlano.mytunerlib

/** Options of one [Fetcher.fetch] call; none are defined yet. */
class FetchOptions
