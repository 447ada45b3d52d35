/*
 * Runs one video playback measurement as a job. start() picks a weighted config item, builds an
 * ExoPlayer-based VideoTest, resolves the stream URL, starts timers, monitors and playback, and
 * then blocks on the finished latch. The inner VideoListener receives playback callbacks: it
 * copies the final metrics into result and counts the latch down. stop() halts the test and counts
 * the same latch down. reportResult() then turns result into a TaskResults.Video for the job
 * listener, or reports statusReason as an error when no result arrived. result, statusReason and
 * playerHolder are shared between start() and the listener callbacks.
 */
package com.welnevo

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.google.android.exoplayer2.ExoPlayer
import java.io.IOException
import java.util.Locale
import java.util.Random
import java.util.concurrent.CountDownLatch
import org.json.JSONException

/**
 * Most constructor dependencies go straight into the ExoPlayerVideoTest built in start().
 * authProvider is nullable, and when it is null no platform request provider is built for remote
 * resolution.
 */
class VideoJob(
    val jobConfig: VideoJobDependencies,
    val sessionInfo: VideoResultMapper,
    val clock: Clock,
    val eventRecorder: EventRecorder,
    jobParams: JobParams,
    val connectionHelper: ConnectionHelper,
    val mediaProvider: MediaProvider,
    val libraryChecker: LibraryChecker,
    val loader: Loader,
    val sessionStats: SessionStats,
    val deviceConfig: DeviceConfig,
    val testConfig: RemoteTestConfig,
    val authProvider: AuthProvider?,
    val adaptiveConfig: AdaptiveConfig,
    val featureChecker: FeatureChecker,
    val playerNameProvider: PlayerNameProvider
) : BaseJob(jobParams), VideoTest.OnPlayerCreatedListener {

    /**
     * Stays null until onVideoFinished runs. reportResult() treats null as a failed run and
     * reports statusReason instead of a result.
     */
    var result: VideoResult? = null
    /**
     * Assigned in start() once the test is built. Because stop() reaches it through safe calls, a
     * stop before start() only reports.
     */
    var playerHolder: VideoTestSetup? = null

    /**
     * Registered in start() only when the test is an ExoPlayerVideoTest, and it only logs the
     * player.
     */
    override fun onPlayerCreated(player: ExoPlayer) {
        Logger.info("VideoJob", "onPlayerCreated() called with: player = $player")
    }

    /**
     * Adapts VideoTest callbacks to this job. Only onVideoFinished, onVideoError and
     * onVideoCurrentPositionUpdate change job state or notify the job listener; the other
     * callbacks only log.
     */
    private inner class VideoListener : VideoTestListener {
        /**
         * Builds a fresh VideoResult field by field from the test result, replacing any earlier
         * one. The job-level result is set before the latch is released.
         */
        override fun onVideoFinished(videoResult: VideoTestResult) {
            result = VideoResult().apply {
                bytesUsed = videoResult.bytesUsed
                connectionTime = videoResult.connectionTime
                latency = videoResult.latency
                failedUrl = videoResult.failedUrl
                videoDuration = videoResult.videoDuration
                progress = videoResult.progress
                addedTime = videoResult.addedTime
                bufferingTime = videoResult.bufferingTime
                timeToReadyState = videoResult.timeToReadyState
                bytesLoaded = videoResult.bytesLoaded
                failCount = videoResult.failCount
                fast = videoResult.fast
                cr = videoResult.cr
                bufferingTimeAfterStarted = videoResult.bufferingTimeAfterStarted
                dnsLookUpTime = videoResult.dnsLookUpTime
                dnsIp = videoResult.dnsIp
                dnsHostName = videoResult.dnsHostName
                dnsError = videoResult.dnsError
                dnsRequestTime = videoResult.dnsRequestTime
                downloadTime = videoResult.downloadTime
                errorMessage = videoResult.errorMessage
                cdnProvider = videoResult.cdnProvider
                layoutX = videoResult.layoutX
                layoutY = videoResult.layoutY
                ignoreDeviceScreenResolution = videoResult.ignoreDeviceScreenResolution
                videoContainer = videoResult.videoContainer

                // The header fields are copied only when headerStats is present; otherwise they
                // keep whatever defaults VideoResult gives them.
                videoResult.headerStats?.let {
                    headersLatencies = it.headersLatencies
                    dataVia = it.dataVia
                    domCacheStatus = it.domCacheStatus

                    initColo = it.initColo
                    initCacheHit = it.initCacheHit
                    initCacheStatus = it.initCacheStatus
                }

                mediaPlayerTag = videoResult.mediaPlayerTag
                frameRate = videoResult.frameRate
                droppedFrames = videoResult.droppedFrames
                byteSubtractedForBuffering = videoResult.byteSubtractedForBuffering
            }

            Logger.info("VideoJob", "onVideoFinished")
            Logger.debug("VideoJob", "result: $result")

            // Releases the thread blocked in start(), which then calls reportResult() with the
            // result assigned above.
            finished.countDown()
        }

        override fun onVideoStopBuffering() {
            Logger.info("VideoJob", "onVideoStopBuffering")
        }

        override fun onPlayerPreparing() {
            Logger.info("VideoJob", "onPlayerPreparing")
        }

        override fun onVideoGettingInformation() {
            Logger.info("VideoJob", "onVideoGettingInformation")
        }

        override fun onVideoStartBuffering() {
            Logger.info("VideoJob", "onVideoStartBuffering")
        }

        override fun onVideoError(videoError: String) {
            Logger.warn("VideoJob", "onVideoError: $videoError")

            // Each error overwrites the previous one, so the last reported message is what
            // finishWithStatus() sends when no result exists.
            statusReason = videoError
        }

        override fun onVideoStarted() {
            Logger.info("VideoJob", "onVideoStarted")
        }

        override fun onPlayerReady() {
            Logger.info("VideoJob", "onPlayerReady")
        }

        override fun onIntentionalInterrupt() {
            Logger.info("VideoJob", "onIntentionalInterrupt")
        }

        override fun onCustomEvent(wrapperCustomEvent: CustomEvent) {
            Logger.info("VideoJob", "onCustomEvent: $wrapperCustomEvent")
        }

        override fun onVideoCurrentPositionUpdate(position: Long) {
            Logger.info("VideoJob", "onVideoCurrentPositionUpdate: $position")

            // When progress reporting is off, position updates are only logged.
            if (!isProgressEnabled) {
                return
            }

            // The progress total is the configured test duration. It is 0 when playerHolder is not
            // yet set, so a position of 5000 would be sent against a total of 0.
            listener?.onProgress(
                jobType,
                TaskResults.Progress(
                    getJobId(),
                    taskId,
                    getSubscriptionId(),
                    JobType.VIDEO.name,
                    taskName,
                    System.currentTimeMillis(),
                    position,
                    playerHolder?.testDurationMillis ?: 0L
                )
            )
        }
    }

    /**
     * This single listener instance is attached to the test in start() and cleared by
     * detachListener().
     */
    val videoListener: VideoTestListener = VideoListener()

    /**
     * Stops the running test, reports whatever result exists, and then releases start(). The latch
     * holds count 1, so a later countDown from onVideoFinished has no further effect.
     */
    override fun stop(time: Long, reason: String) {
        Logger.warn("VideoJob", "[$reason:$time] Stop job")

        playerHolder?.videoTest?.stop()

        reportResult()

        super.stop(time, reason)

        finished.countDown()
    }

    /**
     * Count of 1: whichever comes first of onVideoFinished or stop() releases start().
     */
    val finished = CountDownLatch(1)

    /**
     * Stays "unknown" unless onVideoError reports a message.
     */
    var statusReason = "unknown"

    @JvmField
    val jobType: String = JobType.VIDEO.name

    override fun getJobType(): String = jobType

    @Throws(IOException::class, InterruptedException::class, JSONException::class)
    override fun start(
        taskId: Long,
        interfaceName: String,
        subscriptionId: String,
        isSdkRequired: Boolean
    ) {
        // The base start runs before getTaskConfig() is read below.
        super.start(
            taskId,
            interfaceName,
            subscriptionId,
            isSdkRequired
        )

        val videoTestSdkItem = getTaskConfig().testSettings.video

        // A new bandwidth tracker is created on each start, and it is registered with the test's
        // bandwidth meter only on the playback path further down.
        val bandwidthTracker = jobConfig.bandwidthTrackerFactory.create(jobConfig.trackerSettings)

        // The player is built from the injected dependencies here; its config, layouts and screen
        // settings are set further down, before any playback.
        val player: VideoTest = ExoPlayerVideoTest(
            jobConfig.context,
            bandwidthTracker,
            jobConfig.connectivityChecker,
            connectionHelper,
            mediaProvider,
            libraryChecker,
            loader,
            sessionStats,
            deviceConfig,
            clock,
            jobConfig.exoPlayerProvider,
            jobConfig.threadFactory,
            jobConfig.playerEventLogger
        )

        val videoConfigList = videoTestSdkItem.videoConfigItems

        // Weights are percentages: pick the item whose weight range holds a random value in 1..100
        val randomPercent = Random().nextInt(100) + 1
        // Example with weights 30 and 70 and a roll of 45. Index 0 covers 1..30 and misses, so
        // rangeStart becomes 30. Index 1 covers 31..100 and holds 45, so index 1 is chosen.
        var selectedIndex = -1
        var rangeStart = 0
        for (index in videoConfigList.indices) {
            val weight = videoConfigList[index].weight
            if (randomPercent > rangeStart && randomPercent <= weight + rangeStart) {
                selectedIndex = index
                break
            }
            rangeStart += weight
        }

        // The chosen item supplies the URL, platform, resource type, quality and ignore
        // percentage; the shared video settings supply the timeouts and parser version.
        val videoConfigItemToRun = videoConfigList[selectedIndex]

        val videoTestConfig = VideoTestConfig(
            videoConfigItemToRun.weight,
            videoConfigItemToRun.platform,
            videoConfigItemToRun.url,
            videoConfigItemToRun.resourceType,
            videoTestSdkItem.testDurationMillis,
            videoTestSdkItem.globalTimeoutMillis,
            videoTestSdkItem.initialisationTimeoutMillis,
            videoTestSdkItem.bufferingTimeoutMillis,
            videoTestSdkItem.seekingTimeoutMillis,
            videoTestSdkItem.videoInfoRequestTimeoutMillis,
            videoTestSdkItem.seekingEnabled,
            videoTestSdkItem.youtubeParserVersion,
            videoConfigItemToRun.quality,
            videoConfigItemToRun.ignoreScreenResolutionPercentage
        )

        // Locale.US keeps the uppercasing independent of the device locale, so the identifier
        // match below behaves the same on every device.
        val platformName = videoConfigItemToRun.platform.uppercase(Locale.US)
        val videoPlatformMatch = listOf(
            VideoPlatform.YOUTUBE,
            VideoPlatform.FACEBOOK,
            VideoPlatform.NETFLIX,
            VideoPlatform.CLOUDFRONT,
            VideoPlatform.CLOUDFLARE,
            VideoPlatform.GOOGLECLOUD,
            VideoPlatform.AKAMAI,
            VideoPlatform.TWITCH
        ).firstOrNull {
            // The check is a substring match in list order, so the first platform whose identifier
            // appears in the name wins. Names matching none map to UNKNOWN.
            platformName.contains(it.getIdentifier())
        } ?: VideoPlatform.UNKNOWN

        // The format is later used with the resolvers. TWITCH passes the URL through unchanged,
        // and platforms mapped to null have no format, so neither resolver is used for them.
        val urlFormat = when (videoPlatformMatch) {
            VideoPlatform.YOUTUBE -> videoTestSdkItem.urlFormat
            VideoPlatform.FACEBOOK -> "https://www.facebook.com/facebook/videos/%s"
            VideoPlatform.TWITCH -> "%s"
            else -> null
        }

        val resourceGetterFactory = jobConfig.resourceGetterFactory
        val videoResourceGetter: ResourceGetter? = when (videoPlatformMatch) {
            VideoPlatform.YOUTUBE -> {
                val parserVersion = videoTestSdkItem.youtubeParserVersion
                Logger.info(
                    "VideoResourceGetterFactory",
                    "getYoutubeParser() called with: youtubeParserVersion = [$parserVersion]"
                )
                // Parser version 4 uses the script-based parser built from parserScript; every
                // other version uses VideoInfoParser.
                val parser = if (parserVersion != 4) {
                    VideoInfoParser()
                } else {
                    ScriptVideoInfoParser(videoTestSdkItem.parserScript)
                }
                // Version 4 adds a signature decoder built from decoderScript, and version 5 uses
                // the client config. Any other version uses the basic getter.
                when (parserVersion) {
                    4 -> YoutubeDecoderResourceGetter(
                        resourceGetterFactory.connectivityChecker,
                        resourceGetterFactory.httpRequester,
                        videoConfigItemToRun.resourceType,
                        videoConfigItemToRun.quality,
                        parser,
                        SignatureDecoder(videoTestSdkItem.decoderScript),
                        videoTestSdkItem.youtubeClientName,
                        resourceGetterFactory.responseParser
                    )
                    5 -> YoutubeClientResourceGetter(
                        resourceGetterFactory.connectivityChecker,
                        resourceGetterFactory.httpRequester,
                        videoConfigItemToRun.resourceType,
                        videoConfigItemToRun.quality,
                        parser,
                        videoTestSdkItem.youtubeClientConfig,
                        resourceGetterFactory.responseParser
                    )
                    else -> YoutubeResourceGetter(
                        resourceGetterFactory.connectivityChecker,
                        resourceGetterFactory.httpRequester,
                        videoConfigItemToRun.resourceType,
                        videoConfigItemToRun.quality,
                        parser,
                        resourceGetterFactory.responseParser
                    )
                }
            }
            VideoPlatform.FACEBOOK -> FacebookResourceGetter(
                resourceGetterFactory.connectivityChecker,
                resourceGetterFactory.httpRequester,
                videoConfigItemToRun.resourceType,
                resourceGetterFactory.responseParser
            )
            else -> null
        }

        val videoSource = VideoSource(
            videoPlatformMatch,
            videoConfigItemToRun.resourceType,
            videoConfigItemToRun.url
        )
        val remoteResolverEndpoint = videoTestSdkItem.remoteResolverEndpoint

        // Request providers exist only with an authProvider. FACEBOOK is the only platform here
        // that uses its token repository and validator.
        val requestProvider: PlatformRequestProvider? = if (authProvider != null) {
            when (videoSource.platform) {
                VideoPlatform.FACEBOOK -> FacebookRequestProvider(
                    authProvider.tokenRepository,
                    authProvider.tokenValidator
                )
                VideoPlatform.YOUTUBE -> YoutubeRequestProvider()
                VideoPlatform.TWITCH -> TwitchRequestProvider()
                else -> null
            }
        } else {
            null
        }

        // Only adaptive or live streams are resolved through the remote resource getter
        val remoteVideoResourceGetter = when (videoSource.platform) {
            VideoPlatform.YOUTUBE, VideoPlatform.FACEBOOK, VideoPlatform.TWITCH -> {
                if (!videoSource.resourceType.contains("ADAPTIVE") && !videoSource.resourceType.contains("LIVE")) {
                    null
                } else {
                    RemoteResourceGetter(
                        resourceGetterFactory.connectivityChecker,
                        resourceGetterFactory.httpRequester,
                        testConfig,
                        videoSource,
                        remoteResolverEndpoint,
                        requestProvider,
                        adaptiveConfig,
                        resourceGetterFactory.responseParser
                    )
                }
            }
            else -> null
        }

        Logger.info("TestFactory", "videoConfigItem: $videoConfigItemToRun")

        Logger.info("TestFactory", "videoTestConfig: $videoTestConfig")

        Logger.info("TestFactory", "videoPlatform: $videoPlatformMatch")

        Logger.info("TestFactory", "urlFormat: $urlFormat")

        Logger.info("TestFactory", "videoResourceGetter: ${videoResourceGetter?.javaClass?.simpleName}")

        Logger.info(
            "TestFactory",
            "remoteResourceGetter: ${if (remoteVideoResourceGetter == null) null else RemoteResourceGetter::class.java.simpleName}"
        )

        // The test duration doubles as the initial watermark, and the expected layouts are passed
        // in the order dp width, dp height, px width, px height.
        player.initialWatermark = videoTestSdkItem.testDurationMillis
        player.testConfig = videoTestConfig
        player.expectedLayouts = intArrayOf(
            videoTestSdkItem.dpSpaceWidth,
            videoTestSdkItem.dpSpaceHeight,
            videoTestSdkItem.pxSpaceWidth,
            videoTestSdkItem.pxSpaceHeight
        )
        var screenConfig = videoTestSdkItem.screenConfig
        val ignoreScreenResolution = screenConfig.ignoreDeviceScreenResolution
        val ignoreScreenResolutionPercentage = videoConfigItemToRun.ignoreScreenResolutionPercentage
        // A percentage in 0..100 replaces the configured flag with a random draw; any other value
        // keeps the configured flag.
        if (ignoreScreenResolutionPercentage in 0..100) {
            // The roll is 1..100, so 0 always gives false and 100 always gives true. With 30,
            // rolls 1..30 give true.
            val result = Random().nextInt(100) + 1 <= ignoreScreenResolutionPercentage
            Logger.info("TestFactory", "Override ignoreDeviceScreenResolution with $result")
            // Every field is copied from the current config except ignoreDeviceScreenResolution,
            // which takes the drawn value.
            screenConfig = ScreenConfig(
                screenConfig.minBufferMs,
                screenConfig.maxBufferMs,
                screenConfig.bufferForPlaybackMs,
                screenConfig.bandwidthFraction,
                screenConfig.minDurationForQualityIncreaseMs,
                screenConfig.maxInitialBitrate,
                screenConfig.maxVideoBitrate,
                screenConfig.maxDurationForQualityDecreaseMs,
                screenConfig.minDurationToRetainAfterDiscardMs,
                screenConfig.bufferForPlaybackAfterRebufferMs,
                screenConfig.backBufferDurationMs,
                screenConfig.liveTargetOffsetMs,
                screenConfig.liveMinOffsetMs,
                screenConfig.liveMaxOffsetMs,
                screenConfig.minUpdateIntervalMs,
                screenConfig.maxUpdateIntervalMs,
                screenConfig.targetLiveOffsetIncrementMs,
                screenConfig.minPossibleLiveOffsetMs,
                result,
                screenConfig.bufferedFractionToLiveEdge,
                screenConfig.fallbackMaxPlaybackSpeed
            )
        } else {
            Logger.info("TestFactory", "IgnoreDeviceScreenResolution is $ignoreScreenResolution")
        }
        player.screenConfig = screenConfig
        player.videoPlatformMatch = videoPlatformMatch
        player.logTag = "EXO-PLAYER-API"

        // The holder is stored in playerHolder before any resolution runs, so a stop() from here
        // on can reach the test.
        val holder = VideoTestSetup(
            player,
            videoPlatformMatch,
            videoConfigItemToRun.url,
            urlFormat,
            videoResourceGetter,
            videoTestSdkItem.testDurationMillis,
            remoteVideoResourceGetter
        )
        this.playerHolder = holder
        // The line after this log registers the job for onPlayerCreated, but only when the test is
        // an ExoPlayerVideoTest.
        Logger.info("VideoJob", "initialisePlayerReadyListener ${holder.videoTest}")

        (playerHolder?.videoTest as? ExoPlayerVideoTest)?.playerCreatedListener = this

        val videoTest = holder.videoTest
        val resourceGetter = holder.resourceGetter
        // A missing format becomes an empty string, which counts as blank and rules out both
        // resolvers below.
        val resolvedUrlFormat = holder.urlFormat ?: ""
        val remoteResourceGetter = holder.remoteResourceGetter
        val resourceUrl = holder.url
        val parserVersion = videoTestSdkItem.youtubeParserVersion
        val platform = holder.platform

        // The order is: the remote getter when it exists, the format is not blank and
        // VideoTest.isRemotelyResolved agrees; otherwise the local getter when the format is not
        // blank; otherwise the configured URL as is.
        val resource: VideoResource =
            if (remoteResourceGetter != null && !resolvedUrlFormat.isBlank() &&
                VideoTest.isRemotelyResolved(platform, parserVersion)
            ) {
                // A null result from either resolver is replaced by EmptyVideoResource, so
                // resource is never null.
                remoteResourceGetter.resolve(resourceUrl, resolvedUrlFormat) ?: EmptyVideoResource()
            } else if (resourceGetter != null && !resolvedUrlFormat.isBlank()) {
                resourceGetter.resolve(resourceUrl, resolvedUrlFormat) ?: EmptyVideoResource()
            } else {
                VideoResource(holder.url)
            }

        // The listener is attached before any error branch below, so reportError and finish can
        // reach this job's callbacks.
        videoTest.listener = videoListener
        // The stopped flag is cleared before setup so this run starts from a non-stopped state.
        videoTest.stopped.set(false)
        val mediaSourceType = videoTest.getMediaSourceType(resource)
        val testLibraryChecker = videoTest.libraryChecker
        // DASH and HLS need their ExoPlayer source classes at runtime. Other media source types
        // skip the check.
        val isLibraryUnavailable = when (mediaSourceType) {
            MediaSourceType.DASH ->
                !testLibraryChecker.isClassAvailable("com.google.android.exoplayer2.source.dash.DashMediaSource")
            MediaSourceType.HLS ->
                !testLibraryChecker.isClassAvailable("com.google.android.exoplayer2.source.hls.HlsMediaSource")
            else -> false
        }

        if (isLibraryUnavailable) {
            // A DASH source with the DASH class missing reports DASH_LIBRARY_UNAVAILABLE.
            videoTest.reportError("${mediaSourceType?.name}_LIBRARY_UNAVAILABLE")
            videoTest.finish()
        } else if (!resource.hasUrl()) {
            // The error name tells apart a URL that came back empty from remote resolution and one
            // that was empty otherwise.
            if (VideoTest.isRemotelyResolved(videoTest.videoPlatformMatch, videoTest.testConfig.youtubeParserVersion)) {
                videoTest.reportError("EMPTY_URL_RESOLVED_REMOTELY")
                videoTest.finish()
            } else {
                videoTest.reportError("EMPTY_URL")
                videoTest.finish()
            }
        } else if (!videoTest.connectivityChecker.isConnected()) {
            // Each failure branch reports an error and calls finish() without starting playback or
            // any monitor.
            videoTest.reportError("NO_CONNECTION")
            videoTest.finish()
        } else {
            val url = resource.url
            Logger.info(
                "VideoTest",
                "setUpTest() called with: resource = [$url] From thread: ${Thread.currentThread().id} isMainThread [${Looper.myLooper() == Looper.getMainLooper()}]"
            )
            // testStartTime uses uptimeMillis, which is monotonic and does not count deep sleep,
            // so wall-clock changes do not skew durations.
            videoTest.resourceUrl = url
            videoTest.testStartTime = SystemClock.uptimeMillis()
            Logger.info("VideoTest", "VideoTest started called with: url = [$url]")
            videoTest.listener?.onPlayerPreparing()

            val progressThread = videoTest.progressThread
            // A new progress thread is created only when none exists or the existing one is
            // interrupted, so a live updater is reused.
            if (progressThread == null || progressThread.isInterrupted) {
                val updaterThread = videoTest.threadFactory.newThread(videoTest.progressRunnable)
                videoTest.progressThread = updaterThread
                updaterThread.priority = Thread.MAX_PRIORITY
                updaterThread.name = "PROGRESS-UPDATER-THREAD"
                updaterThread.start()
            }

            Logger.info("VideoTest", "detectIpAndHost() called with: resource = [$url]")
            // Detection runs for the resolved URL with a callback bound to the test.
            IpHostDetector().detect(url, IpHostCallback(videoTest))
            videoTest.logEvent("START_INITIALISATION", null)
            videoTest.initialisationStartTime = SystemClock.uptimeMillis()
            videoTest.onInitialisationStarted()

            val globalTimeout = videoTest.testConfig.globalTimeoutMillis
            // The global timeout applies only when it is positive. The other timeouts below are
            // scheduled unconditionally.
            if (globalTimeout > 0L) {
                videoTest.globalTimeout = globalTimeout
                Handler(videoTest.handlerThread.looper).post(GlobalTimeoutTask(videoTest))
                videoTest.scheduleTimeout("GLOBAL_TIMEOUT", globalTimeout.toInt())
            }
            // All timeouts are scheduled before the initialisation task is posted to the handler
            // thread.
            videoTest.initialisationTimeout = videoTest.testConfig.initialisationTimeoutMillis
            videoTest.scheduleTimeout("INITIALISATION_TIMEOUT", videoTest.initialisationTimeout.toInt())
            videoTest.bufferingTimeout = videoTest.testConfig.bufferingTimeoutMillis
            videoTest.scheduleTimeout("BUFFERING_TIMEOUT", videoTest.bufferingTimeout.toInt())
            videoTest.scheduleTimeout("SEEKING_TIMEOUT", videoTest.testConfig.seekingTimeoutMillis.toInt())
            videoTest.videoInfoRequestTimeout = videoTest.testConfig.videoInfoRequestTimeoutMillis
            videoTest.scheduleTimeout("VIDEO_INFO_REQUEST_TIMEOUT", videoTest.videoInfoRequestTimeout.toInt())
            Handler(videoTest.handlerThread.looper).post(InitialisationTask(videoTest))

            // The connectivity and bandwidth listeners post through the test's eventHandler.
            val connectivityListener = ConnectivityChangeListener(videoTest, videoTest.eventHandler)
            val connectivityMonitor = ConnectivityMonitor(
                videoTest.connectivityChecker,
                connectivityListener,
                videoTest.threadFactory
            )
            videoTest.connectivityMonitor = connectivityMonitor
            connectivityMonitor.start()

            val bandwidthListener = BandwidthChangeListener(videoTest, videoTest.eventHandler)
            val testBandwidthTracker = videoTest.bandwidthTracker
            testBandwidthTracker.listener = bandwidthListener
            // The listener is set before the tracker is registered with the meter.
            testBandwidthTracker.register(videoTest.bandwidthMeter)

            val trafficStatsReader = TrafficStatsReader()
            val trafficStatsListener = TrafficStatsListener(videoTest)
            val trafficStatsThreadFactory = videoTest.threadFactory
            val trafficStatsMonitor = TrafficStatsMonitor(
                trafficStatsReader,
                trafficStatsListener,
                trafficStatsThreadFactory
            )
            videoTest.trafficStatsMonitor = trafficStatsMonitor
            val statsThread = trafficStatsMonitor.thread
            // As with the progress thread, a new stats thread is created only when none exists or
            // the current one is interrupted.
            if (statsThread == null || statsThread.isInterrupted) {
                val newStatsThread = trafficStatsThreadFactory.newThread(TrafficStatsTask(trafficStatsMonitor))
                trafficStatsMonitor.thread = newStatsThread
                newStatsThread.name = "TRAFFIC-STATS-THREAD"
                newStatsThread.start()
            }

            // Playback starts last, after the resource, timeouts and monitors are in place.
            videoTest.startPlayback(resource)
        }

        // Blocks the calling thread until onVideoFinished or stop() counts the latch down, whether
        // playback started or an error branch ran.
        finished.await()

        this.taskId = taskId
        this.interfaceName = interfaceName
        // State 4 is set before the result is reported; finishWithStatus() sets 5 instead when no
        // result exists.
        state = 4

        reportResult()
    }

    /**
     * Sends statusReason to the job listener as an error, if one is set, and then records the task
     * and state 5.
     */
    fun finishWithStatus(taskId: Long, interfaceName: String) {
        listener?.onError(jobType, statusReason)
        this.taskId = taskId
        this.interfaceName = interfaceName
        state = 5
    }

    /**
     * Detaching stops further callbacks from the test from reaching VideoListener.
     */
    private fun detachListener() {
        playerHolder?.videoTest?.listener = null
    }

    /**
     * Detaches the test listener first, then reports either the result or the error status.
     */
    fun reportResult() {
        detachListener()
        val result = result
        // A null result covers a stop before onVideoFinished, or a run that ended without
        // delivering a result.
        if (result == null) {
            Logger.warn("VideoJob", "Video result on finish is null")
            finishWithStatus(
                taskId,
                interfaceName
            )
            return
        }

        // headersLatencies and domCacheStatus are scaled by 1000.0, so 0.25 is sent as 250.0;
        // dataVia is converted to a double. The player name, DASH and HLS support, and library
        // versions are read at report time.
        val taskResult = TaskResults.Video(
            getJobId(),
            taskId,
            getSubscriptionId(),
            jobType,
            taskName,
            System.currentTimeMillis(),
            result.connectionTime,
            result.latency,
            result.timeToReadyState,
            result.bufferingTime,
            result.failCount,
            result.bytesLoaded,
            result.failedUrl,
            result.videoDuration,
            result.fast,
            result.bufferingTimeAfterStarted,
            result.cr,
            result.bytesUsed,
            result.addedTime,
            result.byteSubtractedForBuffering,
            result.droppedFrames,
            result.dnsIp,
            result.dnsLookUpTime,
            result.dnsHostName,
            result.dnsError,
            result.dnsRequestTime,
            result.errorMessage,
            result.downloadTime,
            result.cdnProvider,
            result.layoutX,
            result.layoutY,
            result.headersLatencies * 1000.0,
            result.dataVia.toDouble(),
            1000.0 * result.domCacheStatus,
            result.initColo,
            result.initCacheHit,
            result.initCacheStatus,
            result.progress,
            result.mediaPlayerTag,
            result.frameRate,
            result.ignoreDeviceScreenResolution,
            playerNameProvider.getName(PlayerType.EXOPLAYER),
            featureChecker.isSupported(
                PlayerType.EXOPLAYER_DASH
            ),
            libraryChecker.getDashVersion(),
            featureChecker.isSupported(
                PlayerType.EXOPLAYER_HLS
            ),
            libraryChecker.getHlsVersion(),
            result.videoContainer
        )

        // The DNS IP and lookup time are recorded against taskId before the result goes to the
        // listener.
        eventRecorder.recordDnsIp(taskId, result.dnsIp)
        eventRecorder.recordDnsLookUpTime(taskId, result.dnsLookUpTime)

        // Without a job listener the result is dropped after the DNS values are recorded.
        listener?.run {
            onResult(jobType, taskResult)
        }
    }
}
