package com.garlano.mytunerlib.network

/** The answer to one request: when it was sent, when it ended and where it went. */
sealed class ApiResponse {
    abstract val startTime: Long
    abstract val endTime: Long
    abstract val endpoint: String
}

class ApiSuccess(
    val body: String?,
    val sentAt: Long,
    val receivedAt: Long,
    val url: String,
    val latency: Long,
    val keys: Set<String>
) : ApiResponse() {
    override val startTime: Long get() = sentAt
    override val endTime: Long get() = receivedAt
    override val endpoint: String get() = url
}

/** A request that failed: the error, and the HTTP status when the server answered with one. */
class ApiFailure(
    val sentAt: Long,
    val error: Throwable,
    val receivedAt: Long,
    val url: String,
    val status: Int?
) : ApiResponse() {
    override val startTime: Long get() = sentAt
    override val endTime: Long get() = receivedAt
    override val endpoint: String get() = url
}
