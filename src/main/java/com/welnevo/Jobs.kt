/*
 * Describes measurement jobs and what they report. A job is built from JobParams. start records
 * the task id, interface name and subscription id and then marks the job running, and stop drops
 * the listener so nothing more is reported through it. Progress and video outcomes are typed as
 * TaskResults records, each carrying the job, task and subscription ids. Logger writes the SDK's
 * messages to the Android log.
 */
package com.welnevo

import android.util.Log

/** Identity and settings of one measurement job. */
class JobParams(
    val jobId: Long,
    val taskName: String,
    val taskConfig: TaskConfig,
    val isProgressEnabled: Boolean
)

/** Settings of the task a job runs in. */
class TaskConfig(val testSettings: TestSettings)

/**
 * Carries the video test settings of a task.
 */
class TestSettings(val video: VideoTestSdkItem)

enum class JobType { VIDEO }

/** Receives a job's progress, errors and results. */
interface JobListener {
    /**
     * Each callback names the job type as a string.
     */
    fun onProgress(jobType: String, progress: TaskResults.Progress)
    fun onError(jobType: String, reason: String)
    fun onResult(jobType: String, result: TaskResults)
}

/** Base of measurement jobs: holds the ids, the state and the listener that results go to. */
abstract class BaseJob(private val jobParams: JobParams) {
    /**
     * Zero until start sets it.
     */
    var taskId = 0L
    var interfaceName = ""
    /** 1 = running, 4 = completed, 5 = failed. */
    var state = 0
    /**
     * Cleared by stop.
     */
    var listener: JobListener? = null
    /**
     * Only start sets it; it is read through getSubscriptionId.
     */
    private var subscriptionId = ""

    val taskName: String get() = jobParams.taskName
    val isProgressEnabled: Boolean get() = jobParams.isProgressEnabled

    fun getJobId(): Long = jobParams.jobId
    fun getSubscriptionId(): String = subscriptionId
    fun getTaskConfig(): TaskConfig = jobParams.taskConfig

    /**
     * Each subclass names its kind of job.
     */
    abstract fun getJobType(): String

    /**
     * Records the ids before setting state to 1, so the ids are in place once the job counts as
     * running; overriding subclasses can call it first.
     */
    open fun start(taskId: Long, interfaceName: String, subscriptionId: String, isSdkRequired: Boolean) {
        this.taskId = taskId
        this.interfaceName = interfaceName
        this.subscriptionId = subscriptionId
        state = 1
    }

    /** A stopped job reports nothing more: the listener is let go. */
    open fun stop(time: Long, reason: String) {
        listener = null
    }
}

/** Result records that jobs send to their listener. */
sealed class TaskResults {
    /**
     * One position report: positionMs of totalDurationMs, taken at timestampMs.
     */
    data class Progress(
        val jobId: Long, val taskId: Long, val subscriptionId: String, val jobType: String,
        val taskName: String, val timestampMs: Long, val positionMs: Long, val totalDurationMs: Long
    ) : TaskResults()

    /**
     * A flat record of one finished video test: the job identity first, then every measured value.
     */
    data class Video(
        val jobId: Long, val taskId: Long, val subscriptionId: String, val jobType: String,
        val taskName: String, val timestampMs: Long,
        val connectionTime: Long, val latency: Long, val timeToReadyState: Long, val bufferingTime: Long,
        val failCount: Int, val bytesLoaded: Long, val failedUrl: String?, val videoDuration: Long,
        val fast: Boolean, val bufferingTimeAfterStarted: Long, val cr: Double, val bytesUsed: Long,
        val addedTime: Long, val byteSubtractedForBuffering: Long, val droppedFrames: Int,
        val dnsIp: String?, val dnsLookUpTime: Long, val dnsHostName: String?, val dnsError: String?,
        val dnsRequestTime: Long, val errorMessage: String?, val downloadTime: Long,
        val cdnProvider: String?, val layoutX: Int, val layoutY: Int,
        val headersLatenciesMs: Double, val dataVia: Double, val domCacheStatus: Double,
        val initColo: String?, val initCacheHit: Boolean, val initCacheStatus: String?,
        val progress: Long, val mediaPlayerTag: String?, val frameRate: Float,
        val ignoreDeviceScreenResolution: Boolean, val playerName: String,
        val dashSupported: Boolean, val dashVersion: String?, val hlsSupported: Boolean,
        val hlsVersion: String?, val videoContainer: String?
    ) : TaskResults()
}

/** The SDK's log. */
object Logger {
    /**
     * Each method maps to the Log call of the same level: info to Log.i, debug to Log.d, warn to
     * Log.w.
     */
    fun info(tag: String, message: String) { Log.i(tag, message) }
    fun debug(tag: String, message: String) { Log.d(tag, message) }
    fun warn(tag: String, message: String) { Log.w(tag, message) }
}
