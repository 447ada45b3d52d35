/*
 * Holds the video test settings as plain data. A task's VideoTestSdkItem lists the weighted
 * candidate videos, the shared timeouts and the ScreenConfig that tunes the player.
 * VideoTestConfig gathers the settings of one chosen candidate. The enums name the platforms and
 * CDNs, the stream formats a URL maps to, and the player variants whose support depends on
 * optional modules.
 */
package com.welnevo

/** The video test settings of a task. */
data class VideoTestSdkItem(
    val videoConfigItems: List<VideoConfigItem>,
    val screenConfig: ScreenConfig,
    val testDurationMillis: Long = 0,
    val globalTimeoutMillis: Long = 0,
    val initialisationTimeoutMillis: Long = 0,
    val bufferingTimeoutMillis: Long = 0,
    val seekingTimeoutMillis: Long = 0,
    val videoInfoRequestTimeoutMillis: Long = 0,
    val seekingEnabled: Boolean = false,
    val youtubeParserVersion: Int = 0,
    val urlFormat: String? = null,
    val parserScript: String = "",
    val decoderScript: String = "",
    val youtubeClientName: String = "",
    val youtubeClientConfig: String = "",
    val remoteResolverEndpoint: String = "",
    val dpSpaceWidth: Int = 0,
    val dpSpaceHeight: Int = 0,
    val pxSpaceWidth: Int = 0,
    val pxSpaceHeight: Int = 0
)

/** One candidate video; weight is its percentage share of the draws. */
data class VideoConfigItem(
    val weight: Int,
    val platform: String,
    val url: String,
    val resourceType: String,
    val quality: String,
    val ignoreScreenResolutionPercentage: Int
)

/** The settings of the chosen test. */
data class VideoTestConfig(
    val weight: Int,
    val platform: String,
    val url: String,
    val resourceType: String,
    val testDurationMillis: Long,
    val globalTimeoutMillis: Long,
    val initialisationTimeoutMillis: Long,
    val bufferingTimeoutMillis: Long,
    val seekingTimeoutMillis: Long,
    val videoInfoRequestTimeoutMillis: Long,
    val seekingEnabled: Boolean,
    val youtubeParserVersion: Int,
    val quality: String,
    val ignoreScreenResolutionPercentage: Int
)

/** Player tuning: buffering, adaptive track selection and live playback speed. */
data class ScreenConfig(
    val minBufferMs: Int,
    val maxBufferMs: Int,
    val bufferForPlaybackMs: Int,
    val bandwidthFraction: Float,
    val minDurationForQualityIncreaseMs: Int,
    val maxInitialBitrate: Long,
    val maxVideoBitrate: Int,
    val maxDurationForQualityDecreaseMs: Int,
    val minDurationToRetainAfterDiscardMs: Int,
    val bufferForPlaybackAfterRebufferMs: Int,
    val backBufferDurationMs: Int,
    val liveTargetOffsetMs: Long,
    val liveMinOffsetMs: Long,
    val liveMaxOffsetMs: Long,
    val minUpdateIntervalMs: Long,
    val maxUpdateIntervalMs: Long,
    val targetLiveOffsetIncrementMs: Long,
    val minPossibleLiveOffsetMs: Long,
    val ignoreDeviceScreenResolution: Boolean,
    val bufferedFractionToLiveEdge: Float,
    val fallbackMaxPlaybackSpeed: Float
)

/** Video platforms and CDNs; a configured platform name is matched against the identifiers. */
enum class VideoPlatform {
    // UNKNOWN is VideoTest's default match, so a test that matches no platform reports it as its
    // CDN provider.
    YOUTUBE, FACEBOOK, NETFLIX, CLOUDFRONT, CLOUDFLARE, GOOGLECLOUD, AKAMAI, TWITCH, UNKNOWN;

    // The identifier is the constant's name, so CLOUDFRONT gives "CLOUDFRONT"; finish stores it as
    // cdnProvider.
    fun getIdentifier(): String = name
}

/**
 * getMediaSourceType picks one from the URL path: .mpd is DASH, .m3u8 is HLS, and anything else is
 * progressive.
 */
enum class MediaSourceType { DASH, HLS, PROGRESSIVE }

/**
 * FeatureChecker reports EXOPLAYER as always supported, and the DASH and HLS variants only when
 * their module classes load.
 */
enum class PlayerType { EXOPLAYER, EXOPLAYER_DASH, EXOPLAYER_HLS }
