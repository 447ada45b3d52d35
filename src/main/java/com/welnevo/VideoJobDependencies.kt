/*
 * Collects what video jobs share, along with small helpers they use. ConnectivityChecker asks the
 * system connectivity service. LibraryChecker probes the optional ExoPlayer modules by class name,
 * and FeatureChecker builds on its version getters. EventRecorder keeps DNS facts per task id in
 * concurrent maps, and TokenRepository with TokenValidator supplies the credential that platform
 * requests carry.
 */
package com.welnevo

import android.content.Context
import android.net.ConnectivityManager
import com.google.android.exoplayer2.ExoPlayerLibraryInfo
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ThreadFactory

/** What video jobs share: the context, the player maker, threads and the resource getters' HTTP pieces. */
class VideoJobDependencies(
    val context: Context,
    val bandwidthTrackerFactory: BandwidthTrackerFactory,
    val trackerSettings: TrackerSettings,
    val connectivityChecker: ConnectivityChecker,
    val exoPlayerProvider: ExoPlayerProvider,
    val threadFactory: ThreadFactory,
    val playerEventLogger: PlayerEventLogger,
    val resourceGetterFactory: VideoResourceGetterFactory
)

class TrackerSettings

class BandwidthTrackerFactory {
    /**
     * Makes a new tracker on each call.
     */
    fun create(settings: TrackerSettings) = BandwidthTracker()
}

/** Whether the device has a connected network. */
class ConnectivityChecker(private val context: Context) {
    /**
     * False both when no network is active and when the active one is not connected.
     */
    @Suppress("DEPRECATION")
    fun isConnected(): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
}

class PlayerEventLogger
class VideoResultMapper
class Clock
class ConnectionHelper
class MediaProvider
class Loader
class SessionStats
class DeviceConfig
class RemoteTestConfig
class AdaptiveConfig

/** Keeps the DNS facts of each task. */
class EventRecorder {
    /**
     * Keyed by task id; concurrent maps let several threads write.
     */
    val dnsIps = ConcurrentHashMap<Long, String>()
    val dnsLookUpTimes = ConcurrentHashMap<Long, Long>()

    fun recordDnsIp(taskId: Long, dnsIp: String?) {
        // A null IP is skipped, which leaves any earlier IP for the task in place.
        if (dnsIp != null) dnsIps[taskId] = dnsIp
    }

    fun recordDnsLookUpTime(taskId: Long, lookUpTime: Long) {
        // Overwrites, so the latest time for a task wins.
        dnsLookUpTimes[taskId] = lookUpTime
    }
}

/** Probes the optional ExoPlayer modules by class name. */
class LibraryChecker {
    fun isClassAvailable(className: String): Boolean = try {
        // Loading by name succeeds only when the class is packaged; only ClassNotFoundException
        // counts as absent.
        Class.forName(className)
        true
    } catch (e: ClassNotFoundException) {
        false
    }

    /**
     * Gives the core library version when the DASH module is present, else null; getHlsVersion
     * does the same for HLS.
     */
    fun getDashVersion(): String? =
        if (isClassAvailable("com.google.android.exoplayer2.source.dash.DashMediaSource")) ExoPlayerLibraryInfo.VERSION else null

    fun getHlsVersion(): String? =
        if (isClassAvailable("com.google.android.exoplayer2.source.hls.HlsMediaSource")) ExoPlayerLibraryInfo.VERSION else null
}

class FeatureChecker(private val libraryChecker: LibraryChecker) {
    fun isSupported(type: PlayerType): Boolean = when (type) {
        PlayerType.EXOPLAYER -> true
        PlayerType.EXOPLAYER_DASH -> libraryChecker.getDashVersion() != null
        PlayerType.EXOPLAYER_HLS -> libraryChecker.getHlsVersion() != null
    }
}

class PlayerNameProvider {
    /**
     * Joins the type name and the library version with a slash, as in EXOPLAYER_HLS followed by
     * "/" and ExoPlayerLibraryInfo.VERSION.
     */
    fun getName(type: PlayerType): String = "${type.name}/${ExoPlayerLibraryInfo.VERSION}"
}

/** The credentials that platform requests carry. */
class AuthProvider(val tokenRepository: TokenRepository, val tokenValidator: TokenValidator)

class TokenRepository {
    /**
     * Volatile, so a token set on one thread is seen by readers on other threads.
     */
    @Volatile
    var token: String? = null
}

class TokenValidator {
    /**
     * Null, empty or whitespace-only tokens are invalid; any other token passes.
     */
    fun isValid(token: String?): Boolean = !token.isNullOrBlank()
}
