package com.welnevo

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject

/** A resolved stream URL. */
open class VideoResource(val url: String) {
    fun hasUrl(): Boolean = url.isNotBlank()
}

class EmptyVideoResource : VideoResource("")

/** GETs a page; null when it fails or the answer is not 2xx. */
class HttpRequester {
    fun get(url: String, headers: Map<String, String> = emptyMap()): String? = try {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
            if (connection.responseCode in 200..299) connection.inputStream.bufferedReader().use { it.readText() } else null
        } finally {
            connection.disconnect()
        }
    } catch (e: IOException) {
        null
    }
}

/** Takes a string value out of an answer: the first "key":"value" pair, JSON-unescaped. */
class ResponseParser {
    fun find(answer: String, key: String): String? {
        val match = Regex("\"" + Regex.escape(key) + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").find(answer) ?: return null
        return JSONObject("{\"v\":\"" + match.groupValues[1] + "\"}").getString("v")
    }
}

/** The HTTP pieces that the resource getters share. */
class VideoResourceGetterFactory(
    val connectivityChecker: ConnectivityChecker,
    val httpRequester: HttpRequester,
    val responseParser: ResponseParser
)

/** Takes the stream URL out of a video-info page: the "url" after the wanted quality, else the first. */
open class VideoInfoParser {
    open fun parse(page: String, quality: String, responseParser: ResponseParser): String? {
        val at = page.indexOf("\"$quality\"")
        return responseParser.find(if (at >= 0) page.substring(at) else page, "url")
    }
}

/** A parser given by the settings: a pattern whose first group is the stream URL. */
class ScriptVideoInfoParser(val parserScript: String) : VideoInfoParser() {
    override fun parse(page: String, quality: String, responseParser: ResponseParser): String? =
        Regex(parserScript).find(page)?.groupValues?.getOrNull(1)
}

class SignatureDecoder(decoderScript: String)

/** Requests the page of a video (urlFormat filled with the URL) and takes the stream URL from the answer. */
abstract class ResourceGetter(
    val connectivityChecker: ConnectivityChecker,
    val httpRequester: HttpRequester,
    val responseParser: ResponseParser
) {
    fun resolve(url: String, urlFormat: String): VideoResource? {
        if (!connectivityChecker.isConnected()) return null
        val page = request(String.format(urlFormat, url)) ?: return null
        return streamUrl(page)?.let { VideoResource(it) }
    }

    protected open fun request(pageUrl: String): String? = httpRequester.get(pageUrl)

    protected open fun streamUrl(page: String): String? = responseParser.find(page, "url")
}

open class YoutubeResourceGetter(
    connectivityChecker: ConnectivityChecker,
    httpRequester: HttpRequester,
    resourceType: String,
    val quality: String,
    val parser: VideoInfoParser,
    responseParser: ResponseParser
) : ResourceGetter(connectivityChecker, httpRequester, responseParser) {
    override fun streamUrl(page: String): String? = parser.parse(page, quality, responseParser)
}

class YoutubeDecoderResourceGetter(
    connectivityChecker: ConnectivityChecker,
    httpRequester: HttpRequester,
    resourceType: String,
    quality: String,
    parser: VideoInfoParser,
    signatureDecoder: SignatureDecoder,
    youtubeClientName: String,
    responseParser: ResponseParser
) : YoutubeResourceGetter(connectivityChecker, httpRequester, resourceType, quality, parser, responseParser)

class YoutubeClientResourceGetter(
    connectivityChecker: ConnectivityChecker,
    httpRequester: HttpRequester,
    resourceType: String,
    quality: String,
    parser: VideoInfoParser,
    youtubeClientConfig: String,
    responseParser: ResponseParser
) : YoutubeResourceGetter(connectivityChecker, httpRequester, resourceType, quality, parser, responseParser)

class FacebookResourceGetter(
    connectivityChecker: ConnectivityChecker,
    httpRequester: HttpRequester,
    resourceType: String,
    responseParser: ResponseParser
) : ResourceGetter(connectivityChecker, httpRequester, responseParser)

/** What to resolve remotely. */
data class VideoSource(val platform: VideoPlatform, val resourceType: String, val url: String)

/** The headers that a platform's requests carry. */
interface PlatformRequestProvider {
    fun headers(): Map<String, String>
}

class FacebookRequestProvider(
    private val tokenRepository: TokenRepository,
    private val tokenValidator: TokenValidator
) : PlatformRequestProvider {
    override fun headers(): Map<String, String> {
        val token = tokenRepository.token
        return if (tokenValidator.isValid(token)) mapOf("Authorization" to "Bearer $token") else emptyMap()
    }
}

class YoutubeRequestProvider : PlatformRequestProvider {
    override fun headers(): Map<String, String> = emptyMap()
}

class TwitchRequestProvider : PlatformRequestProvider {
    override fun headers(): Map<String, String> = emptyMap()
}

/** Asks the remote resolver endpoint for the stream URL of an adaptive or live video. */
class RemoteResourceGetter(
    connectivityChecker: ConnectivityChecker,
    httpRequester: HttpRequester,
    testConfig: RemoteTestConfig,
    val videoSource: VideoSource,
    val remoteResolverEndpoint: String,
    val requestProvider: PlatformRequestProvider?,
    adaptiveConfig: AdaptiveConfig,
    responseParser: ResponseParser
) : ResourceGetter(connectivityChecker, httpRequester, responseParser) {
    override fun request(pageUrl: String): String? = httpRequester.get(
        "$remoteResolverEndpoint?platform=${videoSource.platform.name}&type=${videoSource.resourceType}" +
            "&url=${URLEncoder.encode(pageUrl, "UTF-8")}",
        requestProvider?.headers() ?: emptyMap()
    )
}
