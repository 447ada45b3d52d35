package com.garlano.mytunerlib.fetch

import android.content.Context
import com.garlano.mytunerlib.ErrorResult
import com.garlano.mytunerlib.FetchOptions
import com.garlano.mytunerlib.Fetcher
import com.garlano.mytunerlib.IntPair
import kotlin.coroutines.Continuation

/**
 * The shared [Fetcher]. fetch counts the entries of list and those whose text contains text (all of
 * them when text is null) and answers IntPair(entries, matches); refresh repeats the last fetch.
 * Neither suspends. A failure comes back as an ErrorResult.
 */
object DefaultFetcher : Fetcher {
    @Volatile
    private var last: Pair<List<*>, String?>? = null

    override fun fetch(
        context: Context, code: Int, list: List<*>, text: String?, fetchOptions: FetchOptions?,
        continuation: Continuation<*>
    ): Any = try {
        last = list to text
        IntPair(list.size, list.count { text == null || it.toString().contains(text) })
    } catch (e: Exception) {
        ErrorResult(e)
    }

    override fun refresh(context: Context, continuation: Continuation<*>): Any {
        val (list, text) = last ?: return ErrorResult(IllegalStateException("nothing fetched yet"))
        return fetch(context, 0, list, text, null, continuation)
    }
}
