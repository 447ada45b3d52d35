package com.garlano.mytunerlib.util

/** A body that could not be parsed into what was asked for. */
class ParseFailedException : Exception()
