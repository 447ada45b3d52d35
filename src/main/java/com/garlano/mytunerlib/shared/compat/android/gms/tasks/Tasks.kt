package com.garlano.mytunerlib.shared.compat.android.gms.tasks

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/** A Deferred that completes with the task: its result, its exception, or cancelled. */
fun <T> Task<T>.asDeferred(): Deferred<T> {
    val deferred = CompletableDeferred<T>()
    // A direct executor, so a task that has already completed resolves at once, without a looper.
    addOnCompleteListener({ it.run() }) { task ->
        val error = task.exception
        when {
            error != null -> deferred.completeExceptionally(error)
            task.isCanceled -> deferred.cancel()
            else -> deferred.complete(task.result)
        }
    }
    return deferred
}
