package com.garlano.mytunerlib.utils

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** Ends a callbackFlow block: suspends until the channel closes, then runs onClose. */
suspend fun awaitProducerClose(scope: ProducerScope<*>, onClose: () -> Unit) = scope.awaitClose(onClose)
