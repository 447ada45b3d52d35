package com.garlano.mytunerlib.data.common

/** Outcome of an operation that returns no value. */
sealed class OperationResult {
    object Success : OperationResult()

    class Failure(val cause: Throwable) : OperationResult()

    companion object {
        fun from(result: Result<Unit>): OperationResult =
            result.exceptionOrNull()?.let { Failure(it) } ?: Success
    }
}
