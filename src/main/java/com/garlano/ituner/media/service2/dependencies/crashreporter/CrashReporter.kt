package com.garlano.ituner.media.service2.dependencies.crashreporter

import timber.log.Timber

/** Records non-fatal errors; no crash service is served, so each is logged through Timber. */
class CrashReporter {

    fun record(throwable: Throwable) {
        Timber.tag(TAG).e(throwable, "non-fatal")
    }

    companion object {
        const val TAG = "CrashReporter"
    }
}
